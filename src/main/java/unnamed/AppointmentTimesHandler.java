/*
 * Handles the reply to a DetailFormFragment's request for a clinic's appointment days. A good
 * reply stores the parsed days on the fragment's Clinic and rebuilds its view. A refused reply or
 * a network error ends with the dialog dismissed.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AppointmentTime;
import ir.sellera.shahrinja.Models.Clinic;

import java.util.ArrayList;

/**
 * The reply of the clinic's appointment times: the days become the dialog's tabs; a failure or a
 * refused reply shows the message and closes the dialog.
 */
public final class AppointmentTimesHandler implements SuccessCallback, ErrorCallback {
    public final DetailFormFragment fragment;

    public AppointmentTimesHandler(DetailFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        DetailFormFragment form = fragment;
        // Skips a reply that arrives after the dialog has left its activity, since requireContext
        // and the binding would not be usable then.
        if (!form.isAdded()) {
            return;
        }
        if (PriceFormatter.checkStatus((Loading) ((DisplayLocationBinding) form.binding).firstView, response, "status")) {
            // A null from parsing is stored as an empty list, so bindData still gets a list when
            // the data field is missing.
            ArrayList<AppointmentTime> times = (ArrayList<AppointmentTime>) MyApp.getMessageHelper().fromJson(response.get("data"),
                    new TypeToken<ArrayList<AppointmentTime>>() { }.getType());
            ((Clinic) form.item).setAppointmentTimes(times != null ? times : new ArrayList<>());
            form.bindData();
        } else {
            MyApp.getMessageHelper().showMessage(form.requireContext(), response.get("message").asString());
            form.dismiss();
        }
    }

    @Override
    public final void onError(String message) {
        DetailFormFragment form = fragment;
        if (!form.isAdded()) {
            return;
        }
        ((Loading) ((DisplayLocationBinding) form.binding).firstView).hide();
        form.dismiss();
    }
}
