/*
 * Keeps a view in a container's overlay while a transition runs. Pausing removes the view from the
 * overlay. Resuming adds it back only if the view has no parent, and otherwise cancels the host
 * transition. Ending clears a tag on the tagged view, removes the overlay view and passes this
 * listener to the transition's w method.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class OverlayTransition extends TransitionBase {
    public final VisibilityTransition host;
    public final ViewGroup container;
    public final View overlayView;
    public final View taggedView;

    public OverlayTransition(VisibilityTransition visibilityTransition, ViewGroup viewGroup, View view, View view2) {
        this.host = visibilityTransition;
        this.container = viewGroup;
        this.overlayView = view;
        this.taggedView = view2;
    }

    @Override
    public final void onTransitionPause() {
        this.container.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onTransitionResume() {
        if (this.overlayView.getParent() == null) {
            this.container.getOverlay().add(this.overlayView);
        } else {
            this.host.cancel();
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.taggedView.setTag(2131362606, null);
        this.container.getOverlay().remove(this.overlayView);
        transition.w(this);
    }
}
