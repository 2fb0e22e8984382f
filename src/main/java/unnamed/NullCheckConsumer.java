/*
 * A ListenerSet event whose invoke only checks the listener. A null listener throws
 * NullPointerException, and a listener of another type throws ClassCastException. The constructor
 * stores the type and ignores the event time.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

public final class NullCheckConsumer implements ListenerSet.Event {
    public final int type;

    public NullCheckConsumer(EventTime holder, int type) {
        this.type = type;
    }

    @Override
    public final void invoke(Object data) {
        Objects.requireNonNull((AnalyticsListener) data);
    }
}
