package unnamed;

/**
 * Told the CategoryItem picked, the ActionType applied to it and an integer (a position, or -1),
 * through deliver; onResult is the same call under the name CallbackAdapter uses.
 */
public interface CategoryItemCallback extends CategoryClickListener {
    /**
     * Receives a CategoryItem, the ActionType applied to it and an integer.
     */
    default void onResult(CategoryItem categoryItem, ActionType actionType, int i) {
        deliver(categoryItem, actionType, i);
    }
}
