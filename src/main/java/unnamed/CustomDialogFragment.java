/*
 * Dialog fragment that creates AppCompat dialogs using the fragment's theme and sets them up
 * according to the requested style.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class CustomDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(this.getContext(), this.getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog dialog2 = (AppCompatDialog)dialog;
            switch(style) {
                case 3:
                    dialog.getWindow().addFlags(24);
                case 1:
                case 2:
                    dialog2.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                default:
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
