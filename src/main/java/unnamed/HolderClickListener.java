package unnamed;

import android.view.View;

/**
 * A row click of MultiTypeAdapter's story cards (0) and sub-category rows (1): the adapter's
 * listener gets the row's position.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final BaseViewHolder holder;

    public HolderClickListener(BaseViewHolder holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter adapter = kind == 0 ? ((CardViewHolder) holder).adapter : ((SubCategoryHolder) holder).adapter;
        ItemActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
