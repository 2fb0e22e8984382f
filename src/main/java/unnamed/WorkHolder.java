/*
 * Binds a card row's six child views by id into a CardItemBinding and keeps the adapter that
 * created the row. Each lookup runs only if the one before it found its view, so the first missing
 * view stops the chain and the constructor throws.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class WorkHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    /**
     * Set only when all six views are found; otherwise the constructor throws, so a built holder
     * always has it.
     */
    public CardItemBinding binding;

    public WorkHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        // i always holds the id being looked up; if cityText is missing, the chain falls through
        // with i at R.id.cityText.
        int i = R.id.avatarButton;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(view, R.id.avatarButton);
        if (shapeableImageView != null) {
            i = R.id.photoView;
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildView(view, R.id.photoView);
            if (shapeableImageView2 != null) {
                i = R.id.workText1;
                TextView textView = (TextView) ViewFinder.findChildView(view, R.id.workText1);
                if (textView != null) {
                    i = R.id.cityText;
                    TextView textView2 = (TextView) ViewFinder.findChildView(view, R.id.cityText);
                    if (textView2 != null) {
                        i = R.id.dateText;
                        TextView textView3 = (TextView) ViewFinder.findChildView(view, R.id.dateText);
                        if (textView3 != null) {
                            i = R.id.titleView;
                            TextView textView4 = (TextView) ViewFinder.findChildView(view, R.id.titleView);
                            if (textView4 != null) {
                                // the root view has to be a LinearLayout
                                LinearLayout root = (LinearLayout) view;
                                // The arguments keep the lookup order: avatar, photo, work text,
                                // city, date, title.
                                this.binding = new CardItemBinding(shapeableImageView, shapeableImageView2, textView, textView2, textView3, textView4);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the id into its resource name
        // for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
