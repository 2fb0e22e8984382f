package unnamed;

import android.view.View;

/**
 * Clicks of a row of the user's advertisements: kind 0 (the pay button) sends payment and kind 1
 * (the renew button) sends changed to the adapter's presenter; any other kind is a tap on the row,
 * told to its item click listener. A missing presenter or listener makes the click a no-op.
 */
public final class MyAdvertiseRowClickListener implements View.OnClickListener {
    public final MyAdvertiseViewHolder holder;
    public final int position;
    public final int kind;

    public MyAdvertiseRowClickListener(MyAdvertiseViewHolder holder, int position, int kind) {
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
                    adapter.presenter.onAction(ActionType.payment, position);
                }
                break;
            case 1:
                if (adapter.presenter != null) {
                    adapter.presenter.onAction(ActionType.changed, position);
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
