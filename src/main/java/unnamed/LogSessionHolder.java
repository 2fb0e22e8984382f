/*
 * Wraps a SessionIdEntry and hands out its platform LogSessionId, a type that exists from API
 * level 31.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class LogSessionHolder {
    public final SessionIdEntry holder;

    static {
        int i = MediaUtil.sdkInt;
        if (i < 31) {
            Preconditions2.checkState(i < 31);
        } else {
            SessionIdEntry unset = SessionIdEntry.EMPTY;
        }
    }

    public LogSessionHolder(SessionIdEntry entry) {
        this.holder = entry;
    }

    public final LogSessionId getLogSessionId() {
        SessionIdEntry entry = this.holder;
        // A holder built with null fails here with a NullPointerException instead of later.
        Objects.requireNonNull(entry);
        return entry.logSessionId;
    }
}
