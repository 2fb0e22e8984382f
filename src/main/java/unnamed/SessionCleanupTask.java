/*
 * Runnable that, when run, removes the record source's key from its owner's entries map.
 */
package unnamed;

public final class SessionCleanupTask implements Runnable {
    public final SessionRecord holder;

    public SessionCleanupTask(SessionRecord holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SessionRecord record = this.holder;
        record.owner.entries.remove(record.source.getKey());
    }
}
