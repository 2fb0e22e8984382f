/*
 * Stand-in for the numberpicker library's value listener, under the name the app implements.
 */
package unnamed;

/**
 * Told the new value of a NumberPicker after a tap on "+" or "-".
 */
public interface PickerValueListener {
    void onValueChanged(int value, PickerAction action);
}
