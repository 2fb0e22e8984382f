package unnamed;

import android.view.View;

/**
 * Clicks of a shipping method's row: kind 0 (the primary icon) asks to edit the method at
 * position, kind 1 (the secondary icon) to remove it, any other kind is a tap on the row. A
 * missing presenter or listener makes the click a no-op.
 */
public final class ShippingClickListener implements View.OnClickListener {
    public final ShippingViewHolder holder;
    public final int position;
    public final int kind;

    public ShippingClickListener(ShippingViewHolder holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ItemListAdapter adapter = holder.adapter;
        switch (kind) {
            case 0:
                if (adapter.presenter != null) {
                    adapter.presenter.onAction(ActionType.edit, position);
                }
                break;
            case 1:
                if (adapter.presenter != null) {
                    adapter.presenter.onAction(ActionType.delete, position);
                }
                break;
            default:
                if (adapter.callback != null) {
                    adapter.callback.onItemClick(position);
                }
                break;
        }
    }
}
