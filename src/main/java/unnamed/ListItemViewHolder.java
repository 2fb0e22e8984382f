/*
 * View holder for a list row that looks up the row's image and four text labels once, in its
 * constructor, and keeps them in a binding next to its adapter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

public final class ListItemViewHolder extends BaseViewHolder {
    public final DisplayLocationBinding binding;

    public final ItemAdapter adapter;

    /**
     * Checks the views in the order imgLeft, itemTitleLabel, subtitleLabel, detailLabel,
     * footerLabel. The first missing one sets i, and the constructor throws a NullPointerException
     * naming that id. The final binding field is therefore assigned only when all five views
     * exist. The row view must be a LinearLayout or the cast fails.
     */
    public ListItemViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        int i;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findViewById(view, R.id.imgLeft);
        if (shapeableImageView != null) {
            TextView textView = (TextView) ViewFinder.findViewById(view, R.id.itemTitleLabel);
            if (textView != null) {
                TextView textView2 = (TextView) ViewFinder.findViewById(view, R.id.subtitleLabel);
                if (textView2 != null) {
                    TextView textView3 = (TextView) ViewFinder.findViewById(view, R.id.detailLabel);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) ViewFinder.findViewById(view, R.id.footerLabel);
                        if (textView4 != null) {
                            this.binding = new DisplayLocationBinding((LinearLayout) view, shapeableImageView, textView, textView2, textView3, textView4, 12);
                            return;
                        } else {
                            i = R.id.footerLabel;
                        }
                    } else {
                        i = R.id.detailLabel;
                    }
                } else {
                    i = R.id.subtitleLabel;
                }
            } else {
                i = R.id.itemTitleLabel;
            }
        } else {
            i = R.id.imgLeft;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
