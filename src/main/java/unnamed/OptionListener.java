package unnamed;

/**
 * Told the option the user picked in a selection dialog.
 */
public interface OptionListener {
    void onOptionSelected(ItemModel item);
}
