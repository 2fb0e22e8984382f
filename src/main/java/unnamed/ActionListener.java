package unnamed;

/**
 * Told the item the user picked: a chip removed from a filter box, a row chosen in a selection or
 * report dialog. T is the item's type, an {@link ItemModel} or a subclass such as
 * {@link ActionResult}.
 */
public interface ActionListener<T extends ItemModel> extends ItemRemoveCallback {
    void onItemSelected(T item);

    /**
     * ChipGroupBox hands its remove listener over as an ItemRemoveCallback; the removal is the
     * pick.
     */
    @Override
    @SuppressWarnings("unchecked")
    default void onItemRemoved(ItemModel item) {
        onItemSelected((T) item);
    }
}
