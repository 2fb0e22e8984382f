/*
 * Wraps a Thread fixed at construction and returns it from getThread.
 */
package unnamed;

public final class ThreadHolder extends ThreadOwner {
    public final Thread thread;

    @Override
    public final Thread getThread() {
        return this.thread;
    }

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }
}
