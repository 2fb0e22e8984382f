/*
 * Builds a shipping row's binding by looking up four child views in turn. The row also keeps its
 * adapter, because ShippingClickListener reads the presenter and the item callback from
 * holder.adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.shahrinja.R;

/**
 * A row of the booth's shipping methods (ItemListAdapter's default type): the method's text, a
 * subtitle, and its edit (primary) and remove (secondary) icons.
 */
public final class ShippingViewHolder extends BaseViewHolder {
    /**
     * This is read by the row's click listeners. A null presenter or callback on it turns the
     * matching click into a no-op.
     */
    public final ItemListAdapter adapter;
    public final Binding binding;

    /** The row's views, looked up once. */
    public static final class Binding {
        public final View titleText;
        public final View subtitleText;
        public final ImageView primaryActionIcon;
        public final ImageView secondaryActionIcon;

        Binding(View titleText, View subtitleText, ImageView primaryActionIcon, ImageView secondaryActionIcon) {
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.primaryActionIcon = primaryActionIcon;
            this.secondaryActionIcon = secondaryActionIcon;
        }
    }

    public ShippingViewHolder(ItemListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The id always holds the id being looked up. A failed lookup therefore leaves the
        // exception below naming that view, and no later view is looked up.
        int id = R.id.titleView;
        View title = ViewFinder.findChildViewById(view, id);
        if (title != null) {
            id = R.id.subtitleText;
            View subtitle = ViewFinder.findChildViewById(view, id);
            if (subtitle != null) {
                id = R.id.editIcon;
                ImageView edit = ViewFinder.findChildViewById(view, id);
                if (edit != null) {
                    id = R.id.removeImage;
                    ImageView remove = ViewFinder.findChildViewById(view, id);
                    if (remove != null) {
                        // This is reached only when all four lookups returned views. The return
                        // skips the throw.
                        this.binding = new Binding(title, subtitle, edit, remove);
                        return;
                    }
                }
            }
        }
        // This is reached on the first null lookup. For example, a layout without removeImage
        // fails here naming R.id.removeImage, since id was set to it last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
