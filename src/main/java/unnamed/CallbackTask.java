package unnamed;

/**
 * Work an event source posts to its own queue. Kind 5 releases the source (PendingAction 6): it
 * sends the player-released event to the listeners and flushes them.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                new PendingAction((ModuleSession) this.target, 6).run();
                return;
        }
    }
}
