/*
 * Holds the views of an item card layout: an image, a nested info layout binding and five text
 * views. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent. It then throws a NullPointerException naming that id's resource. Once all children
 * are found, the nested info binding is created and all views are passed to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

public final class ItemCardBinding {
    public final ShapeableImageView image;
    public final IncludedLayoutBinding infoLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView discountView;
    public final TextView countView;

    public ItemCardBinding(ShapeableImageView shapeableImageView, IncludedLayoutBinding includedLayoutBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.image = shapeableImageView;
        this.infoLayout = includedLayoutBinding;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.priceView = textView3;
        this.discountView = textView4;
        this.countView = textView5;
    }

    /**
     * id always holds the id of the lookup in progress, so the exception names the first missing
     * view. If title_view is absent, id is R.id.title_view, and subtitle_view and the later views
     * are never looked up.
     */
    public static ItemCardBinding bind(View view) {
        int id = R.id.image;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(view, R.id.image);
        if (shapeableImageView != null) {
            id = R.id.info_layout;
            View infoLayoutView = ViewFinder.findChildView(view, R.id.info_layout);
            if (infoLayoutView != null) {
                // The nested binding is built from the info layout view before the remaining text
                // views are checked.
                IncludedLayoutBinding infoLayoutBinding = IncludedLayoutBinding.bind(infoLayoutView);
                id = R.id.title_view;
                TextView textView = (TextView) ViewFinder.findChildView(view, R.id.title_view);
                if (textView != null) {
                    id = R.id.subtitle_view;
                    TextView textView2 = (TextView) ViewFinder.findChildView(view, R.id.subtitle_view);
                    if (textView2 != null) {
                        id = R.id.price_view;
                        TextView textView3 = (TextView) ViewFinder.findChildView(view, R.id.price_view);
                        if (textView3 != null) {
                            id = R.id.discount_view;
                            TextView textView4 = (TextView) ViewFinder.findChildView(view, R.id.discount_view);
                            if (textView4 != null) {
                                id = R.id.count_view;
                                TextView textView5 = (TextView) ViewFinder.findChildView(view, R.id.count_view);
                                if (textView5 != null) {
                                    // The root must be a LinearLayout.
                                    LinearLayout rootView = (LinearLayout) view;
                                    return new ItemCardBinding(shapeableImageView, infoLayoutBinding, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name is read from the root view's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
