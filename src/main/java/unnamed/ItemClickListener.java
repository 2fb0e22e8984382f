/*
 * Routes clicks on an ExpertViewHolder row's buttons to that row's adapter, passing the position
 * captured at construction rather than one read at click time. The adapter's presenter and
 * callback are looked up on every click, so handlers set or cleared after binding take effect.
 */
package unnamed;

import android.view.View;

/**
 * Kind 0 sends payment and kind 1 sends changed through the adapter's presenter. Any other kind
 * calls the item click listener. A missing callback or listener makes the click a no-op.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ExpertViewHolder host;
    /**
     * Fixed when the listener is made; a row that moves without getting a new listener reports its
     * old position.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExpertViewHolder expertViewHolder = this.host;
                int paymentPosition = this.position;
                // Both action kinds go through the presenter and send only an action type and the
                // position; the default kind uses callback instead.
                ItemPresenter itemCallback = expertViewHolder.adapter.presenter;
                if (itemCallback != null) {
                    itemCallback.onAction(ActionType.payment, paymentPosition);
                    return;
                }
                return;
            case 1:
                ExpertViewHolder expertViewHolder2 = this.host;
                int changedPosition = this.position;
                ItemPresenter itemCallback2 = expertViewHolder2.adapter.presenter;
                if (itemCallback2 != null) {
                    itemCallback2.onAction(ActionType.changed, changedPosition);
                    return;
                }
                return;
            default:
                ExpertViewHolder expertViewHolder3 = this.host;
                int actionPosition = this.position;
                ItemActionListener itemActionListener = expertViewHolder3.adapter.callback;
                if (itemActionListener != null) {
                    itemActionListener.onItemClick(actionPosition);
                    return;
                }
                return;
        }
    }

    public ItemClickListener(ExpertViewHolder host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }
}
