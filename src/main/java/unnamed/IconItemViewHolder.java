/*
 * Looks up an icon row's image and title views once, when the holder is made, and keeps them in a
 * binding next to the adapter that made the row; a missing view stops construction.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.TextView;

public final class IconItemViewHolder extends BaseViewHolder {
    public final IconListAdapter adapter;
    public IconItemBinding binding;

    public IconItemViewHolder(IconListAdapter iconListAdapter, View view) {
        super(view);
        this.adapter = iconListAdapter;
        // i tracks the id being looked up, so the exception below names the first view that was
        // missing.
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewFinder.findChildView(view, R.id.image);
        if (imageView != null) {
            i = R.id.titleView;
            TextView textView = (TextView) ViewFinder.findChildView(view, R.id.titleView);
            if (textView != null) {
                // the root view has to be a LinearLayout
                LinearLayout root = (LinearLayout) view;
                this.binding = new IconItemBinding(imageView, textView);
                return;
            }
        }
        // Reached only when a lookup returned null: i is R.id.image if the image was absent,
        // otherwise R.id.titleView.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
