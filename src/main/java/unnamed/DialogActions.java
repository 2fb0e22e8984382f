package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button actions shared by the confirmation dialogs.
 */
public final class DialogActions {
    /**
     * Closes the dialog and does nothing else (the "no" button).
     */
    public static final DialogInterface.OnClickListener DISMISS = (dialog, which) -> dialog.dismiss();

    private DialogActions() {
    }
}
