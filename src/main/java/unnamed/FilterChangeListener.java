package unnamed;

/**
 * Told that a filter of a list changed, with the filter item concerned: an {@link ActionListener}
 * (a chip removed from a ChipGroupBox) whose implementers handle the change in onFilterChanged.
 */
@SuppressWarnings("rawtypes")
public interface FilterChangeListener extends ActionListener {
    void onFilterChanged(ItemModel item);

    @Override
    default void onItemSelected(ItemModel item) {
        onFilterChanged(item);
    }
}
