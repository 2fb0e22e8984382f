package unnamed;

import java.util.concurrent.Executor;

/**
 * Schedules event uploads: the work runs on executor, for the backend found by backends, planned
 * by planner, on the events of storage under guard.
 */
public class TaskScheduler {
    public final Executor executor;
    public final BackendLookup backends;
    public final WorkPlanner planner;
    public final EventStorage storage;
    public final SyncGuard guard;

    public TaskScheduler(Executor executor, BackendLookup backends, WorkPlanner planner, EventStorage storage, SyncGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.planner = planner;
        this.storage = storage;
        this.guard = guard;
    }
}
