package unnamed;

/**
 * Told the category item tapped in a category list, the action for it and its position.
 */
public interface CategoryClickListener {
    void deliver(CategoryItem item, ActionType type, int position);
}
