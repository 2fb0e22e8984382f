package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Source of a player's analytics events. queue runs work on the player's thread (its release,
 * PendingAction 4); eventInfo keeps, for each event flag, the event time it was last sent with,
 * and goes to the listeners with each batch of flags (DispatchingCallback.invoke).
 */
public class EventSource {
    public final TaskQueue queue;
    public final SparseArray<AnalyticsListener.EventTime> eventInfo = new SparseArray<>();

    public EventSource(TaskQueue queue) {
        this.queue = queue;
    }
}
