package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class WorkHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public CardItemBinding binding;

    /**
     * Looks up six required child views in a fixed order. The first one not found stops
     * construction with a NullPointerException naming that view's resource.
     */
    public WorkHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        // i always holds the ID currently being looked up, so the error message below names the
        // view that was missing.
        int i = 2131362188;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(view, 2131362188);
        if (shapeableImageView != null) {
            i = 2131362219;
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildView(view, 2131362219);
            if (shapeableImageView2 != null) {
                i = 2131362306;
                TextView textView = (TextView) ViewFinder.findChildView(view, 2131362306);
                if (textView != null) {
                    i = 2131362308;
                    TextView textView2 = (TextView) ViewFinder.findChildView(view, 2131362308);
                    if (textView2 != null) {
                        i = 2131362314;
                        TextView textView3 = (TextView) ViewFinder.findChildView(view, 2131362314);
                        if (textView3 != null) {
                            i = 2131362391;
                            TextView textView4 = (TextView) ViewFinder.findChildView(view, 2131362391);
                            if (textView4 != null) {
                                // the root view has to be a LinearLayout
                                LinearLayout root = (LinearLayout) view;
                                // binding is assigned only when all six views were found.
                                this.binding = new CardItemBinding(shapeableImageView, shapeableImageView2, textView, textView2, textView3, textView4);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws if the ID is not a known resource, which would replace the
        // intended message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
