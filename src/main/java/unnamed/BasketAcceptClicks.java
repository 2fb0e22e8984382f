package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.Shipping;
import ir.sellera.shahrinja.Views.Client.Activities.BasketAcceptActivity;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;

/**
 * Buttons of the basket confirmation screen, told apart by action: 0 login, 1 the delivery box
 * (picks one of the booth's shipping ways), 2 the address (picks the place on the map), 3 pay
 * (sends the order).
 */
public final class BasketAcceptClicks implements View.OnClickListener {
    public final BasketAcceptActivity activity;
    public final int action;

    public BasketAcceptClicks(BasketAcceptActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        BasketAcceptActivity act = activity;
        switch (action) {
            case 0:
                MyApp.getMessageHelper().openLogin(act);
                return;
            case 1: {
                // Each of the booth's shipping ways is offered with its price; the choice comes back
                // to BasketAcceptCallbacks with the shipping id.
                List<ActionResult> items = new ArrayList<>();
                for (Shipping shipping : act.basketItem.getBooth().getShipping()) {
                    items.add(new ActionResult((int) shipping.getId(), shipping.getString()));
                }
                new ActionDialog(items, new BasketAcceptCallbacks(act)).show(act.getSupportFragmentManager(), "روش ارسال");
                return;
            }
            case 2:
                // The map picker starts at the user's saved place; its answer comes to
                // BasketAcceptCallbacks.onActivityResult.
                act.launcher.launch(MyApp.getMessageHelper().createIntent(act, LocationSelectActivity.class, "location",
                        new Location(act.user.getLocation(), act.user.getAddress())));
                return;
            default: {
                if (act.basketItem.getShipping().getId() == 0) {
                    MyApp.getMessageHelper().showMessage(act, "لطفا روش ارسال را انتخاب کنید");
                    return;
                }
                act.basketItem.setAddress(act.binding.addressInput.getString());
                act.basketItem.setLocation(act.user.getLocation());
                ((ProgressButton) act.binding.payButton).showLoading();
                BasketAcceptCallbacks callbacks = new BasketAcceptCallbacks(act);
                MyApp.getApiClient().requester.post(act, "https://app.example/api/client/v1/myOrder/store",
                        act.basketItem.toJSONObject(act), callbacks, callbacks);
                return;
            }
        }
    }
}
