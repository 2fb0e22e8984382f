package unnamed;

/**
 * Told the subcategory the user picked in a FilterListView.
 */
public interface FilterSelectListener {
    void onSubCategorySelected(FilterItem item);
}
