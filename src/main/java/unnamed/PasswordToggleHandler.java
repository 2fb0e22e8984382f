package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * The eye icon of a password field: its click (ScreenClickDispatcher action 2) shows or masks the
 * password; the icon is selected while the password shows.
 */
public final class PasswordToggleHandler {
    public final EditText editText;
    public final View icon;

    public PasswordToggleHandler(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ScreenClickDispatcher(this, 2));
        refreshIconState();
    }

    /** The icon is selected while the password is not masked. */
    public void refreshIconState() {
        icon.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
