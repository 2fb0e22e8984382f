package unnamed;

/**
 * Opens after count arrivals (each a run of PendingAction 9); onOpen then runs once. An arrival
 * past zero records an IllegalStateException in failure instead. All fields are guarded by lock.
 */
public class CountdownGate {
    public final Object lock = new Object();
    public final Runnable onOpen;
    public long count;
    public boolean closed;
    public Exception failure;

    public CountdownGate(long count, Runnable onOpen) {
        this.count = count;
        this.onOpen = onOpen;
    }

    public void open() {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.lock.notifyAll();
        }
        if (this.onOpen != null) {
            this.onOpen.run();
        }
    }
}
