package unnamed;

/**
 * The factory a Subscription is made for.
 */
public interface ComponentModule {
}
