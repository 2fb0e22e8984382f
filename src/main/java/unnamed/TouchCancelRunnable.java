/*
 * Posted work for a DragForwarder. Mode 0 only asks the view's parent, when there is one, not to
 * intercept touches. Any other mode cancels pending work, then starts forwarding for an enabled
 * view that isn't long-clickable. Once started, it blocks parent interception, sends the view an
 * ACTION_CANCEL and sets forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelRunnable implements Runnable {
   public final int mode;
   public final DragForwarder helper;

   public TouchCancelRunnable(DragForwarder helper, int mode) {
      this.mode = mode;
      this.helper = helper;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      if (mode == 0) {
         ViewParent parent = this.helper.view.getParent();
         if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
         }
      } else {
         DragForwarder forwarder = this.helper;
         // Pending work is cancelled first, even when the view turns out to be disabled or
         // long-clickable.
         forwarder.cancelPending();
         View view = forwarder.view;
         if (view.isEnabled() && !view.isLongClickable()) {
            if (forwarder.startForwarding()) {
               view.getParent().requestDisallowInterceptTouchEvent(true);
               long now = SystemClock.uptimeMillis();
               // ACTION_CANCEL stops the view's own touch handling.
               MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
               view.onTouchEvent(event);
               event.recycle();
               forwarder.forwarding = true;
            }
         }
      }

   }
}
