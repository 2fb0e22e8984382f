/*
 * Passes a view's attach and detach events to one of three owners chosen by kind: 0 casts the
 * owner to CascadingMenu, 1 to StandardMenu, and any other value to EndIconController. For the two
 * menu kinds, only detach does work. It unhooks the owner's global layout listener from the
 * owner's saved ViewTreeObserver and then unregisters this listener from the view. For the
 * end-icon kind, attach adds the owner's accessibility listener and detach removes its
 * touch-exploration listener. That listener stays registered, so the pair runs again on each
 * reattach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Selects the branch in both callbacks, and the cast of owner must match it. A mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public AttachStateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Kinds 0 and 1 do nothing on attach; their cleanup runs only on detach.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                ((EndIconController) owner).addAccessibilityListener();
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.kind) {
            case 0:
                ViewTreeObserver viewTreeObserver = ((CascadingMenu) owner).treeObserver;
                if (viewTreeObserver != null) {
                    // An observer can stop being alive after the view moves between windows, and
                    // removing a listener from a dead one throws. So the view's current observer
                    // is stored in its place first.
                    if (!viewTreeObserver.isAlive()) {
                        ((CascadingMenu) owner).treeObserver = v.getViewTreeObserver();
                    }
                    ((CascadingMenu) owner).treeObserver.removeGlobalOnLayoutListener(((CascadingMenu) owner).layoutListener);
                }
                // After this, a later reattach of the same view does not run the menu cleanup
                // again.
                v.removeOnAttachStateChangeListener(this);
                break;
            case 1:
                ViewTreeObserver viewTreeObserver1 = ((StandardMenu) owner).treeObserver;
                if (viewTreeObserver1 != null) {
                    if (!viewTreeObserver1.isAlive()) {
                        ((StandardMenu) owner).treeObserver = v.getViewTreeObserver();
                    }
                    ((StandardMenu) owner).treeObserver.removeGlobalOnLayoutListener(((StandardMenu) owner).layoutListener);
                }
                v.removeOnAttachStateChangeListener(this);
                break;
            default:
                ExplorationStateListener listener = ((EndIconController) owner).touchExplorationListener;
                if (listener == null) {
                    // No action if the listener is not registered.
                    break;
                }
                AccessibilityManager accessibilityManager = ((EndIconController) owner).accessibilityManager;
                // Both the listener and the manager must be set, since only then is there a
                // registration to remove.
                if (accessibilityManager != null) {
                    AccessibilityCompatUtils.removeExplorationListener(accessibilityManager, listener);
                }
        }
    }
}
