package unnamed;

import android.view.View;

/**
 * One listener class serves five buttons, and kind picks the action. Kind 0 only dismisses. Kinds
 * 1 to 3 send edit, delete and disable. Any other kind sends payment.
 */
public final class AdsClickListener implements View.OnClickListener {
    public final int kind;
    public final MyDialog dialog;

    public AdsClickListener(MyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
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
}
