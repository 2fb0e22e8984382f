package unnamed;

/**
 * Told that the user removed one chip of a ChipGroupBox; the chip's value is already gone from
 * the box's filter list.
 */
public interface ItemRemoveCallback {
    void onItemRemoved(ItemModel item);
}
