/*
 * Stand-in for the numberpicker library's action type: how a NumberPicker's value changed.
 */
package unnamed;

/**
 * INCREMENT for a tap on "+", DECREMENT for a tap on "-".
 */
public enum PickerAction {
    INCREMENT,
    DECREMENT
}
