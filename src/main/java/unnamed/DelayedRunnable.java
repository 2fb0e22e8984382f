package unnamed;

/**
 * A task that TimerUtils runs after a delay, for an owner and a kind. The sources name no action
 * for the one kind the app uses (TooltipWindow's mode 1, kind 23), so running it changes nothing.
 */
public class DelayedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
