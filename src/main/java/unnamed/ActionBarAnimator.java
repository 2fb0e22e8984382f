/*
 * Runnable that calls j() on an ActionBarOverlayLayout, then animates the layout's o view along
 * translationY and stores the resulting animator in H with listener I. Mode 0 moves o back to
 * translationY 0; every other mode moves it up by its own height.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimator implements Runnable {
    public final ActionBarOverlayLayout actionBarLayout;
    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.actionBarLayout.j();
                ActionBarOverlayLayout actionBarOverlayLayout = this.actionBarLayout;
                actionBarOverlayLayout.H = actionBarOverlayLayout.o.animate().translationY(0.0f).setListener(this.actionBarLayout.I);
                return;
            default:
                this.actionBarLayout.j();
                ActionBarOverlayLayout actionBarOverlayLayout2 = this.actionBarLayout;
                // Any mode other than 0 lands here: for an o view 48 px tall, translationY goes to
                // -48, which places it fully above its resting position.
                actionBarOverlayLayout2.H = actionBarOverlayLayout2.o.animate().translationY(-this.actionBarLayout.o.getHeight()).setListener(this.actionBarLayout.I);
                return;
        }
    }

    public ActionBarAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.mode = i;
        this.actionBarLayout = actionBarOverlayLayout;
    }

}
