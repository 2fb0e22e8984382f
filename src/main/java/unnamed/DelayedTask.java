/*
 * Runnable that carries four untyped arguments plus a kind selector, and on run casts the
 * arguments to the types that kind expects. Kind 0 schedules an event: it looks up the backend
 * named by the transport context, decorates the event, runs a GuardedTask in the scheduler guard's
 * critical section and reports the outcome to the callback. Kind 1 hands request data, the
 * callback and a value holder to a renderer. Every other kind forwards all four objects to
 * OfflineOnlineDataSource.a.
 */
package unnamed;

import com.carto.core.MapTile;
import com.carto.datasources.components.TileData;

import java.util.Objects;

import org.belrotro.mapsdk.internal.layer.OfflineOnlineDataSource;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The caller must put each object in the slot the chosen kind casts it from, or run fails with
     * ClassCastException.
     */
    public DelayedTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventScheduler scheduler = (EventScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                ScheduleCallback callback = (ScheduleCallback) this.third;
                EventInternal event = (EventInternal) this.fourth;
                // This check sits before the try, so a null scheduler throws to the running thread
                // instead of reaching the callback.
                Objects.requireNonNull(scheduler);
                try {
                    EventBackend backend = scheduler.backendRegistry.get(transportContext.backendName);
                    // An unregistered backend name is not thrown; the callback receives an
                    // IllegalArgumentException carrying the same message that is logged.
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered",
                                transportContext.backendName);
                        EventScheduler.LOGGER.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The decorated event, not the original, is the one handed to the critical
                        // section.
                        EventInternal decorated = ((EventBackendImpl) backend).decorate(event);
                        CriticalSectionGuard guard = scheduler.guard;
                        GuardedTask task = new GuardedTask(scheduler, transportContext, decorated, 0);
                        ((LocalEventStore) guard).runCriticalSection(task);
                        // Success is reported with a null error, and only after the critical
                        // section has returned.
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Exceptions from the lookup, decoration or critical section are logged and
                    // passed to the callback rather than propagated.
                    EventScheduler.LOGGER.warning(
                            TextBuilders.newBuilder("Error scheduling event ").append(e.getMessage()).toString());
                    callback.onSchedule(e);
                }
                return;
            }
            // Only the request's data field is passed on, not the request itself.
            case 1: {
                ViewRequest request = (ViewRequest) this.first;
                ViewRenderer renderer = (ViewRenderer) this.second;
                ViewCallback callback = (ViewCallback) this.third;
                ValueHolder holder = (ValueHolder) this.fourth;
                renderer.render(request.data, callback, holder);
                return;
            }
            // Any kind other than 0 and 1 lands here.
            default: {
                OfflineOnlineDataSource.a(
                        (OfflineOnlineDataSource) this.first,
                        (TileData[]) this.second,
                        (MapTile) this.third,
                        this.fourth);
                return;
            }
        }
    }
}
