package unnamed;

public interface ResultCallback2 {
    /**
     * Receives a CategoryItem, the ActionType applied to it and an integer.
     */
    void onResult(CategoryItem categoryItem, ActionType actionType, int i);
}
