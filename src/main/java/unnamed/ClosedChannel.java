/*
 * Marks a closed state and carries the throwable that closed it. As a result source, its value and
 * its result are itself, transform always returns the shared RESUMED marker, and reset, complete
 * and cancel do nothing.
 */
package unnamed;

public final class ClosedChannel extends LockFreeNode implements ResultSource {
    public final Throwable cause;

    public ClosedChannel(Throwable th) {
        this.cause = th;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text is "Closed@", then the hexAddress of this object, then the cause in square
        // brackets.
        StringBuilder startBuilder = UiMappings.startBuilder("Closed@");
        startBuilder.append(ViewFinder.hexAddress(this));
        startBuilder.append('[');
        startBuilder.append(this.cause);
        startBuilder.append(']');
        return startBuilder.toString();
    }

    @Override
    public final ResultValue transform(Object obj) {
        return Preconditions.RESUMED;
    }

    @Override
    public final Object getValue() {
        return this;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void complete() {
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final void cancel() {
    }
}
