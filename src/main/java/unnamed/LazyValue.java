/*
 * Computes a value once, on the first getValue call. A sentinel marks the uninitialized state, and
 * a lock on the instance itself keeps concurrent callers from running the initializer more than
 * once.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements Serializable {
    /**
     * volatile lets the unsynchronized first check in getValue see a fully published value.
     */
    public volatile Object value;
    public Initializer initializer;
    public final Object lock;

    @Override
    public final String toString() {
        // Comparing against the sentinel directly keeps toString from triggering initialization.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public LazyValue(Initializer initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object current = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (current != uninitialized) {
            return current;
        }
        // Double-checked: another thread may have initialized the value meanwhile.
        synchronized (this.lock) {
            current = this.value;
            if (current == uninitialized) {
                Initializer pending = this.initializer;
                NullChecks.checkNotNull(pending);
                current = pending.invoke();
                this.value = current;
                // Clearing the initializer after success lets it be garbage collected. If invoke
                // throws, value stays the sentinel and a later call retries with the same
                // initializer.
                this.initializer = null;
            }
        }
        return current;
    }
}
