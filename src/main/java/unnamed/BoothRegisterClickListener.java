/*
 * Handles taps on the booth registration screen, with the type fixed at construction choosing the
 * action: type 0 shows a selection dialog, type 1 launches the city picker through the activity's
 * result launcher, and any other value copies the form into the activity's booth and submits it.
 * Every branch reads and writes state owned by the activity, so the listener keeps no data of its
 * own beyond the type and the activity.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterCallback;

import java.util.HashMap;

public final class BoothRegisterClickListener implements View.OnClickListener {
    /**
     * Set once at construction and read on every click to pick the branch.
     */
    public final int type;
    public final BoothRegisterActivity activity;

    @Override
    public final void onClick(View view) {
        BoothRegisterActivity boothRegisterActivity = this.activity;
        // Any type other than 0 and 1, negative values included, falls to the submit branch.
        switch (this.type) {
            case 0:
                // The dialog's items are keyed by the strings "0" to "3", each mapped to
                // PriceFormatter's result for that index. The pick comes back to a
                // BoothRegisterCallback of kind 4 on the same activity.
                HashMap hashMap = new HashMap();
                hashMap.put("0", PriceFormatter.format(0));
                hashMap.put("1", PriceFormatter.format(1));
                hashMap.put("2", PriceFormatter.format(2));
                hashMap.put("3", PriceFormatter.format(3));
                new ActionDialog(ItemModel.fromMap(hashMap), new BoothRegisterCallback(boothRegisterActivity, 4)).show(boothRegisterActivity.getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0648\u0639 \u063a\u0631\u0641\u0647");
                return;
            case 1:
                // The displayDefaultItem flag is passed as false. The picked city returns through
                // resultLauncher.
                boothRegisterActivity.resultLauncher.launch(MyApp.getMessageHelper().createIntent(boothRegisterActivity, CitySelectorActivity.class, "displayDefaultItem", Boolean.FALSE));
                return;
            default:
                // Type and package id take each select box's temp value rather than its shown
                // text, while title, name and national code take the text inputs' strings.
                boothRegisterActivity.booth.setType(((SelectDialogBox) boothRegisterActivity.binding.typeBox).getTempValue());
                boothRegisterActivity.booth.setTitle(((TextInput) boothRegisterActivity.binding.titleInput).getString());
                boothRegisterActivity.booth.getPackageModel().setId(((SelectDialogBox) boothRegisterActivity.binding.packageBox).getTempValue());
                boothRegisterActivity.booth.getUser().setName(((TextInput) boothRegisterActivity.binding.nameInput).getString());
                boothRegisterActivity.booth.getUser().setNationalCode(((TextInput) boothRegisterActivity.binding.nationalCodeInput).getString());
                ((ProgressButton) boothRegisterActivity.binding.submitButton).showLoading();
                // The booth goes out as two maps, one from toMapString and one from toMapDataPart.
                // Two BoothRegisterCallback objects, built with kinds 2 and 3, are passed in that
                // order after them.
                RequestClient apiClient = (ApiClient) ((AppComponent) MyApp.getApiClient().services).apiClient;
                Booth booth = boothRegisterActivity.booth;
                BoothRegisterCallback boothRegisterCallback = new BoothRegisterCallback(boothRegisterActivity, 2);
                BoothRegisterCallback errorCallback = new BoothRegisterCallback(boothRegisterActivity, 3);
                apiClient.sendMultipart(boothRegisterActivity, "https://marketplace.example/api/booth/v1/booth/store", booth.toMapString(), booth.toMapDataPart(), boothRegisterCallback, errorCallback);
                return;
        }
    }

    public BoothRegisterClickListener(BoothRegisterActivity boothRegisterActivity, int type) {
        this.type = type;
        this.activity = boothRegisterActivity;
    }
}
