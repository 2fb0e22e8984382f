/*
 * Stores a component module together with a fixed priority of 1 and the default grid
 * configuration. All three are set once, in the constructor.
 */
package unnamed;

public final class Subscription {
    public final ComponentModule factory;
    public final GridConfig clock;
    public final int priority;

    public Subscription(ComponentModule factory) {
        GridConfig clock = GridConfig.DEFAULT;
        this.factory = factory;
        this.priority = 1;
        this.clock = clock;
    }
}
