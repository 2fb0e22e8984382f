package unnamed;

import android.view.View;

import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothsManageActivity;

/**
 * The full booth profile form (images, title, subtitle, tax, extra profit, payment method,
 * message, description, city and online chat) under the name the booth settings' info tab and the
 * booth manager use. The booth comes in the "booth" argument. Its save (ChatSettingsClickListener 3)
 * sends the booth with the tax, extra profit and payment method shown. In the booth manager (the
 * auto expo booth's dashboard) the dashboards' card opens the booth's products.
 */
public class BoothInfoFragment extends ChatSettingsFragment {
    @Override
    public View.OnClickListener clickListener(int action) {
        View.OnClickListener listener = super.clickListener(action);
        return action != 3 ? listener : view -> {
            profile.setTax(binding.taxInput.getNumber().intValue());
            profile.setExtraProfit(binding.extraProfitInput.getNumber().intValue());
            profile.setPaymentMethod(binding.paymentMethodInput.getString());
            listener.onClick(view);
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        View productsCard = binding.root.findViewById(R.id.productsCard);
        productsCard.setVisibility(getActivity() instanceof BoothsManageActivity ? View.VISIBLE : View.GONE);
        productsCard.setOnClickListener(new CardClickListener(this, 3));
    }
}
