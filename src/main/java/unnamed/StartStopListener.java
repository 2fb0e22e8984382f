/*
 * Receives start and stop notifications through its two methods.
 */
package unnamed;

public interface StartStopListener {
    void onStart();
    void onStop();
}
