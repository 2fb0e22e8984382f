/*
 * Handles the clicks of the expert details screen, with the action code choosing one behaviour per
 * button. Every branch reads the activity's expertDetails. Favorite, share and report do nothing
 * while it is null, but chat, call and the two image viewers read it without a check. Chat and
 * call also need a logged-in user and otherwise show the login-required message. New screens open
 * through the app's message helper with the target class and one named extra.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

import java.util.Objects;

public final class ExpertDetailsClickListener implements View.OnClickListener {
    // Selects which button of the expert details screen this listener handles.
    public final int action;
    /**
     * Screen whose binding, loaded expert and fragment manager every branch uses.
     */
    public final ExpertDetailsActivity activity;

    public ExpertDetailsClickListener(ExpertDetailsActivity expertDetailsActivity, int i) {
        this.action = i;
        this.activity = expertDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Toggles the favorite state through the toolbar's second action icon. It does nothing
            // while expertDetails is still null.
            case 0:
                ExpertDetailsActivity expertDetailsActivity = this.activity;
                if (expertDetailsActivity.expertDetails != null) {
                    Toolbar toolbar = expertDetailsActivity.binding.toolbar;
                    // The toolbar and its second action icon are passed so the helper can show the
                    // new state on the icon, keyed by the expert id and the expert favorite type.
                    FavoriteHelper.saveFavoriteStatus(expertDetailsActivity, toolbar, toolbar.getActionIcon2(), expertDetailsActivity.expertDetails.getId(), FavoriteType.expert);
                    return;
                }
                return;
            case 1:
                ExpertDetailsActivity expertDetailsActivity2 = this.activity;
                int i = ExpertDetailsActivity.DEFAULT_INDEX;
                Objects.requireNonNull(expertDetailsActivity2);
                // Login is checked before the chat screen opens. A logged-out user gets only the
                // login-required message.
                if (MyApp.getUserSessionManager(expertDetailsActivity2).getCurrentUser().isLogin()) {
                    // expertDetails must already be loaded here. Its user goes to ChatRoomActivity
                    // under the "user" extra.
                    MyApp.getMessageHelper().openActivity(expertDetailsActivity2, ChatRoomActivity.class, "user", expertDetailsActivity2.expertDetails.getUser(), false);
                    return;
                } else {
                    MyApp.getMessageHelper().showLoginRequired(expertDetailsActivity2);
                    return;
                }
            case 2:
                ExpertDetailsActivity expertDetailsActivity3 = this.activity;
                int i2 = ExpertDetailsActivity.DEFAULT_INDEX;
                Objects.requireNonNull(expertDetailsActivity3);
                if (MyApp.getUserSessionManager(expertDetailsActivity3).getCurrentUser().isLogin()) {
                    // Dials the mobile number of the expert's user. It needs the same login and
                    // loaded expert as chat.
                    MyApp.getMessageHelper().dial(expertDetailsActivity3, expertDetailsActivity3.expertDetails.getUser().getMobile());
                    return;
                } else {
                    MyApp.getMessageHelper().showLoginRequired(expertDetailsActivity3);
                    return;
                }
            case 3:
                ExpertDetailsActivity expertDetailsActivity4 = this.activity;
                int i3 = ExpertDetailsActivity.DEFAULT_INDEX;
                Objects.requireNonNull(expertDetailsActivity4);
                // Case 3 opens the image viewer on the expert's images. getImages(false) is
                // wrapped in an ImageSliderList and passed under "imageList".
                MyApp.getMessageHelper().openActivity(expertDetailsActivity4, ImageViewerActivity.class, "imageList", new ImageSliderList(expertDetailsActivity4.expertDetails.getImages(false)), false);
                return;
            case 4:
                ExpertDetailsActivity expertDetailsActivity5 = this.activity;
                int i4 = ExpertDetailsActivity.DEFAULT_INDEX;
                Objects.requireNonNull(expertDetailsActivity5);
                // Case 4 reuses the viewer and the same extra key, but shows the avatar image of
                // the expert's user instead of the expert's gallery.
                MyApp.getMessageHelper().openActivity(expertDetailsActivity5, ImageViewerActivity.class, "imageList", new ImageSliderList(expertDetailsActivity5.expertDetails.getUser().getAvatarProductImage()), false);
                return;
            case 5:
                ExpertDetailsActivity expertDetailsActivity6 = this.activity;
                int i5 = ExpertDetailsActivity.DEFAULT_INDEX;
                Objects.requireNonNull(expertDetailsActivity6);
                // Sharing is skipped until the expert is loaded.
                if (expertDetailsActivity6.expertDetails != null) {
                    // Shares the text from getInfoForShare() through the helper with a fixed
                    // chooser title. No login is needed.
                    MyApp.getMessageHelper().shareText(expertDetailsActivity6, "ارسال مشخصات متخصص", expertDetailsActivity6.expertDetails.getInfoForShare());
                }
                return;
            // Every other action code is the report action. Logged-out users get a toast.
            // Logged-in users get a picker built from the REPORTS options, and their choice goes
            // to an ExpertDetailsCallback with code 2. Like the favorite, it waits for the expert.
            default:
                ExpertDetailsActivity expertDetailsActivity7 = this.activity;
                int i6 = ExpertDetailsActivity.DEFAULT_INDEX;
                Objects.requireNonNull(expertDetailsActivity7);
                // Like the favorite, the report waits until the expert is loaded.
                if (expertDetailsActivity7.expertDetails == null) {
                    return;
                }
                if (!MyApp.getUserSessionManager(expertDetailsActivity7).getCurrentUser().isLogin()) {
                    MyApp.getMessageHelper().showToast(expertDetailsActivity7, "برای گزارش تخلف باید وارد سیستم شوید");
                    return;
                } else {
                    // The dialog is shown on the activity's support fragment manager under a fixed
                    // tag.
                    new ActionDialog(ListUtils.toList(MyApp.getMessageHelper().getOptions(OptionLists.REPORTS)), new ExpertDetailsCallback(expertDetailsActivity7, 2)).show(expertDetailsActivity7.getSupportFragmentManager(), "انتخاب گزارش");
                    return;
                }
        }
    }
}
