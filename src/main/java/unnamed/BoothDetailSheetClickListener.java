/*
 * Handles clicks on the booth sheet. Each instance keeps the sheet and an action code fixed at
 * construction. onClick reads the sheet's booth at click time, so it uses the booth that
 * BoothDetailLoadCallback may have replaced after the sheet opened.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Views.Client.Activities.DisplayLocationActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.StoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

/**
 * One listener class serves several buttons of the booth sheet, and the action code chooses the
 * behaviour.
 */
public final class BoothDetailSheetClickListener implements View.OnClickListener
{
    /**
     * Fixed for each instance. Codes outside 0 to 4, for example 5 or -1, fail every test and
     * reach the location branch.
     */
    public final int action;
    public final BoothDetailFragment sheet;

    @Override
    public final void onClick(final View view) {
        // Codes: 0 chat, 1 stories or logo images, 2 dismiss, 3 share, 4 favorite; any other value
        // opens the booth location.
        final int action = this.action;
        if (action == 0) {
            // Chat needs a logged-in user; otherwise a login dialog is shown instead.
            if (MyApp.getUserSessionManager(this.sheet.getContext()).getCurrentUser().isLogin()) {
                // Passes the booth's owner as the "user" extra of the chat room.
                MyApp.getMessageHelper().openActivity(this.sheet.getActivity(), ChatRoomActivity.class, "user", this.sheet.booth.getUser(), false);
            }
            else {
                MyApp.getMessageHelper().showLoginDialog(this.sheet.getContext());
            }
        }
        else if (action != 1) {
            // The tests are nested inequalities, so a code passes each earlier test before it
            // reaches its own branch.
            if (action != 2) {
                if (action != 3) {
                    if (action != 4) {
                        // Wraps the booth's location in a new Location and passes it as the
                        // "location" extra of the location display screen.
                        MyApp.getMessageHelper().openActivity(this.sheet.getActivity(), DisplayLocationActivity.class, "location", new Location(this.sheet.booth.getLocation()), false);
                    }
                    else {
                        // Casts the sheet's binding to BoothDetailBinding; any other binding type
                        // throws ClassCastException here.
                        FavoriteHelper.saveFavoriteStatus(this.sheet.getContext(), null, (ImageView)((BoothDetailBinding)this.sheet.binding).favoriteButton, this.sheet.booth.getId(), FavoriteType.booth);
                    }
                }
                else {
                    // Shares the text built by the booth's getInfoForShare through the message
                    // helper.
                    MyApp.getMessageHelper().shareText(this.sheet.getActivity(), "\u0627\u0631\u0633\u0627\u0644 \u062c\u0632\u0626\u06cc\u0627\u062a \u063a\u0631\u0641\u0647", this.sheet.booth.getInfoForShare());
                }
            }
            else {
                this.sheet.dismiss();
            }
        }
        else if (this.sheet.booth.isStories()) {
            // A booth with stories opens the stories screen with the whole booth as the "booth"
            // extra.
            MyApp.getMessageHelper().openActivity(this.sheet.getActivity(), StoriesActivity.class, "booth", this.sheet.booth, false);
        }
        else {
            // Otherwise the booth's logo product image is wrapped in an ImageSliderList for the
            // image viewer.
            MyApp.getMessageHelper().openActivity(this.sheet.getActivity(), ImageViewerActivity.class, "imageList", new ImageSliderList(this.sheet.booth.getLogoProductImage()), false);
        }
    }

    /**
     * The action code is stored as given, and its range is not checked.
     */
    public BoothDetailSheetClickListener(final BoothDetailFragment sheet, final int action) {
        this.action = action;
        this.sheet = sheet;
    }
}
