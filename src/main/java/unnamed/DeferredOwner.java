package unnamed;

/**
 * The owner a DeferredRunnable calls back: dispatch(false) for type 0, flush for any other type.
 */
public interface DeferredOwner {
    void dispatch(boolean immediate);

    void flush();
}
