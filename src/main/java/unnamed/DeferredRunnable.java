/*
 * Defers a call on a DeferredOwner until run: type 0 calls dispatch(false), and any other type
 * calls flush() on the same owner.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int type;
    public final DeferredOwner owner;

    public DeferredRunnable(DeferredOwner deferredOwner, int i) {
        this.type = i;
        this.owner = deferredOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.dispatch(false);
                return;
            default:
                this.owner.flush();
                return;
        }
    }
}
