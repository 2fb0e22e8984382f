package unnamed;

/**
 * Told the new quantity a product's basket picker was set to, and how it was changed.
 */
public interface ProductClickListener {
    void onProductClick(int position, PickerAction action);
}
