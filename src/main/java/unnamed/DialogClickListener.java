/*
 * Click handler whose behaviour is picked by the action code given at construction. Codes 0 and 1
 * launch the fragment's logo and cover pickers and code 2 launches the city selector activity,
 * each through the fragment's result launchers. Code 3 copies the form into the fragment's profile
 * and starts the save request. Any other code opens a selection dialog whose result comes back
 * through ResultHandler code 3. All results return to the fragment through ResultHandler.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;

public final class DialogClickListener implements View.OnClickListener {

    public final ContentFragment fragment;
    public final int action;

    public DialogClickListener (ContentFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action){
            default:
                // Any unlisted action code lands here, since default is matched only when no case
                // label equals the code.
                ActionDialog dialog = new ActionDialog(ItemModel.fromList(ListUtils.getAll()), new ResultHandler(fragment, 3));
                dialog.show(fragment.getParentFragmentManager(),
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0636\u0639\u06cc\u062a \u06af\u0641\u062a\u06af\u0648\u06cc \u0622\u0646\u0644\u0627\u06cc\u0646");
                break;
            case 0:
                fragment.logoPickLauncher.launch(MyApp.getMessageHelper().getCategories(false));
                break;
            case 1:
                fragment.coverPickLauncher.launch(MyApp.getMessageHelper().getCategories(false));
                break;
            case 2:
                // The launched intent asks the selector not to show its default item by passing
                // Boolean.FALSE under the displayDefaultItem extra.
                fragment.cityLauncher.launch(MyApp.getMessageHelper().openActivity(fragment.getActivity(), CitySelectorActivity.class, "displayDefaultItem", Boolean.FALSE));
                break;
            case 3:
                // Copies every form field into profile, then shows loading on the submit button
                // and saves. The two outcomes reach ResultHandler codes 4 and 5.
                fragment.profile.setTitle(((TextInput) fragment.binding.titleInput).getString());
                fragment.profile.setSubTitle(((TextInput) fragment.binding.subTitleInput).getString());
                // The numeric inputs are narrowed with intValue, so a fractional or out-of-range
                // number is truncated or wrapped instead of rejected.
                fragment.profile.setTax(((TextInput) fragment.binding.taxInput).getNumber().intValue());
                fragment.profile.setExtraProfit(((TextInput) fragment.binding.extraProfitInput).getNumber().intValue());
                fragment.profile.setPaymentMethod(((TextInput) fragment.binding.paymentMethodInput).getString());
                fragment.profile.setMessage(((TextInput) fragment.binding.messageInput).getString());
                fragment.profile.setDescription(((TextInput) fragment.binding.descriptionInput).getString());
                fragment.profile.setActiveChat(((SelectDialogBox) fragment.binding.activeChatSelector).getTempValue());
                ((ProgressButton) fragment.binding.submitButton).showLoading();
                ((ProductService) ((ServiceRegistry) MyApp.getApiClient().services).productService)
                        .updateBooth(fragment.getContext(), fragment.profile, new ResultHandler(fragment, 4), new ResultHandler(fragment, 5));
                break;
        }
    }
}
