/*
 * Turns one click on the work details screen into one of six actions, chosen by the action code
 * fixed when the listener is built. The listener reads the loaded work from the activity's
 * cachedWork, and the favourite branch also reads the toolbar from the activity's binding. Chat,
 * call and report check the current session through MyApp's session manager; a signed-out user
 * gets the message helper's sign-in prompt instead. Every branch returns straight after its call,
 * so a click triggers exactly one action.
 */
package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorkDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

/**
 * The work details screen's buttons, told apart by action: 0 the favorite icon, 1 chat with the
 * poster, 2 call the poster (both need a signed-in user), 3 the poster's avatar, 4 share, 5
 * report. Each needs the work loaded, except the favorite icon, share and report, which wait for
 * it.
 */
public final class WorkDetailsClickListener implements View.OnClickListener {
    /**
     * The screen whose cached work, binding and fragment manager the branches read; the listener
     * keeps it for as long as the listener itself lives.
     */
    public final WorkDetailsActivity activity;
    /**
     * Selects the branch in onClick, and any value other than 0 to 4 falls through to the report
     * branch.
     */
    public final int action;

    public WorkDetailsClickListener(WorkDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                if (activity.cachedWork != null) {
                    // Hands over the toolbar and its second action icon together with the work's
                    // id, tagged as FavoriteType.work.
                    FavoriteHelper.saveFavoriteStatus(activity, activity.binding.toolbar, activity.binding.toolbar.getActionIcon2(),
                            activity.cachedWork.getId(), FavoriteType.work);
                }
                return;
            case 1:
                if (MyApp.getUserSessionManager(activity).getCurrentUser().isLogin()) {
                    // Opens the chat room with the work's poster as the "user" extra.
                    MyApp.getMessageHelper().openActivity(activity, ChatRoomActivity.class, "user", activity.cachedWork.getUser(), false);
                } else {
                    MyApp.getMessageHelper().showLoginRequired(activity);
                }
                return;
            case 2:
                if (MyApp.getUserSessionManager(activity).getCurrentUser().isLogin()) {
                    // Dials the mobile number stored on the work's user.
                    MyApp.getMessageHelper().dial(activity, activity.cachedWork.getUser().getMobile());
                } else {
                    MyApp.getMessageHelper().showLoginRequired(activity);
                }
                return;
            case 3:
                // Wraps the poster's avatar in an ImageSliderList, because the image viewer takes
                // its images under the "imageList" extra.
                MyApp.getMessageHelper().openActivity(activity, ImageViewerActivity.class, "imageList",
                        new ImageSliderList(activity.cachedWork.getUser().getAvatarProductImage()), false);
                return;
            case 4:
                if (activity.cachedWork != null) {
                    // Shares the text the work builds for sharing, under a fixed title.
                    MyApp.getMessageHelper().shareText(activity, "ارسال مشخصات آگهی استخدام", activity.cachedWork.getInfoForShare());
                }
                return;
            // Reached by action 5 and by any unknown code; the report options open only after the
            // work has loaded and only for a signed-in user.
            default:
                if (activity.cachedWork == null) {
                    return;
                }
                if (MyApp.getUserSessionManager(activity).getCurrentUser().isLogin()) {
                    // Takes the options from the helper's REPORTS list, and WorkDetailsCallback
                    // with code 2 receives the chosen item.
                    new ActionDialog(ItemModel.fromList(MyApp.getMessageHelper().getOptions(OptionLists.REPORTS)),
                            new WorkDetailsCallback(activity, 2)).show(activity.getSupportFragmentManager(), "انتخاب گزارش");
                } else {
                    MyApp.getMessageHelper().showLoginRequired(activity);
                }
                return;
        }
    }
}
