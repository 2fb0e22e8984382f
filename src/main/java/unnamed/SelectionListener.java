package unnamed;

/**
 * Told the value chosen in a SelectDialogBox: a {@link TextChangeListener} whose implementers
 * handle the new text in onSelected.
 */
public interface SelectionListener extends TextChangeListener {
    void onSelected(String value);

    @Override
    default void onTextChange(String text) {
        onSelected(text);
    }
}
