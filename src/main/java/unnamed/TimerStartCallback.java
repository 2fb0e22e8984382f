package unnamed;

/**
 * Set on a CounterTimer with setTimerStart. CounterTimer calls no method on it: when the timer
 * starts it casts it to VerifySmsCodeCallback and updates that callback's activity itself.
 */
public interface TimerStartCallback {
}
