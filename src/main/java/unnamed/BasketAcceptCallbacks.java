/*
 * Gathers the basket checkout screen's callbacks in one object that reads and writes the
 * activity's fields. Choosing a shipping option stores it on the basket item and refreshes the
 * shown total. An OK result from the location picker updates and saves the user's address. The
 * order submission response clears the ordered products from local storage, opens the payment
 * details screen and closes the activity, while an error only stops the submit button's loading
 * state.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketItem;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.Payment;
import ir.sellera.shahrinja.Views.Client.Activities.BasketAcceptActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

import java.util.Objects;

public final class BasketAcceptCallbacks implements OptionsListener<Object>, SelectionListener, SuccessCallback, ErrorCallback, ActionListener<ActionResult> {
    public final BasketAcceptActivity activity;

    @Override
    public final void onSelected(String str) {
        // The shipping item is looked up by the dialog's temp value, which onItemSelected stores
        // before it sets the visible title.
        this.activity.basketItem.setShipping(this.activity.basketItem.getBooth().getShippingItem(((SelectDialogBox) this.activity.binding.shippingSelect).getTempValue()));
        // The total is the basket's own total plus the shipping price, for example 120000 + 15000
        // = 135000, shown in the total price field.
        long totalPrice = this.activity.basketItem.getTotalPrice(this.activity) + this.activity.basketItem.getShipping().getPrice();
        PriceFormatter.showPrice(MyApp.getMessageHelper(), totalPrice, "", (TextView) this.activity.binding.totalPriceText);
    }

    @Override
    public final void onActivityResult(Object response) {
        ActivityResult result = (ActivityResult) response;
        int i = BasketAcceptActivity.DEFAULT_MODE;
        Objects.requireNonNull(this.activity);
        // Only an OK result is handled, so a cancelled picker leaves the user unchanged; the
        // returned intent's "location" extra must hold a Location.
        if (MyApp.getMessageHelper().isResultOk(result)) {
            Location location = (Location) result.getData().getSerializableExtra("location");
            this.activity.user.setAddress(location.getAddress());
            this.activity.user.setLocation(location.getLatLng());
            this.activity.user.setAddress(location.getAddress());
            // The updated user is saved through the session manager before the address field is
            // set and notified.
            MyApp.getUserSessionManager(this.activity).saveUser(this.activity.user);
            this.activity.binding.addressField.setTextAndNotify(this.activity.user.getAddress());
        }
    }

    @Override
    public final void onResponse(JsonResponse response) {
        ((ProgressButton) this.activity.binding.submitButton).hideLoading();
        MyApp.getMessageHelper().showMessage(this.activity, response.get("message").getAsString());
        // The server message is shown whatever the status; only a true status clears the basket
        // and moves on.
        if (response.get("status").getAsBoolean()) {
            BasketManager fileStorage = MyApp.getFileStorage(this.activity);
            BasketItem item = this.activity.basketItem;
            Objects.requireNonNull(fileStorage);
            // Each product of the submitted basket item is deleted from the database by its id.
            for (int i = 0; i < item.getProductList().size(); i++) {
                ((AppDatabaseHelper) fileStorage.database).deleteProduct(((Product) item.getProductList().get(i)).getId());
            }
            // The in-memory list is reloaded from the database and the listener notified, so views
            // built on it drop the removed products.
            fileStorage.items = ((AppDatabaseHelper) fileStorage.database).getAll();
            fileStorage.notifyListener();
            // The payment is parsed from the response's "payment" field and passed under the same
            // key; finish() then closes the checkout screen.
            MyApp.getMessageHelper().openActivity(this.activity, PaymentDetailsActivity.class, "payment", (Payment) PriceFormatter.parseField(response, "payment", MyApp.getMessageHelper(), Payment.class), true);
            this.activity.finish();
        }
    }

    @Override
    public final void onItemSelected(ActionResult actionResult) {
        // The picked option's id goes into the temp value before the title is set, because
        // onSelected reads that id back.
        BasketAcceptActivity basketAcceptActivity = this.activity;
        ((SelectDialogBox) basketAcceptActivity.binding.shippingSelect).setTempValue(actionResult.id);
        ((SelectDialogBox) basketAcceptActivity.binding.shippingSelect).setValueAndNotify(actionResult.title);
    }

    public BasketAcceptCallbacks(BasketAcceptActivity basketAcceptActivity) {
        this.activity = basketAcceptActivity;
    }

    @Override
    public final void onError(String str) {
        ((ProgressButton) this.activity.binding.submitButton).hideLoading();
    }
}
