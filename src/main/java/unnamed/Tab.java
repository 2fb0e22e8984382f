package unnamed;

/**
 * The tab a ChangeListener is told about when it is attached and when it is detached.
 */
public class Tab {
}
