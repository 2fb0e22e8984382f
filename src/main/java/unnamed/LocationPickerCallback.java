/*
 * Handles three outcomes for the booth edit fragment: a location picker result, a failed request
 * and a successful one, each updating the fragment's binding.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Location;

public final class LocationPickerCallback implements OptionsListener<Object>, ErrorCallback, SuccessCallback {
    public final BoothEditFragment fragment;

    public LocationPickerCallback(BoothEditFragment that) {
        fragment = that;
    }

    @Override
    public void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        // Only a result carrying the "location" extra changes anything; the booth is updated
        // first, and the shown values are then read back from it.
        if (MyApp.getMessageHelper().hasExtra(result, "location")) {
            Location location = (Location) result.getData().getSerializableExtra("location");
            fragment.booth.setLocation(location.getLatLng());
            fragment.booth.setAddress(location.getAddress());
            ((SelectDialogBox) fragment.binding.locationBox).setValueAndNotify(fragment.booth.getLocation().getLatLongString());
            ((TextInput) fragment.binding.addressInput).setTextAndNotify(fragment.booth.getAddress());
        }
    }

    /**
     * Both request outcomes stop the submit button's loading state.
     */
    @Override
    public void onError(String message) {
        ((ProgressButton) fragment.binding.submitButton).hideLoading();
    }

    @Override
    public void onResponse(JsonResponse json) {
        ((ProgressButton) fragment.binding.submitButton).hideLoading();
        // The toast text is the response's "message" field.
        MyApp.getMessageHelper().showToast(fragment.getContext(), json.get("message").asString());
    }
}
