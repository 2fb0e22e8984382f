/*
 * An injection provider that assembles an EventUploader. Each call to get() asks each of the nine
 * stored providers for its value, casts it to the matching constructor parameter type and builds a
 * new EventUploader from the results. The constructor stores its first nine arguments in the same
 * order that get() passes them on, so argument order defines the wiring. kind only picks a branch
 * inside the layout getters, and every branch there returns contextProvider cast to the requested
 * layout type.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.concurrent.Executor;

public final class EventUploaderProvider implements InjectProvider {
    public final int kind;
    /**
     * Both branches return the same cast, so kind never changes the result; a contextProvider of
     * another type throws ClassCastException.
     */
    public final FrameLayout getFrameLayout() {
        switch (this.kind) {
            case 6:
                return (FrameLayout) this.contextProvider;
            default:
                return (FrameLayout) this.contextProvider;
        }
    }
    public final LinearLayout getLinearLayout() {
        switch (this.kind) {
            case 9:
                return (LinearLayout) this.contextProvider;
            default:
                return (LinearLayout) this.contextProvider;
        }
    }
    public final RelativeLayout getRelativeLayout() {
        switch (this.kind) {
            case 2:
                return (RelativeLayout) this.contextProvider;
            case 3:
                return (RelativeLayout) this.contextProvider;
            default:
                return (RelativeLayout) this.contextProvider;
        }
    }
    public final DrawerLayout getDrawerLayout() {
        switch (this.kind) {
            case 1:
                return (DrawerLayout) this.contextProvider;
            default:
                return (DrawerLayout) this.contextProvider;
        }
    }
    /**
     * Nothing checks these fields for null, so a null provider makes get() throw
     * NullPointerException.
     */
    public final Object contextProvider;
    public final Object backendsProvider;
    public final Object eventStoreProvider;
    public final Object schedulerProvider;
    public final Object executorProvider;
    public final Object synchronizerProvider;
    public final Object wallTimeProvider;
    public final Object uptimeProvider;
    public final Object healthMetricsProvider;

    @Override
    public final Object get() {
        // Each field must be a InjectProvider that yields the cast type, or get() throws
        // ClassCastException. Both clocks are TimeSource, so swapping wallTimeProvider and
        // uptimeProvider would still compile.
        return new EventUploader((Context)((InjectProvider)this.contextProvider).get(), (BackendLookup)((InjectProvider)this.backendsProvider).get(), (PersistedEventStore)((InjectProvider)this.eventStoreProvider).get(), (UploadScheduler)((InjectProvider)this.schedulerProvider).get(), (Executor)((InjectProvider)this.executorProvider).get(), (StoreSynchronizer)((InjectProvider)this.synchronizerProvider).get(), (TimeSource)((InjectProvider)this.wallTimeProvider).get(), (TimeSource)((InjectProvider)this.uptimeProvider).get(), (HealthMetricsStore)((InjectProvider)this.healthMetricsProvider).get());
    }

    /**
     * All fields are typed Object, so a provider of the wrong kind is only caught later by the
     * casts in get() or in the layout getters, not here.
     */
    public EventUploaderProvider(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, int kind) {
        this.kind = kind;
        this.contextProvider = obj;
        this.backendsProvider = obj2;
        this.eventStoreProvider = obj3;
        this.schedulerProvider = obj4;
        this.executorProvider = obj5;
        this.synchronizerProvider = obj6;
        this.wallTimeProvider = obj7;
        this.uptimeProvider = obj8;
        this.healthMetricsProvider = obj9;
    }
}
