package unnamed;

/**
 * A view owner whose click (ClickDispatcher2 action 1) performs its action.
 */
public interface ClickActionHost {
    void performAction();
}
