/*
 * Drives the horizontal swipe-to-dismiss drag of a SwipeDismissBehavior through ordered callbacks.
 * Capture records the pointer and the view's starting left edge, the clamp and position callbacks
 * bound and fade the view as it moves, and release picks dismiss or snap-back and settles the
 * view. originalLeft and activePointerId carry state between calls, with -1 meaning no pointer is
 * held.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

public final class SwipeDismissCallback extends DragCallback {
    public int originalLeft;
    public final SwipeDismissBehavior behavior;
    public int activePointerId = -1;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        super();
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int current = this.activePointerId;
        // A second pointer is refused while another holds the view; the same pointer may capture
        // again.
        return (current == -1 || current == pointerId) && this.behavior.canSwipeDismissView(view);
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            this.behavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int max;
        int min;
        WeakHashMap viewMap = ViewCompatCache.viewMap;
        boolean rtl = ViewDirectionCompat.getLayoutDirection(view) == 1;
        int direction = this.behavior.swipeDirection;
        // swipeDirection 0 allows travel toward the end edge only, 1 toward the start edge only,
        // and any other value both ways; layout direction 1 is right-to-left. For example, with
        // originalLeft 100, width 300, direction 0 and left-to-right layout, left clamps to
        // 100..400, so 450 becomes 400.
        if (direction != 0) {
            if (direction != 1) {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft + view.getWidth();
            } else if (rtl) {
                min = this.originalLeft;
                max = view.getWidth() + min;
            } else {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            }
        } else if (rtl) {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft;
        } else {
            min = this.originalLeft;
            max = view.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float fadeStart = ((float) view.getWidth()) * this.behavior.alphaStartSwipeDistance;
        float fadeEnd = ((float) view.getWidth()) * this.behavior.alphaEndSwipeDistance;
        float distance = (float) Math.abs(left - this.originalLeft);
        // Alpha is 1 up to fadeStart pixels of travel, 0 from fadeEnd, and linear between before
        // passing through t. For example, width 200, start 0.1 and end 0.6 give 20 and 120, so 70
        // pixels feeds 1 - 50/100 = 0.5.
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(SwipeDismissBehavior.t(1.0f - (distance - fadeStart) / (fadeEnd - fadeStart)));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = true;
        boolean shouldDismiss;
        // A fling decides by direction alone: direction 2 dismisses either way, 0 only toward the
        // end edge, 1 only toward the start edge, and others never.
        if (xVelocity != 0.0f) {
            WeakHashMap viewMap = ViewCompatCache.viewMap;
            boolean rtl = ViewDirectionCompat.getLayoutDirection(view) == 1;
            int direction = this.behavior.swipeDirection;
            // a fling dismisses only in an allowed direction
            if (direction != 2
                    && (direction == 0 ? rtl ? !(xVelocity < 0.0F) : !(xVelocity > 0.0F)
                            : direction != 1 || (rtl ? !(xVelocity > 0.0F) : !(xVelocity < 0.0F)))) {
                shouldDismiss = false;
            } else {
                shouldDismiss = true;
            }
        } else if (Math.abs(view.getLeft() - this.originalLeft) < Math.round(((float) view.getWidth()) * this.behavior.dragDismissThreshold)) {
            shouldDismiss = false;
        } else {
            shouldDismiss = true;
        }
        int targetLeft;
        if (shouldDismiss) {
            // A leftward velocity sends the view a full width left of originalLeft; otherwise it
            // leaves toward whichever side it already sits on.
            if (!(xVelocity < 0.0F)) {
                int left = view.getLeft();
                int originalLeft = this.originalLeft;
                if (left >= originalLeft) {
                    targetLeft = originalLeft + width;
                } else {
                    targetLeft = this.originalLeft - width;
                }
            } else {
                targetLeft = this.originalLeft - width;
            }
        } else {
            targetLeft = this.originalLeft;
            dismiss = false;
        }
        // A true result leaves the rest of the settle to SettleRunnable on the next animation
        // frame, carrying the dismiss decision; a false result with dismiss set hides the view
        // through the listener at once.
        if (this.behavior.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(this.behavior, view, dismiss);
            WeakHashMap viewMap = ViewCompatCache.viewMap;
            DrawableCompat.postOnAnimation(view, settleRunnable);
        } else if (dismiss) {
            InsetsListener insetsListener = this.behavior.listener;
            if (insetsListener != null) {
                insetsListener.hideView(view);
            }
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        InsetsListener insetsListener = this.behavior.listener;
        if (insetsListener != null) {
            Objects.requireNonNull(insetsListener);
            // Idle (0) restores the bar's timeout; dragging (1) or settling (2) pauses it.
            if (state == 0) {
                BarManager.getInstance().restoreTimeout(insetsListener.bar.managerCallback);
            } else if (state == 1 || state == 2) {
                BarManager.getInstance().pauseTimeout(insetsListener.bar.managerCallback);
            }
        }
    }
}
