package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * An event source with listeners: dispatchCallback records the event time of a flag and queues
 * the event for each listener on manager, which delivers them when flushed. On release
 * (PendingAction 6) the player-released event goes out to everyone.
 */
public class ModuleSession extends EventSource {
    public final TaskQueueImpl manager;
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    public AnalyticsListener.EventTime currentModule;

    public ModuleSession(TaskQueue queue, TaskQueueImpl manager) {
        super(queue);
        this.manager = manager;
    }

    public void addListener(Object listener) {
        this.listeners.add(listener);
    }

    /**
     * The event time of what is playing now, as last recorded.
     */
    public AnalyticsListener.EventTime getModuleHolder() {
        return this.currentModule;
    }

    public void dispatchCallback(AnalyticsListener.EventTime module, int flag, ListenerSet.Event<Object> event) {
        this.eventInfo.put(flag, module);
        for (Object listener : this.listeners) {
            this.manager.post(() -> event.invoke(listener));
        }
    }
}
