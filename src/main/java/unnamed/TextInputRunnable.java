/*
 * Runs one of two deferred actions on a TextInputLayout, chosen by the action code given at
 * construction.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputRunnable implements Runnable {
    public final int action;
    public final TextInputLayout layout;

    @Override
    public final void run() {
        // Code 0 clicks layout.n's icon view and jumps its drawables to their current state, which
        // skips their animations; any other code requests a new layout of layout.o.
        switch (action) {
            case 0:
                layout.n.iconView.performClick();
                layout.n.iconView.jumpDrawablesToCurrentState();
                break;
            default:
                layout.o.requestLayout();
        }
    }

    public TextInputRunnable(TextInputLayout textInputLayout, int i) {
        this.action = i;
        this.layout = textInputLayout;
    }
}
