/*
 * Transition listener whose opcode picks one of three reactions: restoring a view's alpha to 1,
 * removing the finished transition from a per-key list in a TransitionMap, or starting another
 * transition. Each branch removes this listener from the transition it was called for, so it runs
 * once per registration.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

public final class TransitionAction extends TransitionBase {
    public final int opcode;
    /**
     * Read only by opcode 1, where it must be a TransitionKey.
     */
    public final Object payload;
    /**
     * Cast according to opcode: a View for 0, a TransitionMap for 1, and a Transition for any
     * other value.
     */
    public final Object target;

    public TransitionAction(Object payload, Object target, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void execute(Transition transition) {
        switch (opcode) {
            case 0:
                View view = (View) target;
                ViewAnimUtils.setAlpha(view, 1.0f);
                Objects.requireNonNull(ViewAnimUtils.impl);
                transition.removeListener(this);
                break;
            case 1:
                TransitionKey key = (TransitionKey) payload;
                TransitionMap map = (TransitionMap) target;
                // The map must hold a list under key.id; for a missing key getOrDefault gives null
                // and the remove call throws.
                ArrayList lists = (ArrayList) map.getOrDefault(key.id, null);
                lists.remove(transition);
                transition.removeListener(this);
                break;
            default:
                Transition transitionTarget = (Transition) target;
                // Chains transitions: the target starts when this transition reaches the callback.
                transitionTarget.start();
                transition.removeListener(this);
                break;
        }
    }
}
