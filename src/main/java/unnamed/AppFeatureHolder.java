package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A tile of the app features grid: icon and title.
 */
public final class AppFeatureHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final ImageView icon;
    public final TextView title;

    public AppFeatureHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = requireView(view, R.id.image);
        this.title = requireView(view, R.id.titleView);
    }

    /**
     * The view with this id below the row's root; a missing one is named in the exception.
     */
    private static <T extends View> T requireView(View view, int id) {
        T child = ViewFinder.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
