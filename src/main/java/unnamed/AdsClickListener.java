package unnamed;

import android.view.View;

/**
 * One listener class serves five buttons, and kind picks the action. Kind 0 only dismisses. Kinds
 * 1 to 3 send edit, delete and disable. Any other kind sends payment. Built with a row of the
 * user's ads instead of the dialog, it serves that row's buttons.
 */
public final class AdsClickListener implements View.OnClickListener {
    public final int kind;
    public final MyDialog dialog;
    /**
     * The user's ads list row and its position, when this listener serves a row instead of the
     * menu dialog.
     */
    public final AdsViewHolder holder;
    public final int position;

    public AdsClickListener(MyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.holder = null;
        this.position = -1;
    }

    /**
     * A row of the user's ads: kind 0 pays for the ad, 1 renews it, any other kind opens it.
     */
    public AdsClickListener(AdsViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.dialog = null;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder != null) {
            onRowClick();
            return;
        }
        switch (this.kind) {
            case 0:
                MyDialog adsMenuDialog = this.dialog;
                adsMenuDialog.dismiss();
                return;
            case 1:
                MyDialog adsMenuDialog2 = this.dialog;
                // The callback runs before dismiss, using the dialog's stored position. A null
                // callback throws here, before the dialog closes.
                adsMenuDialog2.callback.onAction(ActionType.edit, adsMenuDialog2.position);
                adsMenuDialog2.dismiss();
                return;
            case 2:
                MyDialog adsMenuDialog3 = this.dialog;
                adsMenuDialog3.callback.onAction(ActionType.delete, adsMenuDialog3.position);
                adsMenuDialog3.dismiss();
                return;
            case 3:
                MyDialog adsMenuDialog4 = this.dialog;
                adsMenuDialog4.callback.onAction(ActionType.disable, adsMenuDialog4.position);
                adsMenuDialog4.dismiss();
                return;
            default:
                MyDialog adsMenuDialog5 = this.dialog;
                adsMenuDialog5.callback.onAction(ActionType.payment, adsMenuDialog5.position);
                adsMenuDialog5.dismiss();
                return;
        }
    }

    /**
     * The presenter and the item listener are read at click time; while they are null the click
     * is ignored.
     */
    private void onRowClick() {
        switch (this.kind) {
            case 0: {
                ItemPresenter presenter = holder.adapter.presenter;
                if (presenter != null) {
                    presenter.onAction(ActionType.payment, position);
                }
                return;
            }
            case 1: {
                ItemPresenter presenter = holder.adapter.presenter;
                if (presenter != null) {
                    presenter.onAction(ActionType.changed, position);
                }
                return;
            }
            default: {
                ItemActionListener listener = holder.adapter.callback;
                if (listener != null) {
                    listener.onItemClick(position);
                }
                return;
            }
        }
    }
}
