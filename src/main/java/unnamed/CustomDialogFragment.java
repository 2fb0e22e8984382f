package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class CustomDialogFragment extends StyledDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ThemedDialog(this.getContext(), this.getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof ThemedDialog) {
            ThemedDialog dialog2 = (ThemedDialog)dialog;
            // The fall-through is deliberate. Style 3 (STYLE_NO_INPUT) adds FLAG_NOT_FOCUSABLE and
            // FLAG_NOT_TOUCHABLE (8 + 16 = 24) and then hides the title like styles 1 and 2. Other
            // styles change nothing.
            switch(style) {
                case 3:
                    dialog.getWindow().addFlags(24);
                case 1:
                case 2:
                    dialog2.hideTitle();
                default:
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
