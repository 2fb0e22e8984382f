package unnamed;

/**
 * The booth page's {@link BasketChangeListener}: its implementers handle the change (the basket
 * badge) in onShareBooth.
 */
public interface ShareListener extends BasketChangeListener {
    void onShareBooth();

    @Override
    default void onBasketChanged() {
        onShareBooth();
    }
}
