/*
 * Ties a ProfileEditor to pickers, the network and activity results. Network callbacks always hide
 * the submit button's loading state, and a success also toasts the response's "message". A picked
 * option writes its id and title into the active chat selector. type matters only for activity
 * results, which copy a chosen city into the city selector and the profile, or apply a picked
 * header or logo image and stamp its modification time.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;

import java.util.Objects;

public final class ProfileEditCallback implements OptionsListener, ActionListener, SuccessCallback, ErrorCallback {
    // 0: city picked, 1: header image picked, otherwise logo image picked.
    public final int type;
    /**
     * Editor whose binding, profile and changed flag the callbacks update.
     */
    public final ProfileEditor editor;

    public ProfileEditCallback(ProfileEditor profileEditor, int i) {
        this.type = i;
        this.editor = profileEditor;
    }

    @Override
    public final void onError(String str) {
        // Only stops the loading state. The error text is not shown.
        this.editor.binding.submitButton.hideLoading();
    }

    @Override
    public final void onResponse(JsonResponse jsonResponse) {
        ProfileEditor profileEditor = this.editor;
        profileEditor.binding.submitButton.hideLoading();
        // Throws if the response has no "message" member.
        MyApp.getMessageHelper().showToast(profileEditor.getContext(), jsonResponse.get("message").getAsString());
    }

    @Override
    public final void onItemSelected(ItemModel itemModel) {
        ProfileEditor profileEditor = this.editor;
        // The option's id is kept as the hidden value and its title as the shown value.
        profileEditor.binding.activeChatSelector.setTempValue(itemModel.id);
        profileEditor.binding.activeChatSelector.setValueAndNotify(itemModel.title);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                ProfileEditor profileEditor = this.editor;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = ProfileEditor.DEFAULT_MODE;
                Objects.requireNonNull(profileEditor);
                // Acts only if the result carries a "city" extra. Otherwise the selector and the
                // profile stay as they were.
                if (MyApp.getMessageHelper().hasResultExtra(activityResult, "city")) {
                    City city = (City) activityResult.getData().getSerializableExtra("city");
                    // The selector takes the id cast to int, while the whole City object goes onto
                    // the profile below.
                    profileEditor.binding.citySelect.setTempValue((int) city.getId());
                    profileEditor.binding.citySelect.setValueAndNotify(city.getName());
                    profileEditor.profile.setCityModel(city);
                    return;
                }
                return;
            case 1:
                ProfileEditor profileEditor2 = this.editor;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = ProfileEditor.DEFAULT_MODE;
                Objects.requireNonNull(profileEditor2);
                if (MyApp.getMessageHelper().isResultOk(activityResult2)) {
                    // Header and logo share applyPickedImage and differ only in the target view
                    // and the code passed: 2 for the header and 1 for the logo.
                    ImageUtils.applyPickedImage(profileEditor2.getContext(), profileEditor2.profile, activityResult2, profileEditor2.binding.headerImage, 2);
                    // Stamps the header with the helper's current time. The logo branch does the
                    // same for the logo.
                    profileEditor2.profile.setHeaderLastModified(MyApp.getMessageHelper().now());
                    // Marks the editor as changed. It is set only when the result is OK.
                    profileEditor2.changed = true;
                    return;
                }
                return;
            default:
                ProfileEditor profileEditor3 = this.editor;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i3 = ProfileEditor.DEFAULT_MODE;
                Objects.requireNonNull(profileEditor3);
                if (MyApp.getMessageHelper().isResultOk(activityResult3)) {
                    ImageUtils.applyPickedImage(profileEditor3.getContext(), profileEditor3.profile, activityResult3, profileEditor3.binding.logoImage, 1);
                    profileEditor3.profile.setLogoLastModified(MyApp.getMessageHelper().now());
                    profileEditor3.changed = true;
                    return;
                }
                return;
        }
    }
}
