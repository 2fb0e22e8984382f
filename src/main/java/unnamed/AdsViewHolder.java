package unnamed;

import android.view.View;

/**
 * A row of the user's ads list (ItemListAdapter type 0).
 */
public final class AdsViewHolder extends BaseViewHolder {
    public final ItemListAdapter adapter;
    public final ListingRowBinding binding;

    public AdsViewHolder(ItemListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = ListingRowBinding.bindListing(view, true);
    }
}
