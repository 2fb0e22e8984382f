package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Models.Shipping;

/**
 * Buttons of the shipping way form: 0 closes it, 1 takes the typed title, price, free-above price
 * and description into the shipping way, adds it to the booth when it is new, and shows the
 * updated list (the booth is saved with the list's save button).
 */
public final class ShippingFormClickListener implements View.OnClickListener {
    public final DetailFormFragment fragment;
    public final int action;

    public ShippingFormClickListener(DetailFormFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DetailFormFragment form = fragment;
        if (action == 0) {
            form.dismiss();
            return;
        }
        BoothsManageBinding binding = (BoothsManageBinding) form.binding;
        Shipping shipping = (Shipping) form.item;
        shipping.setTitle(((TextInput) binding.seventhView).getString());
        shipping.setPrice(((TextInput) binding.fifthView).getNumber());
        shipping.setPriceConditionFree(((TextInput) binding.sixthView).getNumber());
        shipping.setDescription(((TextInput) binding.fourthView).getString());
        ShippingFragment owner = ((ShippingActionHandler) form.filter).owner;
        // An edited way is the list's own object, so only a new one needs adding.
        if (form.callback == ActionType.add) {
            owner.shipping.getShipping().add(shipping);
        }
        owner.refreshList();
        form.dismiss();
    }
}
