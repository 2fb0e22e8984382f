/*
 * Answers the booth registration screen's requests and its selection dialog, choosing behaviour by
 * the type fixed at construction. For type 0, a response with a passing status fills the
 * activity's package list. Any other type treats the response as the registration result: it shows
 * the server message and, on success, copies the name and national code from the booth's user into
 * the stored session user, then navigates to the booth management screen. Selections either set
 * the state box and reset the city box (type 4), or set the city box.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ErrorCallback;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.SelectClickListener;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class BoothRegisterCallback implements SuccessCallback, ErrorCallback, ActionListener {
    // Selects which request or selection this shared callback answers.
    public final int type;
    public final BoothRegisterActivity activity;

    public BoothRegisterCallback(BoothRegisterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        BoothRegisterActivity activity;
        switch (type) {
            case 0:
                activity = this.activity;
                // The boolean returned for the status key decides whether the data array is
                // parsed.
                boolean loaded = UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, response, "status");
                if (loaded) {
                    // If the status check fails, packages keeps its previous value.
                    activity.packages = (List) MyApp.getMessageHelper().fromJsonType(response.get("data").toJsonString(), new TypesListToken(activity).getType());
                }
                break;
            default:
                activity = this.activity;
                ((ProgressButton) activity.binding.progressButton).hideLoading();
                MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
                // Status is read only after the button is reset and the message is shown, so the
                // server's message appears for both outcomes.
                boolean success = response.get("status").asBoolean();
                if (success) {
                    // The session user is fetched, changed and saved back, so the stored name and
                    // national code match what was just registered.
                    User user = MyApp.getUserSessionManager(activity).getUser();
                    user.setName(activity.booth.getUser().getName());
                    user.setNationalCode(activity.booth.getUser().getNationalCode());
                    MyApp.getUserSessionManager(activity).saveUser(user);
                    MyApp.getMessageHelper().navigate(activity, BoothsManageActivity.class, true);
                }
        }

    }

    @Override
    public final void onError(String message) {
        // Only type 1 stops the toolbar progress here; every other type, type 0 included, hides
        // the progress button's loading state.
        switch (type) {
            case 1:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                break;
            default:
                ((ProgressButton) activity.binding.progressButton).hideLoading();
        }

    }

    @Override
    public final void onItemSelected(ItemModel item) {
        BoothRegisterActivity activity;
        // Type 4 handles picking the booth type: the package box is emptied and offers that
        // type's packages. Any other type records the picked package.
        switch (type) {
            case 4:
                activity = this.activity;
                ((SelectDialogBox) activity.binding.stateSelect).setTempValue(item.id);
                ((SelectDialogBox) activity.binding.stateSelect).setValueAndNotify(item.title);
                // The chosen state's title is kept for the city box's new click listener, created
                // with mode 8, so the next click on the city box is handled with this state's
                // title.
                String stateTitle = item.title;
                ((SelectDialogBox) activity.binding.citySelect).setTempValue(-1);
                ((SelectDialogBox) activity.binding.citySelect).setValueAndNotify("");
                ((SelectDialogBox) activity.binding.citySelect).setOnClickListener(new SelectClickListener(activity, stateTitle, 8));
                break;
            default:
                // A pick under any type other than 4 lands here and only sets the city box's id
                // and title; the state box is left as it was.
                activity = this.activity;
                ((SelectDialogBox) activity.binding.citySelect).setTempValue(item.id);
                ((SelectDialogBox) activity.binding.citySelect).setValueAndNotify(item.title);
        }

    }
}
