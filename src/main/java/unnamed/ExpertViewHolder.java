package unnamed;

import android.view.View;

/**
 * A row of an experts list: the user's own experts (ItemListAdapter type 2), with status and
 * actions, or the experts' home list (ItemAdapter), with avatar, name and title.
 */
public final class ExpertViewHolder extends BaseViewHolder {
    /** The user's experts list; null in the home list. */
    public final ItemListAdapter adapter;
    /** The experts' home list; null in the user's list. */
    public final ItemAdapter itemAdapter;
    public final ListingRowBinding binding;

    public ExpertViewHolder(ItemListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemAdapter = null;
        this.binding = ListingRowBinding.bindListing(view, false);
    }

    public ExpertViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = null;
        this.itemAdapter = adapter;
        this.binding = ListingRowBinding.bindHome(view);
    }
}
