package unnamed;

/**
 * What ActionTargetRunnable runs: runAction for kind 0, update(false) for any other kind.
 */
public interface ActionTarget {
    void runAction();

    void update(boolean force);
}
