package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the app's dialog fragments: the view comes from onCreateView and is shown in a
 * BaseDialog of the fragment's theme.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BaseDialog(requireContext(), getTheme());
    }
}
