package unnamed;

/**
 * Told that the number in a TextInput changed; the listener reads it with getNumber.
 */
public interface InputNumberChangeListener {
    void onNumberChange();
}
