package unnamed;

/**
 * Told the filter item (category, subcategory, …) the user picked in a FilterListView.
 */
public interface FilterListener {
    void onCategorySelected(FilterItem item);
}
