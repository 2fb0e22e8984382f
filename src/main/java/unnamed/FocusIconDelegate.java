package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Clear-text icon of an input: the icon shows while the input has focus and holds text, and
 * fades in or out when that changes (FocusChangeListener kind 0 asks on every focus change).
 */
public class FocusIconDelegate {
    public static final long FADE_DURATION = 100L;

    public final EditText editText;
    public final View icon;

    public FocusIconDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    /**
     * True while the input has focus and is not empty.
     */
    public boolean shouldShowIcon() {
        return this.editText.hasFocus() && this.editText.getText().length() > 0;
    }

    /**
     * Fades the icon to fully shown or hidden; an icon already in that state is left alone.
     */
    public void animateIcon(boolean show) {
        boolean shown = this.icon.getVisibility() == View.VISIBLE && this.icon.getAlpha() == 1.0f;
        boolean hidden = this.icon.getVisibility() != View.VISIBLE;
        if (show ? shown : hidden) {
            return;
        }
        this.icon.animate().cancel();
        if (show) {
            this.icon.setAlpha(0.0f);
            this.icon.setVisibility(View.VISIBLE);
            this.icon.animate().alpha(1.0f).setDuration(FADE_DURATION).start();
        } else {
            this.icon.animate().alpha(0.0f).setDuration(FADE_DURATION)
                    .withEndAction(() -> this.icon.setVisibility(View.GONE)).start();
        }
    }
}
