package unnamed;

/**
 * Told that an action (show, edit, payment, cancel …) was chosen on the list row at position.
 * Rows and dialogs call it as onAction, which reaches onMenuItem.
 */
public interface ItemPresenter {
    void onMenuItem(ActionType action, int position);

    default void onAction(ActionType action, int position) {
        onMenuItem(action, position);
    }
}
