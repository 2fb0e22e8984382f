package unnamed;

/**
 * Told that the product at position was saved (with its new data) or deleted (product null).
 */
public interface ProductChangeListener {
    void onProductChanged(Product product, int position);
}
