package unnamed;

/**
 * Set on a CounterTimer with setTimerFinished. CounterTimer calls no method on it: when the timer
 * runs out it casts it to VerifySmsCodeCallback and updates that callback's activity itself.
 */
public interface TimerFinishedCallback {
}
