package unnamed;

/**
 * Told the option the user picked in a selection dialog.
 */
public interface OptionSelectListener {
    void onSelection(ItemModel item);
}
