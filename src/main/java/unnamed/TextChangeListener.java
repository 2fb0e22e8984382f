package unnamed;

/**
 * Told the new text of a SelectDialogBox after setValueAndNotify.
 */
public interface TextChangeListener {
    void onTextChange(String text);
}
