package unnamed;

/**
 * A suspended computation's continuation: resumed once with the result, in its context.
 */
public interface ValueCallback {
    Object getContext();

    void resumeWith(Object result);
}
