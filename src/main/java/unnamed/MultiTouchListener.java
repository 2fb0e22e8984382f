/*
 * One touch listener class serves four owners, chosen by variant: a popup list controller (0), a
 * listener that consumes every event (1), the stories screen (2), and a banner slider (any other
 * value). owner is cast to the type its variant expects, so the variant and owner given to the
 * constructor must match. Variant 2 consumes only the end of a press held over half a second.
 * Variants 0 and the slider always return false, so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import ir.sellera.shahrinja.Views.Client.Activities.StoriesActivity;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import ss.com.bannerslider.Slider;

public final class MultiTouchListener implements View.OnTouchListener {
    public final int variant;
    public final Object owner;

    public MultiTouchListener(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed = false;
        switch (this.variant) {
            case 0: {
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
                if (action == 0) {
                    PopupWindow popupWindow = ((PopupListController) this.owner).popupWindow;
                    // A down inside a showing popup's bounds posts delayedTask 250 ms later; with
                    // a 300x200 popup, a touch at (310, 50) falls outside and posts nothing.
                    if (popupWindow != null && popupWindow.isShowing()
                            && x >= 0 && x < ((PopupListController) this.owner).popupWindow.getWidth()
                            && y >= 0 && y < ((PopupListController) this.owner).popupWindow.getHeight()) {
                        PopupListController controller = (PopupListController) this.owner;
                        controller.handler.postDelayed(controller.delayedTask, 250L);
                        return false;
                    }
                }
                if (action == 1) {
                    PopupListController controller = (PopupListController) this.owner;
                    // An up removes the pending task, so a press released within 250 ms never runs
                    // it.
                    controller.handler.removeCallbacks(controller.delayedTask);
                }
                return false;
            }
            case 1:
                // Consuming every touch means the view's own touch handling never runs.
                return true;
            case 2: {
                int action = motionEvent.getAction();
                // A down records the start time and pauses the current segment. An up or a cancel
                // resumes it, and consumes the event only for a hold.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        long currentTimeMillis = System.currentTimeMillis();
                        StoriesProgressView storiesView = (StoriesProgressView) ((StoriesActivity) this.owner).binding.storiesProgress;
                        int current = storiesView.p;
                        // A negative value skips the resume step.
                        if (current >= 0) {
                            PausableAnimation animation = ((ProgressSegment) storiesView.n.get(current)).animation;
                            if (animation != null) {
                                animation.paused = false;
                            }
                        }
                        // a press longer than half a second is taken as a hold
                        if (500L < currentTimeMillis - ((StoriesActivity) this.owner).startTime) {
                            consumed = true;
                        }
                    }
                } else {
                    ((StoriesActivity) this.owner).startTime = System.currentTimeMillis();
                    StoriesProgressView storiesView = (StoriesProgressView) ((StoriesActivity) this.owner).binding.storiesProgress;
                    int current = storiesView.p;
                    if (current >= 0) {
                        PausableAnimation animation = ((ProgressSegment) storiesView.n.get(current)).animation;
                        // Only an animation that is not already paused gets its pauseTime reset to
                        // 0 and is marked paused.
                        if (animation != null && !animation.paused) {
                            animation.pauseTime = 0L;
                            animation.paused = true;
                        }
                    }
                }
                return consumed;
            }
            default:
                // A down calls d on the slider and an up or cancel calls c; the event is never
                // consumed.
                if (motionEvent.getAction() == 0) {
                    ((Slider) this.owner).d();
                } else if (motionEvent.getAction() == 3 || motionEvent.getAction() == 1) {
                    ((Slider) this.owner).c();
                }
                return false;
        }
    }
}
