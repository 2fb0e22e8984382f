package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Uploads the stored events of each backend. database is the event store, sink counts the events
 * that had to be dropped; both are usually one EventDatabase (DispatchingCallback 0 and 1 use them).
 */
public class EventUploader {
    public final Context context;
    public final BackendLookup backends;
    public final PersistedEventStore database;
    public final UploadScheduler scheduler;
    public final Executor executor;
    public final StoreSynchronizer synchronizer;
    public final TimeSource wallClock;
    public final TimeSource uptimeClock;
    public final HealthMetricsStore sink;

    public EventUploader(Context context, BackendLookup backends, PersistedEventStore database, UploadScheduler scheduler,
            Executor executor, StoreSynchronizer synchronizer, TimeSource wallClock, TimeSource uptimeClock,
            HealthMetricsStore sink) {
        this.context = context;
        this.backends = backends;
        this.database = database;
        this.scheduler = scheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.sink = sink;
    }
}
