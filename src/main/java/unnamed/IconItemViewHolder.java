package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.TextView;

public final class IconItemViewHolder extends BaseViewHolder {
    public final IconListAdapter adapter;
    public IconItemBinding binding;

    /**
     * Same pattern as the other holders, with two required views: the image, then the text.
     */
    public IconItemViewHolder(IconListAdapter iconListAdapter, View view) {
        super(view);
        this.adapter = iconListAdapter;
        // i tracks the ID being looked up, so the message names the missing view.
        int i = 2131362202;
        ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131362202);
        if (imageView != null) {
            i = 2131362391;
            TextView textView = (TextView) ViewFinder.findChildView(view, 2131362391);
            if (textView != null) {
                // the root view has to be a LinearLayout
                LinearLayout root = (LinearLayout) view;
                // binding is assigned only when both views exist.
                this.binding = new IconItemBinding(imageView, textView);
                return;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
