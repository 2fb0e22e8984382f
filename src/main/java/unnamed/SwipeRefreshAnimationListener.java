/*
 * Reacts to the end of an animation on a SwipeRefreshLayout; the start and repeat callbacks do
 * nothing. In mode 0 it calls m() when the layout's n flag is clear. Otherwise it makes K fully
 * opaque and starts it, notifies the refresh listener when P is set, and stores E's top in y. Any
 * other mode calls q(null).
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout refreshLayout, int mode) {
        this.mode = mode;
        this.refreshLayout = refreshLayout;
    }
    public final int mode;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // mode 0 ends the spinner's start animation, any other mode ends the finishing one
        switch (mode) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
                if (!swipeRefreshLayout.n) {
                    swipeRefreshLayout.m();
                    return;
                }
                // Alpha 255 is the maximum, so K is drawn fully opaque from the moment it starts.
                swipeRefreshLayout.K.setAlpha(255);
                this.refreshLayout.K.start();
                SwipeRefreshLayout notifyingLayout = this.refreshLayout;
                // The listener is told only when P is set, and a null listener is skipped.
                if (notifyingLayout.P) {
                    RefreshListener listener = notifyingLayout.m;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                SwipeRefreshLayout swipeRefreshLayout2 = this.refreshLayout;
                // y is updated only on this path; when n is clear the method has already returned
                // after m().
                swipeRefreshLayout2.y = swipeRefreshLayout2.E.getTop();
                return;
            default:
                // A listener built with a null layout throws here, before q is reached.
                Objects.requireNonNull(this.refreshLayout);
                this.refreshLayout.q(null);
                return;
        }
    }

}
