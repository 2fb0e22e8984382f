package unnamed;

/**
 * An event handed to one listener at a time.
 */
public interface AcceptCallback {
    void acceptResult(Object listener);
}
