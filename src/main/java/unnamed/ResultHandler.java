/*
 * Handles results that come back to ProfileEditFragment: activity results from pickers, the submit
 * request's error or response, and a choice from an options list. kind selects the activity result
 * handled: 0 a picked city, 1 the header image, any other kind the logo image. Image results put
 * the picked image into the profile, stamp its last-modified time and set the fragment's changed
 * flag. The submit callbacks stop the submit button's loading state.
 */
package unnamed;

import android.widget.ImageView;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;

import java.util.Objects;

public final class ResultHandler implements OptionsListener, ActionListener<ActionResult>, ErrorCallback, ResponseCallback {
    public final int kind;
    public final ProfileEditFragment host;

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileEditFragment fragment = this.host;
                ActivityResult activityResult = (ActivityResult) obj;
                int mode = ProfileEditFragment.MODE;
                Objects.requireNonNull(fragment);
                // A result is applied only when it carries a city extra. The select box takes the
                // city's id as its value and its name as shown text, and the profile stores the
                // whole City.
                if (MyApp.getMessageHelper().isResultWithExtra(activityResult, "city")) {
                    City city = (City) activityResult.getData().getSerializableExtra("city");
                    ((SelectDialogBox) fragment.binding.citySelect).setTempValue((int) city.getId());
                    ((SelectDialogBox) fragment.binding.citySelect).setValueAndNotify(city.getName());
                    fragment.profile.setCityModel(city);
                    return;
                }
                return;
            case 1:
                ProfileEditFragment fragment2 = this.host;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int mode2 = ProfileEditFragment.MODE;
                Objects.requireNonNull(fragment2);
                // A failed or cancelled pick leaves the header image, its timestamp and the
                // changed flag as they were.
                if (MyApp.getMessageHelper().isResultOk(activityResult2)) {
                    AppUtils.applyPickedImage(fragment2.getContext(), fragment2.profile, activityResult2, (ImageView) fragment2.binding.headerImage, 2);
                    fragment2.profile.setHeaderLastModified(MyApp.getMessageHelper().getCurrentTime());
                    // The changed flag is set only after the image and its timestamp have been
                    // applied.
                    fragment2.changed = true;
                    return;
                }
                return;
            default:
                ProfileEditFragment fragment3 = this.host;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int mode3 = ProfileEditFragment.MODE;
                Objects.requireNonNull(fragment3);
                if (MyApp.getMessageHelper().isResultOk(activityResult3)) {
                    AppUtils.applyPickedImage(fragment3.getContext(), fragment3.profile, activityResult3, (ImageView) fragment3.binding.logoImage, 1);
                    fragment3.profile.setLogoLastModified(MyApp.getMessageHelper().getCurrentTime());
                    fragment3.changed = true;
                    return;
                }
                return;
        }
    }

    /**
     * An error only ends the loading state; the message argument is not shown.
     */
    @Override
    public final void onError(String message) {
        ((ProgressButton) this.host.binding.submitButton).hideLoading();
    }

    @Override
    public final void handleResponse(JsonResponse jsonResponse) {
        ProfileEditFragment fragment = this.host;
        ((ProgressButton) fragment.binding.submitButton).hideLoading();
        // The response must contain a message field, whose text is shown to the user.
        MyApp.getMessageHelper().showMessage(fragment.getContext(), jsonResponse.get("message").getAsString());
    }

    @Override
    public final void onItemSelected(ActionResult actionResult) {
        ProfileEditFragment fragment = this.host;
        ((SelectDialogBox) fragment.binding.activeChatSelector).setTempValue(actionResult.id);
        ((SelectDialogBox) fragment.binding.activeChatSelector).setValueAndNotify(actionResult.title);
    }

    public ResultHandler(ProfileEditFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
