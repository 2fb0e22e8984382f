/*
 * Holds one row of the user's advertisement list. The constructor looks up every required child of
 * the row view in a fixed order and keeps them together in a BoothRegisterBinding, or throws an
 * exception naming the first child that is missing. The adapter is kept so
 * MyAdvertiseRowClickListener can reach its presenter and item callback.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class MyAdvertiseViewHolder extends BaseViewHolder
{
    /**
     * Set only when every child is found; otherwise the constructor throws, so any holder that was
     * built has it.
     */
    public BoothRegisterBinding binding;
    public final ItemListAdapter adapter;
    
    public MyAdvertiseViewHolder(final ItemListAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        // rebox is moved to each id just before that id is looked up, so the message at the end
        // names the view whose lookup failed; for example, a missing cityText leaves rebox at
        // R.id.cityText.
        int rebox = R.id.actionText;
        // A null from ViewFinder.findChildView counts as a missing view, and each later lookup
        // runs only if all earlier ones succeeded.
        final TextView textView = (TextView) ViewFinder.findChildView(view, R.id.actionText);
        if (textView != null) {
            rebox = R.id.image;
            final ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(view, R.id.image);
            if (shapeableImageView != null) {
                rebox = R.id.videoIcon;
                final ImageView imageView = (ImageView) ViewFinder.findChildView(view, R.id.videoIcon);
                if (imageView != null) {
                    rebox = R.id.actionsLayout;
                    final LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, R.id.actionsLayout);
                    if (linearLayout != null) {
                        rebox = R.id.cityText;
                        final TextView textView2 = (TextView) ViewFinder.findChildView(view, R.id.cityText);
                        if (textView2 != null) {
                            rebox = R.id.idText;
                            final TextView textView3 = (TextView) ViewFinder.findChildView(view, R.id.idText);
                            if (textView3 != null) {
                                rebox = R.id.dateText;
                                final TextView textView4 = (TextView) ViewFinder.findChildView(view, R.id.dateText);
                                if (textView4 != null) {
                                    rebox = R.id.remainingText;
                                    final TextView textView5 = (TextView) ViewFinder.findChildView(view, R.id.remainingText);
                                    if (textView5 != null) {
                                        rebox = R.id.statusText;
                                        final TextView textView6 = (TextView) ViewFinder.findChildView(view, R.id.statusText);
                                        if (textView6 != null) {
                                            rebox = R.id.titleView;
                                            final TextView textView7 = (TextView) ViewFinder.findChildView(view, R.id.titleView);
                                            if (textView7 != null) {
                                                rebox = R.id.viewsText;
                                                final TextView textView8 = (TextView) ViewFinder.findChildView(view, R.id.viewsText);
                                                if (textView8 != null) {
                                                    // Reached only when all eleven children are
                                                    // non-null. The root view is cast to LinearLayout,
                                                    // so a row view of another type fails here with a
                                                    // ClassCastException.
                                                    this.binding = new BoothRegisterBinding((LinearLayout)view, textView, shapeableImageView, imageView, linearLayout, textView2, textView3, textView4, textView5, textView6, textView7, textView8, 7);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the nested ifs to here, and getResourceName turns the
        // remembered id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rebox)));
    }
}
