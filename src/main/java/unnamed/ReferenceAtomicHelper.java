/*
 * Atomic reference updates for waiter nodes and the objects that hold them, performed through five
 * AtomicReferenceFieldUpdater instances supplied by the caller. lazySetNext and lazySetThread use
 * lazySet, an ordered write without a full fence. The three cas methods loop on compareAndSet and
 * return true on success, or false once the field stops holding the expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceAtomicHelper extends p0 {
    /**
     * The caller supplies each updater, and each must be made for the matching field of x0 or y0
     * with the type shown.
     */
    public final AtomicReferenceFieldUpdater<x0, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<x0, x0> nextUpdater;
    public final AtomicReferenceFieldUpdater<y0, x0> waiterUpdater;
    public final AtomicReferenceFieldUpdater<y0, t0> stateUpdater;
    public final AtomicReferenceFieldUpdater<y0, Object> listenersUpdater;

    public ReferenceAtomicHelper(AtomicReferenceFieldUpdater<x0, Thread> newWaiterThread, AtomicReferenceFieldUpdater<x0, x0> newWaiterNext, AtomicReferenceFieldUpdater<y0, x0> newFutureWaiters, AtomicReferenceFieldUpdater<y0, t0> desiredState, AtomicReferenceFieldUpdater<y0, Object> desiredListeners) {
        this.threadUpdater = newWaiterThread;
        this.nextUpdater = newWaiterNext;
        this.waiterUpdater = newFutureWaiters;
        this.stateUpdater = desiredState;
        this.listenersUpdater = desiredListeners;
    }

    @Override
    public final void lazySetNext(x0 waiter, x0 next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void lazySetThread(x0 waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    // Retries while the field still holds the expected value, so a spurious failure does not count.
    @Override
    public final boolean casWaiter(y0 future, x0 expect, x0 update) {
        while (!this.waiterUpdater.compareAndSet(future, expect, update)) {
            if (this.waiterUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casListeners(y0 future, Object expect, Object update) {
        // Same loop as casWaiter; expect is compared by reference, not with equals.
        while (!this.listenersUpdater.compareAndSet(future, expect, update)) {
            if (this.listenersUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casState(y0 future, t0 expect, t0 update) {
        while (!this.stateUpdater.compareAndSet(future, expect, update)) {
            if (this.stateUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }
}
