package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

/**
 * Binds every expected child of the item layout up front and fails at construction if any is
 * absent.
 */
public final class MyAdvertiseViewHolder extends BaseViewHolder
{
    public BoothRegisterBinding binding;
    public final ItemListAdapter adapter;
    
    public MyAdvertiseViewHolder(final ItemListAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        // rebox always holds the ID currently being looked up, so the exception below can name the
        // first missing view.
        int rebox = 2131361919;
        // Every child is required; lookups run in this order and stop at the first null.
        final TextView textView = (TextView) ViewFinder.findChildView(view, 2131361919);
        if (textView != null) {
            rebox = 2131362202;
            final ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(view, 2131362202);
            if (shapeableImageView != null) {
                rebox = 2131362205;
                final ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131362205);
                if (imageView != null) {
                    rebox = 2131362266;
                    final LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, 2131362266);
                    if (linearLayout != null) {
                        rebox = 2131362308;
                        final TextView textView2 = (TextView) ViewFinder.findChildView(view, 2131362308);
                        if (textView2 != null) {
                            rebox = 2131362311;
                            final TextView textView3 = (TextView) ViewFinder.findChildView(view, 2131362311);
                            if (textView3 != null) {
                                rebox = 2131362314;
                                final TextView textView4 = (TextView) ViewFinder.findChildView(view, 2131362314);
                                if (textView4 != null) {
                                    rebox = 2131362318;
                                    final TextView textView5 = (TextView) ViewFinder.findChildView(view, 2131362318);
                                    if (textView5 != null) {
                                        rebox = 2131362385;
                                        final TextView textView6 = (TextView) ViewFinder.findChildView(view, 2131362385);
                                        if (textView6 != null) {
                                            rebox = 2131362391;
                                            final TextView textView7 = (TextView) ViewFinder.findChildView(view, 2131362391);
                                            if (textView7 != null) {
                                                rebox = 2131362402;
                                                final TextView textView8 = (TextView) ViewFinder.findChildView(view, 2131362402);
                                                if (textView8 != null) {
                                                    // Reached only when all eleven children were found.
                                                    // The root view itself is cast to LinearLayout, so
                                                    // the item layout's root must be one.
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
        // Every missing child ends here. getResourceName turns rebox into a readable name for the
        // message, and throws Resources.NotFoundException itself if the ID has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rebox)));
    }
}
