/*
 * Runnable that, when run, passes its stored view and rectangle to the owner's applyBounds, so a
 * bounds change can be posted and applied later.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class DelayedBoundsUpdate implements Runnable {
    public final BoundsOwner owner;
    public final View view;
    public final Rect bounds;

    public DelayedBoundsUpdate(BoundsOwner owner, View view, Rect rect) {
        this.owner = owner;
        this.view = view;
        this.bounds = rect;
    }

    @Override
    public final void run() {
        owner.applyBounds(this.view, this.bounds);
    }
}
