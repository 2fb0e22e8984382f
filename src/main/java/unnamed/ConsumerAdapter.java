/*
 * Listener-set event whose kind is fixed by the constructor used: the (int, long) order sets kind
 * 1 and the (long, int) order sets kind 0. The constructor arguments are not stored.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

public final class ConsumerAdapter implements ListenerSet.Event {
    public final int kind;

    public ConsumerAdapter(EventTime eventTime, int value, long timeMs) {
        this.kind = 1;
    }

    public ConsumerAdapter(EventTime eventTime, long timeMs, int value) {
        this.kind = 0;
    }

    @Override
    public final void invoke(Object o) {
        // With either kind, a receiver that is not an AnalyticsListener throws ClassCastException,
        // and a null receiver throws NullPointerException.
        switch (kind) {
            case 0: {
                Objects.requireNonNull((AnalyticsListener)o);
                return;
            }
            default: {
                Objects.requireNonNull((AnalyticsListener)o);
                return;
            }
        }
    }
}
