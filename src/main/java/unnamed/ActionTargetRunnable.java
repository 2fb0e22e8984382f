/*
 * Wraps an ActionTarget so one of its two calls can be handed off as a Runnable, with the kind
 * fixed at construction choosing which call each run makes.
 */
package unnamed;

/**
 * kind 0 runs the action; any other value calls update(false).
 */
public final class ActionTargetRunnable implements Runnable {
    public final ActionTarget target;
    public final int kind;

    public ActionTargetRunnable(ActionTarget actionTarget, int i) {
        this.kind = i;
        this.target = actionTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.runAction();
                return;
            default:
                this.target.update(false);
                return;
        }
    }
}
