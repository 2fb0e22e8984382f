/*
 * Callback interface that delivers one string message.
 */
package unnamed;

public interface StringListener {
    void onMessage2(String message);
}
