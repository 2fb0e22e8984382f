package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Client.Activities.ProfileActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.AccountEditActivity;

/**
 * The profile screen's toolbar icons and its profile request, told apart by kind: 0 action icon
 * 2 (shares the profile), 1 action icon 1 (edits the signed-in user's own profile), 2 the reply
 * to the profile request, 3 its failure.
 */
public final class ProfileActionHandler implements ActionIcon1ClickListener, ActionIcon2ClickListener, SuccessCallback, ErrorCallback {
    public final ProfileActivity activity;
    public final int kind;

    public ProfileActionHandler(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        switch (kind) {
            case 0:
                MyApp.getMessageHelper().shareText(activity, "ارسال مشخصات کاربر", activity.user.getInfoForShare());
                return;
            default:
                MyApp.getMessageHelper().openActivity(activity, AccountEditActivity.class, "user", activity.user, false);
                return;
        }
    }

    /**
     * A true status shows the user in "data": its texts, avatar and the toolbar icons, the edit
     * icon only on the signed-in user's own profile. Otherwise the server's message is shown.
     */
    @Override
    public void onResponse(JsonResponse response) {
        activity.binding.loading.hide();
        if (!response.get("status").asBoolean()) {
            MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
            return;
        }
        activity.user = (User) MyApp.getMessageHelper().fromJson(response.get("data"), User.class);
        User user = activity.user;
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        MyApp.getMessageHelper().loadImage(activity, user.getAvatar(), user.getAvatarLastModified(), activity.binding.avatarImage);
        activity.binding.nameText.setValue(user.getName());
        // The phone is shown only when the user lets it be seen.
        activity.binding.phoneText.setValue(user.getMobile());
        activity.binding.phoneText.setVisibility(user.isDisplayMobile() ? View.VISIBLE : View.GONE);
        activity.binding.cityText.setValue(user.getCityModel().getStateAndCity());
        activity.binding.emailText.setValue(user.getEmail());
        activity.binding.registerDateText.setValue(user.getRegisterDate());
        boolean ownProfile = MyApp.getUserSessionManager(activity).getUser().getId() == user.getId();
        // The wallet and the edit icons belong to the signed-in user's own profile.
        PriceFormatter.setPrice(MyApp.getMessageHelper(), user.getWalletBalance(), "", activity.binding.walletText);
        activity.binding.walletText.setVisibility(ownProfile ? View.VISIBLE : View.GONE);
        activity.binding.editIcon.setVisibility(ownProfile ? View.VISIBLE : View.GONE);
        activity.binding.toolbar.getActionIcon1().setVisibility(ownProfile ? View.VISIBLE : View.GONE);
        activity.binding.toolbar.getActionIcon2().setVisibility(View.VISIBLE);
        // Chat with the user is offered only when the user takes chats.
        activity.binding.supportIcon.setVisibility(user.isActiveChat() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        activity.binding.loading.hide();
    }
}
