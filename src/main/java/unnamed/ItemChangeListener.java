package unnamed;

/**
 * A {@link ProductChangeListener}: told that the product at position changed.
 */
public interface ItemChangeListener extends ProductChangeListener {
}
