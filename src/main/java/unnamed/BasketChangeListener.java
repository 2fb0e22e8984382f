package unnamed;

/**
 * Told that the basket's content changed (BasketManager.notifyListener).
 */
public interface BasketChangeListener {
    void onBasketChanged();
}
