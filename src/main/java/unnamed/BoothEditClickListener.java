package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;

/**
 * The buttons of the shop booth info tab (BoothDetailsFragment2): 0 picks a new logo, 1 a new
 * header image, 2 the city, 3 saves the form and 4 offers the online chat states. Picks and
 * replies go to BoothImageCallback.
 */
public final class BoothEditClickListener implements View.OnClickListener {
    public final BoothDetailsFragment2 fragment;
    public final int action;

    public BoothEditClickListener(BoothDetailsFragment2 fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.logoPicker.launch(MyApp.getMessageHelper().galleryIntent(false));
                return;
            case 1:
                fragment.coverPicker.launch(MyApp.getMessageHelper().galleryIntent(false));
                return;
            case 2:
                fragment.cameraLauncher.launch(MyApp.getMessageHelper().createIntent(fragment.getActivity(), CitySelectorActivity.class, "displayDefaultItem", Boolean.FALSE));
                return;
            case 3: {
                // The form is copied into the booth before the request, so the request carries
                // what is on screen; the city is already on the booth from its pick.
                Booth booth = fragment.booth;
                booth.setTitle(fragment.binding.titleInput.getString());
                booth.setSubTitle(fragment.binding.subTitleInput.getString());
                booth.setTax(fragment.binding.taxInput.getNumber().intValue());
                booth.setPaymentMethod(fragment.binding.paymentMethodInput.getString());
                booth.setMessage(fragment.binding.messageInput.getString());
                booth.setDescription(fragment.binding.descriptionInput.getString());
                booth.setActiveChat(fragment.binding.chatSelect.getTempValue());
                fragment.binding.saveButton.showLoading();
                ((ApiClient) ((AppComponent) MyApp.getApiClient().services).apiClient).updateBooth(fragment.getContext(), booth,
                        new BoothImageCallback(fragment, 3), new BoothImageCallback(fragment, 3));
                return;
            }
            default:
                new ActionDialog(CollectionUtils.toList(SelectionHelper.chatStatusItems()), new BoothImageCallback(fragment, 4))
                        .showDialog(fragment.getParentFragmentManager(), "انتخاب وضعیت گفتگوی آنلاین");
        }
    }
}
