package unnamed;

/**
 * Told the filter item the user picked in a FilterListView.
 */
public interface FilterItemListener {
    void onFilterItemSelected(FilterItem item);
}
