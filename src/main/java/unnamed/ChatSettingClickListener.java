/*
 * Routes clicks on a BoothDetailsFragment's chat-settings screen to one of five actions picked by
 * the action code: pick an image, open the city selector, submit the form, or choose a chat
 * status. Pickers go through the fragment's activity-result launchers, so their results arrive
 * later in the fragment's result handlers, not here. The submit request and the status dialog
 * report back to ChatSettingCallback objects on the same fragment, told apart by codes 3, 4 and 5.
 */
package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;

import java.util.List;

public final class ChatSettingClickListener implements View.OnClickListener {

    public final int action;
    public final BoothDetailsFragment owner;

    public ChatSettingClickListener(BoothDetailsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Actions 0 and 1 use different launchers, so each picked image reaches its own result
            // handler: the second launcher's takes the header image, the third's the logo, the
            // first's the city.
            case 0:
                // Both image actions build the same intent with false; only the receiving launcher
                // differs.
                owner.secondLauncher.launch(MyApp.getIntentHelper().pickImageIntent(false));
                break;
            case 1:
                owner.thirdLauncher.launch(MyApp.getIntentHelper().pickImageIntent(false));
                break;
            case 2:
                // The city selector intent carries the extra named displayDefaultItem set to
                // false.
                owner.firstLauncher.launch(MyApp.getIntentHelper().activityIntent(owner.getActivity(),
                        CitySelectorActivity.class, "displayDefaultItem", false));
                break;
            case 3:
                // All form fields are copied into the booth before submitting, so the request
                // carries what is on screen.
                owner.booth.setTitle(owner.binding.titleInput.getString());
                owner.booth.setSubTitle(owner.binding.subTitleInput.getString());
                owner.booth.setMessage(owner.binding.messageInput.getString());
                owner.booth.setDescription(owner.binding.descriptionInput.getString());
                owner.booth.setActiveChat(owner.binding.activeChatSwitch.getTempValue());
                // The loading state is shown before the update is sent. The service gets two
                // callbacks, coded 3 and 4, one for each path it may take when the request
                // finishes.
                owner.binding.submitButton.showLoading();
                ((PanelApiService) ((PanelServices) MyApp.getInstance().panelServices).boothService)
                        .updateChatSettings(owner.getContext(), owner.booth,
                                new ChatSettingCallback(owner, 3), new ChatSettingCallback(owner, 4));
                break;
            // Any action code above 3, or a negative one, lands here. The chat status items are
            // turned into a list and shown in a SelectionDialog, and the chosen item goes to a
            // callback coded 5.
            default: {
                List list = CollectionUtils.toList(SelectionHelper.chatStatusItems());
                ChatSettingCallback callback = new ChatSettingCallback(owner, 5);
                new SelectionDialog(list, callback).showDialog(owner.getParentFragmentManager(),
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0636\u0639\u06cc\u062a \u06af\u0641\u062a\u06af\u0648\u06cc \u0622\u0646\u0644\u0627\u06cc\u0646");
                break;
            }
        }
    }
}
