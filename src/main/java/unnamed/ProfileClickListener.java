package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;

/**
 * Type 0 opens the location picker. Any other value copies the form into the booth and saves it.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int type;
    public final BoothEditFragment fragment;

    @Override
    public final void onClick(View view) {
        BoothEditFragment boothEditFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The picker starts from the booth's current coordinates and address. Its result
                // comes back through imageLauncher.
                Location location = new Location();
                location.setLatLng(boothEditFragment.booth.getLocation());
                location.setAddress(boothEditFragment.booth.getAddress());
                boothEditFragment.imageLauncher.launch(MyApp.getMessageHelper().createIntent(boothEditFragment.getActivity(), LocationSelectActivity.class, "location", location));
                return;
            default:
                // Every field is copied into the booth before the request, so the request sends
                // exactly what was typed. The location is parsed from the location box's text.
                boothEditFragment.booth.setPhone(((TextInput) boothEditFragment.binding.phoneInput).getString());
                boothEditFragment.booth.setLocation(MyApp.getMessageHelper().parseLocation(((SelectDialogBox) boothEditFragment.binding.locationBox).getString()));
                boothEditFragment.booth.setAddress(((TextInput) boothEditFragment.binding.addressInput).getString());
                boothEditFragment.booth.setInstagram(((TextInput) boothEditFragment.binding.instagramInput).getString());
                boothEditFragment.booth.setWebsite(((TextInput) boothEditFragment.binding.websiteInput).getString());
                boothEditFragment.booth.setTelegram(((TextInput) boothEditFragment.binding.telegramInput).getString());
                boothEditFragment.booth.setWhatsapp(((TextInput) boothEditFragment.binding.whatsappInput).getString());
                ((ProgressButton) boothEditFragment.binding.saveButton).showLoading();
                ((ApiClient) ((ServiceContainer) MyApp.getApiClient().services).apiClient).updateBooth(boothEditFragment.getContext(), boothEditFragment.booth, new LocationPickerCallback(boothEditFragment), new LocationPickerCallback(boothEditFragment));
                return;
        }
    }

    public ProfileClickListener(BoothEditFragment boothEditFragment, int type) {
        this.type = type;
        this.fragment = boothEditFragment;
    }
}
