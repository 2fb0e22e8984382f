package unnamed;

/**
 * Marks a listener of the main screen's state; it is called through the other interfaces its
 * implementer has.
 */
public interface StateListener {
}
