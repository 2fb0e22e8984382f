/*
 * Carries one callback's arguments so they can run later and, on run(), reports them to an
 * AnalyticsCollector as a TimedEvent. Kind 0 treats target as AudioEvents, reaches the collector
 * through its listener's owner and stamps the event with readingEventTime(). Any other kind treats
 * target as BandwidthEvents, whose listener is the collector itself, and stamps the event with the
 * time for the last queued period. Both branches pass amount and the two longs through unchanged.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    /**
     * Picks the branch in run(); target must be of the matching type or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final int amount;
    public final long firstValue;
    public final long secondValue;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    AudioEvents events = (AudioEvents) this.target;
                    int amount = this.amount;
                    long firstValue = this.firstValue;
                    long secondValue = this.secondValue;
                    PlayerListener listener = events.listener;
                    int sdk = PlatformUtil.sdkVersion;
                    AnalyticsCollector analytics = (AnalyticsCollector) listener.owner.analytics;
                    EventTime eventTime = analytics.readingEventTime();
                    analytics.sendEvent(eventTime, 1011, new TimedEvent(eventTime, amount, firstValue, secondValue, 0));
                    return;
                }
            default:
                {
                    BandwidthEvents events = (BandwidthEvents) this.target;
                    int amount = this.amount;
                    long firstValue = this.firstValue;
                    long secondValue = this.secondValue;
                    AnalyticsCollector analytics = (AnalyticsCollector) events.listener;
                    PeriodQueue queue = analytics.queue;
                    // event time of the last queued period, if any
                    EventTime eventTime = analytics.eventTimeFor(((FixedList) queue.periods).isEmpty()
                            ? null
                            : (PeriodId) CollectionUtil.last((FixedList) queue.periods));
                    analytics.sendEvent(eventTime, 1006, new TimedEvent(eventTime, amount, firstValue, secondValue, 1));
                    return;
                }
        }
    }

    /**
     * kind comes last in the parameters but decides the branch; new CallbackRunnable(events, n, a,
     * b, 0) takes the audio branch.
     */
    public CallbackRunnable(Object target, int amount, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
