/*
 * Binds one card view for a recycler adapter. The constructor looks up three required children, an
 * image and two text views, and keeps them with the card in an IncludedLayoutBinding, or throws if
 * any is missing.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import ir.sellera.devtools.Views.TextView;

public final class CardViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public IncludedLayoutBinding binding;

    public CardViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        int i = R.id.storyImage;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.titleView;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.storyViewsText;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root view is cast to CardView, so the item layout's root must be one or
                    // the cast throws.
                    this.binding = new IncludedLayoutBinding((CardView) view, imageView, textView, textView2, 18);
                    return;
                }
            }
        }
        // i still holds the ID of the lookup that failed, so the message names the first missing
        // child; e.g. a layout lacking titleView reports that ID, not storyImage.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
