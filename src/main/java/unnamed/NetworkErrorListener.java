package unnamed;

/**
 * The main screen's {@link BasketChangeListener}: its implementers handle the change in
 * onNetworkError.
 */
public interface NetworkErrorListener extends BasketChangeListener {
    void onNetworkError();

    @Override
    default void onBasketChanged() {
        onNetworkError();
    }
}
