/*
 * Handles a confirmation dialog's button press by running one follow-up operation chosen by an
 * integer action code fixed at construction. The untyped owner is cast to the screen that branch
 * expects: a basket activity, the main activity, an order details activity, or a product edit
 * fragment for the four product kinds. Every branch except the basket one posts to a remote
 * endpoint through the app's shared services and passes two callbacks built on the same owner.
 */
package unnamed;

import android.content.DialogInterface;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AutoExpoProduct;
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.Order;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Models.ShopProduct;
import ir.sellera.shahrinja.Views.Client.Activities.BasketActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MainActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.OrderDetailsActivity;

public final class ActionDialogClickListener
implements DialogInterface.OnClickListener {
    /**
     * Selects the branch: 0 clears the basket, 1 posts a logout request, 2 posts the order, 3 to 5
     * send auto-expo, jewelry and real-estate products, and any other value sends a shop product.
     */
    public final int action;
    /**
     * Must match the type the action expects, because each branch casts it without checking and a
     * mismatch throws ClassCastException only when the button is pressed.
     */
    public final Object owner;

    /**
     * The pressed button index is ignored, so every button that uses this listener runs the same
     * branch.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                // Empty the basket table and refresh the basket views
                BasketActivity activity = (BasketActivity) this.owner;
                BasketManager store = activity.basket;
                ((AppDatabaseHelper) store.database).getWritableDatabase().execSQL("delete from tblBasket");
                // Reloading from the database after the delete makes the in-memory list match the
                // now empty table before listeners are told.
                store.items = ((AppDatabaseHelper) store.database).getBasketItems();
                store.notifyListener();
                // The list is reloaded before its items are checked for emptiness below.
                activity.loadProducts();
                ((EmptyResult) activity.binding.emptyResult).setContainerVisible(activity.adapter.items.isEmpty());
                activity.updateEmptyState();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.owner;
                ApiRequest userApi = ((ApiEndpoints) MyApp.getServices().endpoints).userApi;
                // Both callbacks are the same class on the same activity and differ only in the
                // number given.
                MainActivityCallback onSuccess = new MainActivityCallback(activity, 5);
                MainActivityCallback onError = new MainActivityCallback(activity, 6);
                userApi.postJson(activity, "https://app.example/api/client/v1/user/logout", MyApp.getTools().buildJson(new LogoutRequest()), onSuccess, onError);
                return;
            }
            case 2: {
                OrderDetailsActivity activity = (OrderDetailsActivity) this.owner;
                // Loading is turned on before the request is sent, so the screen shows progress
                // while the call is pending.
                activity.binding.loadingView.setLoading(true);
                ApiRequest orderApi = ((ApiEndpoints) MyApp.getServices().endpoints).orderApi;
                Order order = activity.order;
                OrderDetailsCallback onSuccess = new OrderDetailsCallback(activity, 1);
                OrderDetailsCallback onError = new OrderDetailsCallback(activity, 2);
                // The whole order, serialised by toJSONObject, is the request body.
                orderApi.postJson(activity, "https://app.example/api/client/v1/order/destroy", order.toJSONObject(), onSuccess, onError);
                return;
            }
            case 3: {
                // This and the next product branches differ only in binding cast, send method and
                // product class, and fragment.item must be that product class or the cast fails.
                ProductEditFragment fragment = (ProductEditFragment) this.owner;
                ((ProgressButton) ((AdvertisesBinding) fragment.binding).primaryButton).showLoading();
                ((ProductApi) ((ProductServices) MyApp.getServices()).productApi).sendAutoExpoProduct(fragment.getContext(), (AutoExpoProduct) fragment.item, new AutoExpoProductListener(fragment, 4), new AutoExpoProductListener(fragment, 5));
                return;
            }
            case 4: {
                ProductEditFragment fragment = (ProductEditFragment) this.owner;
                ((ProductItemBinding) fragment.binding).primaryButton.showLoading();
                ((ProductApi) ((ProductServices) MyApp.getServices()).productApi).sendJewelryProduct(fragment.getContext(), (JewelryProduct) fragment.item, new JewelryProductListener(fragment, 4), new JewelryProductListener(fragment, 5));
                return;
            }
            case 5: {
                ProductEditFragment fragment = (ProductEditFragment) this.owner;
                ((ProgressButton) ((AdvertisesBinding) fragment.binding).primaryButton).showLoading();
                ((ProductApi) ((ProductServices) MyApp.getServices()).productApi).sendRealEstateProduct(fragment.getContext(), (RealEstateProduct) fragment.item, new RealEstateProductListener(fragment, 4), new RealEstateProductListener(fragment, 5));
                return;
            }
            // Every action value not matched above, including negatives, lands here and treats the
            // item as a shop product.
            default: {
                ProductEditFragment fragment = (ProductEditFragment) this.owner;
                ((ProductItemBinding) fragment.binding).primaryButton.showLoading();
                ((ProductApi) ((ProductServices) MyApp.getServices()).productApi).sendShopProduct(fragment.getContext(), (ShopProduct) fragment.item, new ShopProductListener(fragment, 4), new ShopProductListener(fragment, 5));
                return;
            }
        }
    }

    public ActionDialogClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
