package unnamed;

import android.view.View;

/**
 * Shows or hides a view (PendingAction 17 shows it after a delay).
 */
public class VisibilityToggle {
    public final View view;

    public VisibilityToggle(View view) {
        this.view = view;
    }

    public void setShown(boolean shown) {
        this.view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
