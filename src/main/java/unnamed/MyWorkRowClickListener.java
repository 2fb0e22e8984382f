/*
 * Handles clicks inside one row of the user's works list. The holder, row position and kind are
 * fixed at construction and decide what the click means, and the result goes to the holder's
 * adapter.
 */
package unnamed;

import android.view.View;

public final class MyWorkRowClickListener implements View.OnClickListener {
    public final int kind;
    public final WorkViewHolder holder;
    public final int position;

    public MyWorkRowClickListener(WorkViewHolder holder, int position,
            int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 sends payment and kind 1 sends changed to the adapter's presenter; any other kind
        // is a tap on the row, passed to the adapter's item callback. A null presenter or callback
        // makes the click do nothing.
        switch (kind) {
            case 0: {
                WorkViewHolder holder = this.holder;
                int position = this.position;
                ItemPresenter i = holder.adapter.presenter;
                if (i != null) {
                    i.onAction(ActionType.payment, position);
                }
                break;
            }
            case 1: {
                WorkViewHolder holder = this.holder;
                int position = this.position;
                ItemPresenter i = holder.adapter.presenter;
                if (i != null) {
                    i.onAction(ActionType.changed, position);
                }
                break;
            }
            default: {
                WorkViewHolder holder = this.holder;
                int position = this.position;
                ItemActionListener action = holder.adapter.callback;
                if (action != null) {
                    action.onItemClick(position);
                }
                break;
            }
        }
    }
}
