package unnamed;

import android.view.View;

/**
 * A chip row of an ItemAdapter list; a click on it reaches the adapter's presenter.
 */
public final class ChipHolder extends BaseViewHolder {
    public final ItemAdapter adapter;

    public ChipHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
