/*
 * Lock-free FIFO ring buffer over power-of-two AtomicReferenceArray slots, where every change to
 * head, tail or the flags is a compare-and-set on the packed _state. addLast reserves a slot by
 * advancing tail, then stores the element; removeFirst reads the head slot, then advances head.
 * resize freezes the queue, copies the live slots into a queue of twice the capacity and publishes
 * it once through _next, after which an adder whose write raced the freeze finishes it in the
 * successor. A frozen queue cannot be closed, and removals from it return frozenMarker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/*
 * Ring buffer whose state packs the head index (bits 0-29), the tail index (bits 30-59),
 * a frozen flag (bit 60) and a closed flag (bit 61) into one long.
 */
public final class LockFreeArrayQueue {
    /**
     * Successor queue, null until resize sets it; the CAS from null lets it be set at most once.
     */
    private volatile Object _next;
    private volatile long _state;
    public final int capacity;
    /**
     * When true, removeFirst assumes no other thread removes at the same time, and addLast skips
     * its check for a slot not yet cleared.
     */
    public final boolean singleConsumer;
    public AtomicReferenceArray array;
    /**
     * capacity - 1, turning the 30-bit running head and tail counters into slot numbers; this
     * works only because capacity is a power of two.
     */
    public final int mask;

    public LockFreeArrayQueue(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        int mask = capacity - 1;
        this.mask = mask;
        this._next = null;
        this._state = 0L;
        this.array = new AtomicReferenceArray(capacity);
        // The two checks keep mask inside the 30-bit index field and require a power-of-two
        // capacity: 8 & 7 == 0 passes, while 12 & 11 == 8 fails.
        if (!(mask <= 1073741823)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (!((capacity & mask) == 0)) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public final boolean close() {
        while (true) {
            long state = this._state;
            // An already closed queue counts as success, so repeated calls all return true; a
            // frozen one is refused with false; otherwise the closed bit is set by CAS, retrying
            // if _state changed meanwhile.
            if ((0x2000000000000000L & state) != 0) {
                return true;
            }
            if ((state & 0x1000000000000000L) != 0) {
                return false;
            }
            if (stateUpdater.compareAndSet(this, state, state | 0x2000000000000000L)) {
                return true;
            }
        }
    }

    /* Freezes this queue and returns the doubled queue that takes over its elements. */
    public final LockFreeArrayQueue resize() {
        while (true) {
            long state = this._state;
            // Freezing comes first: every state-changing CAS in this class expects the frozen bit
            // clear, so once it is set, head and tail in this snapshot can no longer move and the
            // copy below sees a final range.
            if ((state & 0x1000000000000000L) == 0L) {
                long frozenState = state | 0x1000000000000000L;
                if (!stateUpdater.compareAndSet(this, state, frozenState)) {
                    continue;
                }
                state = frozenState;
            }
            while (true) {
                LockFreeArrayQueue next = (LockFreeArrayQueue) this._next;
                // Another thread may already have published a successor; every caller then gets
                // that same queue.
                if (next != null) {
                    return next;
                }
                AtomicReferenceFieldUpdater updater = nextUpdater;
                LockFreeArrayQueue newQueue = new LockFreeArrayQueue(this.capacity * 2, this.singleConsumer);
                // Head and tail are running counters, so slot h & mask here becomes h & newMask in
                // the bigger queue: with capacity 4, head 5 and tail 7, slots 1 and 2 move to
                // slots 5 and 6 of the capacity-8 queue.
                int head = (int) ((0x3fffffffL & state) >> 0);
                int tail = (int) ((0xfffffffc0000000L & state) >> 30);
                while (true) {
                    int mask = this.mask;
                    int slot = head & mask;
                    if (slot == (mask & tail)) {
                        break;
                    }
                    Object element = this.array.get(slot);
                    // A null slot means an adder has advanced tail but not yet stored its element;
                    // the Placeholder carries that counter value so the adder can recognise and
                    // fill its slot in the successor.
                    if (element == null) {
                        element = new Placeholder(head);
                    }
                    newQueue.array.set(newQueue.mask & head, element);
                    head++;
                }
                // The successor keeps head, tail and the closed bit but not the frozen bit, so it
                // accepts operations at once.
                newQueue._state = 0xefffffffffffffffL & state;
                // Repeats while the CAS fails and _next is still null; if another thread's queue
                // won, the loop above returns that queue and this copy is dropped.
                while (!updater.compareAndSet(this, null, newQueue) && updater.get(this) == null) {
                }
            }
        }
    }

    public final int size() {
        long state = this._state;
        // Masking the difference to 30 bits handles wrapped counters: head 1073741822 and tail 2
        // give (2 - 1073741822) & 1073741823 = 4.
        return (((int) ((1152921503533105152L & state) >> 30)) - ((int) ((state & 1073741823) >> 0))) & 1073741823;
    }

    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeArrayQueue.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeArrayQueue.class, "_state");

    /**
     * Sentinel returned by removeFirst on a frozen queue, distinct from null, which means nothing
     * can be taken here now.
     */
    public static final ResultValue frozenMarker = new ResultValue("REMOVE_FROZEN");

    public final boolean isEmpty() {
        long state = this._state;
        return ((int) ((state & 1073741823) >> 0)) == ((int) (((state & 1152921503533105152L) >> 30) & 1073741823));
    }

    /* Returns 0 when added, 1 when frozen or full, 2 when closed. */
    public final int addLast(Object element) {
        while (true) {
            long state = this._state;
            // If both flags are set, closed is reported as 2.
            if ((0x3000000000000000L & state) != 0L) {
                return (state & 0x2000000000000000L) != 0L ? 2 : 1;
            }
            int head = (int) ((0x3fffffffL & state) >> 0);
            int tail = (int) ((0xfffffffc0000000L & state) >> 30);
            int mask = this.mask;
            // Full is declared while one slot is still free: with capacity 8, head 0 and tail 6,
            // (6 + 2) & 7 == 0, so at most capacity - 2 elements are held.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }
            // With several consumers a slot can still hold an element whose head has been advanced
            // but whose slot not yet cleared; a queue of at least 1024 slots that is at most half
            // full spins until the clear lands, and any other queue reports full.
            if (!this.singleConsumer && this.array.get(tail & mask) != null) {
                int capacity = this.capacity;
                if (capacity >= 1024 && (tail - head & 0x3fffffff) <= capacity >> 1) {
                    continue;
                }
                return 1;
            }
            int newTail = tail + 1 & 0x3fffffff;
            // The CAS keeps the flag bits and head and replaces only tail; the element is written
            // afterwards, so readers can briefly see a reserved but empty slot.
            if (stateUpdater.compareAndSet(this, state, 0xf00000003fffffffL & state | (long) newTail << 30)) {
                this.array.set(tail & mask, element);
                LockFreeArrayQueue queue = this;
                // If the queue was frozen between reservation and write, resize may have copied a
                // Placeholder for this tail; the element is put into each successor whose slot
                // still holds that Placeholder, stopping at the first that does not.
                while ((queue._state & 0x1000000000000000L) != 0L) {
                    queue = queue.resize();
                    Object current = queue.array.get(queue.mask & tail);
                    if (current instanceof Placeholder && ((Placeholder) current).index == tail) {
                        queue.array.set(queue.mask & tail, element);
                    } else {
                        queue = null;
                    }
                    if (queue == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    public final Object removeFirst() {
        while (true) {
            long state = this._state;
            // Returns frozenMarker rather than null so callers can tell a frozen queue from an
            // empty one.
            if ((state & 0x1000000000000000L) != 0) {
                return frozenMarker;
            }
            int head = (int) ((state & 1073741823) >> 0);
            int mask = this.mask;
            if ((((int) ((1152921503533105152L & state) >> 30)) & mask) == (head & mask)) {
                return null;
            }
            Object element = this.array.get(mask & head);
            // Null means an adder reserved this slot but has not written it yet; a single consumer
            // gives up with null, while several consumers spin until the write appears.
            if (element == null) {
                if (this.singleConsumer) {
                    return null;
                }
                continue;
            }
            // Placeholders appear only in successors built by resize for unfinished adds, so one
            // is treated like an unwritten slot.
            if (element instanceof Placeholder) {
                return null;
            }
            long newHead = (long) ((head + 1) & 1073741823) << 0;
            // Only head is replaced; the slot is cleared after the CAS, the gap that addLast's
            // check for an uncleared slot accounts for.
            if (stateUpdater.compareAndSet(this, state, state & ~0x3fffffffL | newHead)) {
                this.array.set(this.mask & head, null);
                return element;
            }
            // With one consumer a failed CAS can only mean tail or the flags changed, so the
            // element read is still at head; the removal is committed anyway, following successors
            // while queues are frozen, and the element returned.
            if (this.singleConsumer) {
                LockFreeArrayQueue queue = this;
                while (true) {
                    long current = queue._state;
                    int currentHead = (int) ((current & 1073741823) >> 0);
                    if ((current & 0x1000000000000000L) != 0) {
                        queue = queue.resize();
                    } else {
                        if (!stateUpdater.compareAndSet(queue, current, current & ~0x3fffffffL | newHead)) {
                            continue;
                        }
                        queue.array.set(queue.mask & currentHead, null);
                        queue = null;
                    }
                    if (queue == null) {
                        return element;
                    }
                }
            }
        }
    }
}
