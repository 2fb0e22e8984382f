/*
 * Serves taps on two screens, a booth edit fragment and a user profile fragment, with each
 * constructor setting one and leaving the other null. onClick checks the profile fragment first
 * and hands off to onProfileClick; otherwise the type picks between launching the location picker
 * and saving the booth. Both save paths copy form fields into the model held by the fragment, show
 * loading on the button and send the model through the app's API client with callbacks bound to
 * the same fragment.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Type 0 opens the location picker. Any other value copies the form into the booth and saves it.
 * Built for UserProfileFragment instead, it serves the personal info form: 0 the online chat
 * choice, 1 the mobile visibility choice, 2 the photo source choice, 3 saving the form.
 */
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Set at construction; which values mean what depends on which fragment is set.
     */
    public final int type;
    public final BoothEditFragment fragment;
    public final UserProfileFragment profileFragment;

    @Override
    public final void onClick(View view) {
        // profileFragment is non-null only after the UserProfileFragment constructor, so it alone
        // decides which screen's branches apply.
        if (this.profileFragment != null) {
            onProfileClick(this.profileFragment);
            return;
        }
        BoothEditFragment boothEditFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The picker starts from the booth's current location and address, wrapped in a
                // new Location passed under the key location; the result comes back through
                // imageLauncher.
                Location location = new Location();
                location.setLatLng(boothEditFragment.booth.getLocation());
                location.setAddress(boothEditFragment.booth.getAddress());
                boothEditFragment.imageLauncher.launch(MyApp.getMessageHelper().createIntent(boothEditFragment.getActivity(), LocationSelectActivity.class, "location", location));
                return;
            default:
                boothEditFragment.booth.setPhone(((TextInput) boothEditFragment.binding.phoneInput).getString());
                // The location box's shown text is parsed back into a location, so that text must
                // be in a form parseLocation reads.
                boothEditFragment.booth.setLocation(MyApp.getMessageHelper().parseLocation(((SelectDialogBox) boothEditFragment.binding.locationBox).getString()));
                boothEditFragment.booth.setAddress(((TextInput) boothEditFragment.binding.addressInput).getString());
                boothEditFragment.booth.setInstagram(((TextInput) boothEditFragment.binding.instagramInput).getString());
                boothEditFragment.booth.setWebsite(((TextInput) boothEditFragment.binding.websiteInput).getString());
                boothEditFragment.booth.setTelegram(((TextInput) boothEditFragment.binding.telegramInput).getString());
                boothEditFragment.booth.setWhatsapp(((TextInput) boothEditFragment.binding.whatsappInput).getString());
                ((ProgressButton) boothEditFragment.binding.saveButton).showLoading();
                ((ApiClient) ((AppComponent) MyApp.getApiClient().services).apiClient).updateBooth(boothEditFragment.getContext(), boothEditFragment.booth, new LocationPickerCallback(boothEditFragment), new LocationPickerCallback(boothEditFragment));
                return;
        }
    }

    public ProfileClickListener(BoothEditFragment boothEditFragment, int type) {
        this.type = type;
        this.fragment = boothEditFragment;
        this.profileFragment = null;
    }

    /**
     * Leaves fragment null, so onClick always routes to onProfileClick.
     */
    public ProfileClickListener(UserProfileFragment userProfileFragment, int type) {
        this.type = type;
        this.fragment = null;
        this.profileFragment = userProfileFragment;
    }

    /**
     * The choices report to ProfileResponseHandler: the chat choice to kind 3 (the first select
     * box), the visibility choice to kind 4 (the second), the photo source to kind 5. The save
     * reply goes to kind 6.
     */
    private void onProfileClick(UserProfileFragment profile) {
        switch (this.type) {
            case 0:
                // Types 0 and 1 both list chatStatusItems; only the handler kind and the dialog
                // tag differ.
                new ActionDialog(CollectionUtils.toList(SelectionHelper.chatStatusItems()), new ProfileResponseHandler(profile, 3))
                        .showDialog(profile.getParentFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0636\u0639\u06cc\u062a \u06af\u0641\u062a\u06af\u0648\u06cc \u0622\u0646\u0644\u0627\u06cc\u0646");
                return;
            case 1:
                new ActionDialog(CollectionUtils.toList(SelectionHelper.chatStatusItems()), new ProfileResponseHandler(profile, 4))
                        .showDialog(profile.getParentFragmentManager(), "\u0646\u0645\u0627\u06cc\u0634 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644");
                return;
            case 2:
                // The two fixed labels are listed in this order, and the choice goes to a handler
                // of kind 5.
                new ActionDialog(ListUtils.toItems(new ArrayList<>(Arrays.asList("\u0627\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646", "\u0627\u0632 \u06af\u0627\u0644\u0631\u06cc"))), new ProfileResponseHandler(profile, 5))
                        .showDialog(profile.getParentFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633");
                return;
            default:
                // The form is copied into the user before the request, so the request sends what
                // is on screen.
                User user = profile.user;
                user.setName(((TextInput) profile.binding.nameInput).getString());
                user.setNationalCode(((TextInput) profile.binding.nationalCodeInput).getString());
                user.setEmail(((TextInput) profile.binding.emailInput).getString());
                user.setDescription(((TextInput) profile.binding.descriptionInput).getString());
                user.setEconomicCode(((TextInput) profile.binding.economicCodeInput).getString());
                // Chat and mobile visibility are sent as the select boxes' temp values, not their
                // shown text.
                user.setActiveChat(((SelectDialogBox) profile.binding.activeChatBox).getTempValue());
                user.setDisplayMobile(((SelectDialogBox) profile.binding.visibilityBox).getTempValue());
                ((ProgressButton) profile.binding.submitButton).showLoading();
                ((ApiClientPools) MyApp.getApiClient().accountServices).userApi.sendMultipart(profile.getContext(),
                        "https://app.example/api/client/v1/user/update", user.toMapString(), user.toMapDataPart(),
                        new ProfileResponseHandler(profile, 6), new ProfileResponseHandler(profile, 6));
        }
    }
}
