/*
 * Wraps a non-null Throwable as a serializable failure value whose equality, hash and text all
 * come from that exception.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        // Kotlin's null check throws at once on a null exception, so hashCode below can call it
        // without a guard.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object object) {
        return object instanceof FailureResult && Intrinsics.areEqual(this.exception, ((FailureResult) object).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        // Renders as "Failure(" plus the exception's own toString plus ")".
        return UiMappings.startBuilder("Failure(").append(this.exception).append(')').toString();
    }
}
