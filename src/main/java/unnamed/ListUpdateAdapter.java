/*
 * Forwards every change notification from the observed data (whole change, insert, move or
 * removal) to the delegate's populate. The positions and counts passed in are ignored.
 */
package unnamed;

public final class ListUpdateAdapter extends DataObserver {
    public final ItemPopulator delegate;

    public ListUpdateAdapter(ItemPopulator itemPopulator) {
        this.delegate = itemPopulator;
    }

    @Override
    public final void onChanged() {
        this.delegate.populate();
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        this.delegate.populate();
    }

    @Override
    public final void onItemRangeMoved(int i) {
        this.delegate.populate();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        this.delegate.populate();
    }
}
