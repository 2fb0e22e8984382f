/*
 * Base for a task that subclasses run through execute, with canExecute as the check. A volatile
 * int flag lets the static updater change it atomically. dispose only calls the inherited remove.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ClaimableTask extends AbstractTask implements Completable {
    // Looks up the "isTaken" field below by name
    public static final AtomicIntegerFieldUpdater isTakenUpdater = AtomicIntegerFieldUpdater.newUpdater(ClaimableTask.class, "isTaken");
    public final Object lock = null;
    /**
     * AtomicIntegerFieldUpdater accepts only a volatile int field, so the type and modifier must
     * stay; it starts at 0.
     */
    private volatile int isTaken = 0;

    @Override
    public final void dispose() {
        remove();
    }

    public abstract void execute();

    public abstract boolean canExecute();
}
