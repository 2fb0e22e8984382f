/*
 * Handles callbacks for ShippingFragment. Both an error and a response from the save request take
 * the save button out of its loading state, and a response also shows its "message" field. Menu
 * actions on a list row edit or remove that row's Shipping, looked up by its adapter position.
 */
package unnamed;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Shipping;

public final class ShippingActionHandler implements ItemPresenter, SuccessCallback, ErrorCallback {
    public final ShippingFragment owner;

    @Override // unnamed.ErrorCallback
    public final void onError(String str) {
        ((ProgressButton) this.owner.binding.saveButton).hideLoading();
    }

    @Override // unnamed.SuccessCallback
    public final void onResponse(JsonResponse jsonResponse) {
        ((ProgressButton) this.owner.binding.saveButton).hideLoading();
        MyApp.getMessageHelper().showMessage(this.owner.getContext(), jsonResponse.get("message").getAsString());
    }

    public ShippingActionHandler(ShippingFragment fragment) {
        this.owner = fragment;
    }

    @Override // unnamed.ItemPresenter
    public final void onMenuItem(ActionType i, int i2) {
        ShippingFragment fragment = this.owner;
        int i4 = i.ordinal();
        // Ordinal 1 opens DetailFormFragment in edit mode on the tapped item, passing the
        // fragment's listener. Ordinal 2 removes the item from the shipping list and refreshes it.
        // Any other ordinal is ignored.
        if (i4 != 1) {
            if (i4 == 2) {
                fragment.shipping.getShipping().remove((Shipping) fragment.adapter.items.get(i2));
                fragment.refreshList();
                return;
            }
            return;
        }
        new DetailFormFragment((Shipping) fragment.adapter.items.get(i2), ActionType.edit, fragment.listener).show(fragment.getParentFragmentManager(), "جزئیات ارسال");
    }
}
