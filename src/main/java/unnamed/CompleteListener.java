package unnamed;

/**
 * Told that a piece of work has finished.
 */
public interface CompleteListener {
    void onComplete();
}
