/*
 * Routes the results of network calls back to a product edit fragment, and the fixed kind chooses
 * how each result is handled. On success, kind 0 parses the response data into the fragment's
 * JewelryProduct and redraws it. Kind 2 and every other kind hide a button spinner, show the
 * server message, and on a true status notify the fragment's listener and dismiss it. Errors only
 * hide a progress indicator: the loading view for kind 1, the secondary button for kind 3 and the
 * primary button for any other kind.
 */
package unnamed;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.JewelryProduct;

public final class ApiResponseCallback implements SuccessCallback, ErrorCallback {
    /**
     * Fixed at construction, so one instance serves one request and chooses the branch in both
     * onError and onResponse.
     */
    public final int kind;
    public final ProductEditFragment owner;

    public ApiResponseCallback(ProductEditFragment productEditFragment, int i) {
        this.kind = i;
        this.owner = productEditFragment;
    }

    @Override
    public final void onError(String str) {
        // No message reaches the user on error; the only effect is that the spinner stops.
        switch (this.kind) {
            case 1:
                ((ProductItemBinding) this.owner.binding).loading.hide();
                return;
            case 3:
                ((ProductItemBinding) this.owner.binding).secondaryButton.hideLoading();
                return;
            default:
                ((ProductItemBinding) this.owner.binding).primaryButton.hideLoading();
                return;
        }
    }

    @Override
    public final void onResponse(JsonResponse response) {
        switch (this.kind) {
            case 0:
                ProductEditFragment productEditFragment = this.owner;
                // The data element is parsed and shown only when checkStatus accepts the status
                // key. checkStatus also receives the loading view.
                if (PriceFormatter.checkStatus(((ProductItemBinding) productEditFragment.binding).loading, response, "status")) {
                    productEditFragment.item = (JewelryProduct) MyApp.getMessageHelper().fromJson(response.get("data"), JewelryProduct.class);
                    productEditFragment.refreshUi();
                    return;
                }
                return;
            case 2:
                ProductEditFragment productEditFragment2 = this.owner;
                ((ProductItemBinding) productEditFragment2.binding).secondaryButton.hideLoading();
                MyApp.getMessageHelper().showToast(productEditFragment2.getContext(), response.get("message").asString());
                // The toast is shown whatever the status. Only a true status notifies the listener
                // and closes the fragment, so on failure the form stays open.
                if (response.get("status").asBoolean()) {
                    // The listener is optional: with a null arg the fragment still dismisses, but
                    // no one is told of the change.
                    ProductChangeListener listener = (ProductChangeListener) productEditFragment2.arg;
                    if (listener != null) {
                        JewelryProduct jewelryProduct = (JewelryProduct) productEditFragment2.item;
                        int i = productEditFragment2.position;
                        ((ProductsActivityCallbacks) listener).onProductChanged(jewelryProduct, i);
                    }
                    productEditFragment2.dismiss();
                    return;
                }
                return;
            default:
                ProductEditFragment productEditFragment3 = this.owner;
                ((ProductItemBinding) productEditFragment3.binding).primaryButton.hideLoading();
                MyApp.getMessageHelper().showToast(productEditFragment3.getContext(), response.get("message").asString());
                // This branch passes null instead of the item, unlike kind 2, so the listener
                // learns only the position.
                if (response.get("status").asBoolean()) {
                    ProductChangeListener listener2 = (ProductChangeListener) productEditFragment3.arg;
                    if (listener2 != null) {
                        int i2 = productEditFragment3.position;
                        ((ProductsActivityCallbacks) listener2).onProductChanged(null, i2);
                    }
                    productEditFragment3.dismiss();
                    return;
                }
                return;
        }
    }
}
