/*
 * Handles the two buttons of an UpdateDialogFragment. Kind 0 dismisses it and reports
 * ActionType.ok to its listener; any other kind dismisses it and reports ActionType.cancel. Both
 * pass -1 as the position.
 */
package unnamed;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final UpdateDialogFragment dialog;

    public DialogButtonClickListener(UpdateDialogFragment updateDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = updateDialogFragment;
    }
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                UpdateDialogFragment updateDialogFragment = this.dialog;
                // dismiss() is called before the listener, so the callback runs after the dialog
                // has already been asked to close.
                updateDialogFragment.dismiss();
                updateDialogFragment.listener.onAction(ActionType.ok, -1);
                return;
            default:
                UpdateDialogFragment updateDialogFragment2 = this.dialog;
                updateDialogFragment2.dismiss();
                updateDialogFragment2.listener.onAction(ActionType.cancel, -1);
                return;
        }
    }

}
