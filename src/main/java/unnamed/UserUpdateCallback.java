package unnamed;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;

/**
 * Both outcomes of saving the booth owner's bank details (UserInfoFragment): the save button
 * stops loading and the reply's message shows; the user the reply holds replaces the booth's.
 */
public final class UserUpdateCallback implements SuccessCallback, ErrorCallback {
    public final UserInfoFragment fragment;

    public UserUpdateCallback(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JsonResponse response) {
        fragment.binding.saveButton.hideLoading();
        MyApp.getMessageHelper().showMessage(fragment.getContext(), response.get("message").asString());
        if (response.get("status").asBoolean() && response.has("data")) {
            User user = (User) MyApp.getMessageHelper().fromJson(response.get("data"), User.class);
            if (user != null) {
                fragment.booth.setUser(user);
            }
        }
    }

    @Override
    public void onError(String message) {
        fragment.binding.saveButton.hideLoading();
    }
}
