/*
 * Handles clicks on the chat-settings fragment, and the opcode fixed at construction chooses the
 * action. Opcode 3 copies the form into the fragment's profile and sends it through the booth API
 * update call. Opcodes 0 and 1 launch an image pick intent through the logo or cover launcher, and
 * 2 opens CitySelectorActivity through cityLauncher. Any other value shows a chat-status choice
 * dialog. Results come back to the fragment through its launchers or through ProfileEditCallback
 * instances built with numeric flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;

import java.util.List;
import java.util.Objects;

public final class ChatSettingsClickListener implements View.OnClickListener {
    public final int opcode;
    public final ChatSettingsFragment fragment;

    public ChatSettingsClickListener(ChatSettingsFragment fragment, int opcode) {
        this.opcode = opcode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChatSettingsFragment fragment = this.fragment;
        switch (opcode) {
            case 3:
                // Form values are written into profile before startLoading and the request, so the
                // update sends what is on screen.
                fragment.profile.setTitle(fragment.binding.titleInput.getString());
                fragment.profile.setSubTitle(fragment.binding.subTitleInput.getString());
                fragment.profile.setMessage(fragment.binding.messageInput.getString());
                fragment.profile.setDescription(fragment.binding.descriptionInput.getString());
                fragment.profile.setActiveChat(fragment.binding.activeChatSelector.getTempValue());
                fragment.binding.submitButton.startLoading();
                // The booth API client is read again from the app component on each click.
                ApiClient client = (ApiClient)((AppComponent)MyApp.getApiClient().components).boothApi;
                Context contextRef = fragment.getContext();
                // The callbacks built with flags 4 and 5 are passed as the last two arguments of
                // update.
                ProfileEditCallback successListener = new ProfileEditCallback(fragment, 4);
                ProfileEditCallback errorListener = new ProfileEditCallback(fragment, 5);
                client.update(contextRef, fragment.profile, successListener, errorListener);
                break;
            case 2:
                Class activityClass = CitySelectorActivity.class;
                MessageHelper helper = MyApp.getMessageHelper();
                // Passes displayDefaultItem with Boolean.FALSE to createIntent; the picked city
                // comes back through cityLauncher.
                Intent intent2 = helper.createIntent(fragment.getActivity(), activityClass, "displayDefaultItem", Boolean.FALSE);
                fragment.cityLauncher.launch(intent2);
                return;
            case 0:
                // Same createPickIntent(false) call as opcode 1; only the launcher differs, logo
                // here and cover there.
                fragment.logoPickLauncher.launch(MyApp.getMessageHelper().createPickIntent(false));
                break;
            default:
                int defaultType = ChatSettingsFragment.DEFAULT_TYPE;
                Objects.requireNonNull(fragment);
                // The callback built with flag 3 handles the status picked in the dialog, whose
                // items come from ListUtils.chatStatuses.
                ProfileEditCallback callback = new ProfileEditCallback(fragment, 3);
                List<ItemModel> data = ItemModel.fromList(ListUtils.chatStatuses());
                ActionDialog actionDialog = new ActionDialog(data, callback);
                FragmentManager manager = fragment.getParentFragmentManager();
                actionDialog.display(manager, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0636\u0639\u06cc\u062a \u06af\u0641\u062a\u06af\u0648\u06cc \u0622\u0646\u0644\u0627\u06cc\u0646");
                return;
            case 1:
                fragment.coverPickLauncher.launch(MyApp.getMessageHelper().createPickIntent(false));
                break;
        }
    }
}
