/*
 * Holds a root view and its one label text, which bind looks up once so callers can read the field
 * instead of searching the view tree again.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * Views of a small label include: one text.
 */
public final class LabelBinding {
    private final View layoutRoot;
    public final TextView label;

    public LabelBinding(View root, TextView label) {
        this.layoutRoot = root;
        this.label = label;
    }

    public View getRoot() {
        return layoutRoot;
    }

    public static LabelBinding bind(View view) {
        TextView label = ViewFinder.findChildViewById(view, R.id.label);
        // A layout without the label fails here, naming the resource, rather than later when the
        // label is first used.
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.label)));
        }
        return new LabelBinding(view, label);
    }
}
