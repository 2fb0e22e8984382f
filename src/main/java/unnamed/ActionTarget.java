package unnamed;

/**
 * What ActionRunnable2 runs: runAction for kind 0, update(false) for any other kind.
 */
public interface ActionTarget {
    void runAction();

    void update(boolean force);
}
