/*
 * Handles callbacks for a user profile fragment: save request success and failure, image results,
 * and choices made in option lists. Each instance holds the fragment and a kind fixed at
 * construction. onActivityResult runs the picked-image branch for kind 0 and the captured-image
 * branch for any other kind. onItemSelected has branches for kinds 4 and 5 and treats any other
 * kind as the primary select. Both response methods ignore kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.DataPart;
import ir.sellera.shahrinja.Models.User;

import java.util.Objects;

/**
 * One class serves several callbacks; kind chooses the branch in onActivityResult and
 * onItemSelected.
 */
public final class ProfileResponseHandler implements ActionListener, SuccessCallback, ErrorCallback, OptionsListener<Object> {
    public final UserProfileFragment fragment;
    public final int kind;

    public ProfileResponseHandler(UserProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * On failure only the save button's loading indicator is hidden; the message is not shown.
     */
    @Override
    public final void onError(String message) {
        ((ProgressButton) this.fragment.binding.saveButton).hideLoading();
    }

    @Override
    public final void onResponse(JsonResponse response) {
        // The server's message is shown whatever the status. Only a true status replaces
        // fragment.user with the Gson-parsed "user" object and saves it to the session, so a false
        // status leaves the local user unchanged.
        UserProfileFragment fragment = this.fragment;
        ((ProgressButton) fragment.binding.saveButton).hideLoading();
        MyApp.getMessageHelper().showMessage(fragment.getContext(), response.get("message").getAsString());
        if (response.get("status").getAsBoolean()) {
            fragment.user = (User) new com.google.gson.Gson().fromJson(response.get("user").getAsJsonObject(), User.class);
            MyApp.getUserSessionManager(fragment.getContext()).saveUser(fragment.user);
        }
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (kind) {
            case 0: {
                UserProfileFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) value;
                int noId = UserProfileFragment.NO_ID;
                Objects.requireNonNull(fragment);
                if (MyApp.getMessageHelper().isPickSuccessful(result)) {
                    // The picked image comes from the result's data and is decoded with size
                    // arguments 600 and 600, while the capture branch uses 600 and 800.
                    Bitmap bitmap = MyApp.getAuthHelper().decodeScaledBitmap(fragment.getContext(), result.getData(), 600, 600);
                    ((ImageView) fragment.binding.avatarImage).setImageBitmap(bitmap);
                    // The decoded bitmap is turned back into bytes and attached as "avatar.png";
                    // then the avatar timestamp is set to now and skipAvatarLoad is raised.
                    fragment.user.setImageFile(new DataPart("avatar.png", MyApp.getMessageHelper().bitmapToBytes(bitmap)));
                    fragment.user.setAvatarLastModified(MyApp.getMessageHelper().currentTimestamp());
                    fragment.skipAvatarLoad = true;
                }
                break;
            }

            default: {
                UserProfileFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) value;
                int noId = UserProfileFragment.NO_ID;
                Objects.requireNonNull(fragment);
                if (MyApp.getMessageHelper().isCaptureSuccessful(result)) {
                    // Here the image is read from the Uri held in pendingState, which openCamera
                    // received in onItemSelected, and nothing happens if pendingState is empty.
                    if (!fragment.pendingState.isEmpty()) {
                        Bitmap bitmap = MyApp.getAuthHelper().decodeScaledBitmap(fragment.getContext(), (Uri) fragment.pendingState.value, 600, 800);
                        ((ImageView) fragment.binding.avatarImage).setImageBitmap(bitmap);
                        fragment.user.setImageFile(new DataPart("avatar.png", MyApp.getMessageHelper().bitmapToBytes(bitmap)));
                        fragment.user.setAvatarLastModified(MyApp.getMessageHelper().currentTimestamp());
                        fragment.skipAvatarLoad = true;
                        fragment.pendingState.value = null;
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onItemSelected(ItemModel itemModel) {
        switch (kind) {
            // Kind 4 copies the chosen item's id and title into the secondary select, as the
            // default branch does for the primary one.
            case 4: {
                UserProfileFragment fragment = this.fragment;
                ((SelectDialogBox) fragment.binding.secondarySelect).setTempValue(itemModel.id);
                ((SelectDialogBox) fragment.binding.secondarySelect).setValueAndNotify(itemModel.title);
                break;
            }

            case 5: {
                UserProfileFragment fragment = this.fragment;
                int noId = UserProfileFragment.NO_ID;
                Objects.requireNonNull(fragment);
                // Item id 0 opens the camera with pendingState, which the capture branch of
                // onActivityResult later reads; id 1 launches the gallery intent through
                // pickImageLauncher; any other id does nothing.
                int resultCode = itemModel.id;
                if (resultCode != 0) {
                    if (resultCode == 1) {
                        fragment.pickImageLauncher.launch(MyApp.getMessageHelper().galleryIntent(false));
                    }
                } else {
                    MyApp.getMessageHelper().openCamera(fragment.getActivity(), fragment.pendingState, fragment.pickFileLauncher);
                }
                break;
            }

            default: {
                UserProfileFragment fragment = this.fragment;
                ((SelectDialogBox) fragment.binding.primarySelect).setTempValue(itemModel.id);
                ((SelectDialogBox) fragment.binding.primarySelect).setValueAndNotify(itemModel.title);
                break;
            }
        }
    }
}
