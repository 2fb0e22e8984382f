package unnamed;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface MessageListener {
    /**
     * Receives a message.
     *
     * @param message the received message.
     */
    void onMessage(String message);
}
