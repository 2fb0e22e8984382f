/*
 * Stand-in for the numberpicker library's limit listener, under the name the app implements.
 */
package unnamed;

/**
 * Told when a tap on "+" would pass the NumberPicker's maximum: value is the refused value, limit
 * the maximum, which the picker keeps.
 */
public interface PickerLimitListener {
    void onLimitExceeded(int value, int limit);
}
