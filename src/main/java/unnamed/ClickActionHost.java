package unnamed;

/**
 * A view owner whose click (ScreenClickDispatcher action 1) performs its action.
 */
public interface ClickActionHost {
    void performAction();
}
