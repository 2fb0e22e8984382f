/*
 * Serves ContactInfoFragment in three modes: mode 0 starts the location picker, mode 1 sends the
 * form, and mode 2 takes the picker's result and the server's reply or failure. The fragment's
 * user object is the shared state: the form writes into it before sending, the picker writes into
 * it directly, and the session copy is replaced only after a successful save.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;

/**
 * Clicks, the location pick and the save reply of ContactInfoFragment. As a click listener, mode 0
 * opens the location picker at the user's location and any other mode copies the form into the
 * user and saves it.
 */
public final class ContactInfoCallback implements View.OnClickListener, OptionsListener<Object>, SuccessCallback, ErrorCallback {
    public final ContactInfoFragment fragment;
    public final int mode;

    public ContactInfoCallback(ContactInfoFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                Location location = new Location();
                // The picker starts from the user's current point and address.
                location.setLatLng(fragment.user.getLocation());
                location.setAddress(fragment.user.getAddress());
                fragment.locationLauncher.launch(MyApp.getMessageHelper().createIntent(fragment.getActivity(), LocationSelectActivity.class, "location", location));
                return;
            default:
                // The user is changed before the request is sent, so after a failed save the
                // fragment's user still holds the edited values, though the session does not.
                fragment.user.setLocation(MyApp.getMessageHelper().parseLocation(((SelectDialogBox) fragment.binding.locationBox).getString()));
                fragment.user.setAddress(((TextInput) fragment.binding.addressInput).getString());
                fragment.user.setInstagramId(((TextInput) fragment.binding.instagramInput).getString());
                fragment.user.setTelegramId(((TextInput) fragment.binding.telegramInput).getString());
                fragment.user.setWhatsAppNumber(((TextInput) fragment.binding.whatsappInput).getString());
                ((ProgressButton) fragment.binding.actionButton).showLoading();
                ((ApiClientPools) MyApp.getApiClient().accountServices).userApi.sendMultipart(fragment.getContext(),
                        "https://app.example/api/client/v1/user/update", fragment.user.toMapString(), fragment.user.toMapDataPart(),
                        new ContactInfoCallback(fragment, 2), new ContactInfoCallback(fragment, 2));
        }
    }

    /**
     * The picked location and its address replace the form's values; they are saved with the
     * next save.
     */
    @Override
    public void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        // A result without a "location" extra leaves both the user and the form unchanged.
        if (MyApp.getMessageHelper().hasExtra(result, "location")) {
            Location location = (Location) result.getData().getSerializableExtra("location");
            fragment.user.setLocation(location.getLatLng());
            // The form is refreshed from the user, so the box shows the picked point in the same
            // text form the fragment uses when it first fills the box.
            fragment.user.setAddress(location.getAddress());
            ((SelectDialogBox) fragment.binding.locationBox).setValueAndNotify(fragment.user.getLocation().getLatLongString());
            ((TextInput) fragment.binding.addressInput).setTextAndNotify(fragment.user.getAddress());
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        ((ProgressButton) fragment.binding.actionButton).hideLoading();
        // The server's message is shown whether or not the save succeeded; only a true "status"
        // stores the edited user in the session.
        MyApp.getMessageHelper().showToast(fragment.getContext(), response.get("message").asString());
        if (response.get("status").asBoolean()) {
            MyApp.getUserSessionManager(fragment.getContext()).saveUser(fragment.user);
        }
    }

    /**
     * A failure only ends the button's loading state; no message is shown and the user keeps its
     * edits.
     */
    @Override
    public void onError(String message) {
        ((ProgressButton) fragment.binding.actionButton).hideLoading();
    }
}
