package unnamed;

import android.view.View;

/**
 * A row of a works list: the user's own works (ItemListAdapter), with status and actions, or the
 * works' home list (ItemAdapter), with avatar, name and title.
 */
public final class WorkViewHolder extends BaseViewHolder {
    /** The user's works list; null in the home list. */
    public final ItemListAdapter adapter;
    /** The works' home list; null in the user's list. */
    public final ItemAdapter itemAdapter;
    public final ListingRowBinding binding;

    public WorkViewHolder(ItemListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemAdapter = null;
        this.binding = ListingRowBinding.bindListing(view, false);
    }

    public WorkViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = null;
        this.itemAdapter = adapter;
        this.binding = ListingRowBinding.bindHome(view);
    }
}
