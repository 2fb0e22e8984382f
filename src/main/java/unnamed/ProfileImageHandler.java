package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ProfileActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.AccountEditActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

/**
 * The profile screen's image buttons, told apart by action: 0 the avatar (shows it large), 1 the
 * edit icon (edits the own profile), 2 the share icon (shares the profile), 3 the support icon
 * (opens a chat with the user; signing in is needed).
 */
public final class ProfileImageHandler implements View.OnClickListener {
    public final ProfileActivity activity;
    public final int action;

    public ProfileImageHandler(ProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                MyApp.getMessageHelper().openActivity(activity, ImageViewerActivity.class, "imageList",
                        new ImageSliderList(activity.user.getAvatarProductImage()), false);
                return;
            case 1:
                MyApp.getMessageHelper().openActivity(activity, AccountEditActivity.class, "user", activity.user, false);
                return;
            case 2:
                MyApp.getMessageHelper().shareText(activity, "ارسال مشخصات کاربر", activity.user.getInfoForShare());
                return;
            default:
                if (MyApp.getUserSessionManager(activity).getCurrentUser().isLogin()) {
                    MyApp.getMessageHelper().openActivity(activity, ChatRoomActivity.class, "user", activity.user, false);
                } else {
                    MyApp.getMessageHelper().showLoginRequired(activity);
                }
                return;
        }
    }
}
