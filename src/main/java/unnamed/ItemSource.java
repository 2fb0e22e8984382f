package unnamed;

/**
 * Marks a holder of a list of items that is handed between screens (ItemList).
 */
public interface ItemSource {
}
