package unnamed;

/**
 * Set on a CounterTimer both as its start and its finish callback.
 */
public interface TimerCallback extends TimerStartCallback, TimerFinishedCallback {
}
