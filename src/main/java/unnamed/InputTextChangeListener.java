package unnamed;

/**
 * Told that the text of a TextInput changed; the listener reads it with getString.
 */
public interface InputTextChangeListener {
    void onTextChange();
}
