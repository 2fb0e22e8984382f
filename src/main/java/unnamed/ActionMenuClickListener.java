/*
 * Turns a click on a listing dialog's action control into a callback. The action code fixed at
 * construction picks which ActionType, if any, goes to the dialog's callback with the dialog's
 * position, and every branch then dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class ActionMenuClickListener implements View.OnClickListener {

/**
 * Action code: 0 only closes the dialog, 1 to 3 report edit, delete and disable, and any other
 * value reports payment.
 */
public final int action;
public final ListingDetailFragment dialog;

    public ActionMenuClickListener(ListingDetailFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

        @Override
                public final void onClick(View v) {

                        switch (action) {
                                // Code 0 closes the dialog without notifying the callback.
                                case 0:
                                dialog.dismiss();
                                break;

                                case 1:
                                dialog.callback.onAction(ActionType.edit, dialog.position);
                                dialog.dismiss();
                                break;

                                case 2:
                                dialog.callback.onAction(ActionType.delete, dialog.position);
                                dialog.dismiss();
                                break;

                                case 3:
                                dialog.callback.onAction(ActionType.disable, dialog.position);
                                dialog.dismiss();
                                break;

                                // Any value outside 0 to 3, negative ones included, reports
                                // payment.
                                default:
                                dialog.callback.onAction(ActionType.payment, dialog.position);
                                dialog.dismiss();
                        }

                }
        
}
