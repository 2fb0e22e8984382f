/*
 * Handles the clinic details screen's button clicks, one listener object per action number. Every
 * action reads the clinic the details reply stored in the activity, so a click before that reply
 * does nothing. Most actions open a screen or a system intent with data from that clinic. Chat,
 * report and booking first check for a logged-in user. Report and booking open dialogs whose
 * results go to ClinicDetailsCallback.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.DisplayLocationActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

/**
 * Buttons of the clinic details screen, told apart by action: 0 favorite, 1 call the clinic, 2
 * the doctor's photo, 3 chat with the doctor, 4 the clinic on the map, 5 share, 6 report, 7 the
 * appointment times. Nothing happens before the clinic is loaded.
 */
public final class ClinicClickListener implements View.OnClickListener {
    public final ClinicDetailsActivity activity;
    public final int action;

    public ClinicClickListener(ClinicDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ClinicDetailsActivity act = activity;
        Clinic clinic = act.cachedClinic;
        // The clinic is null until the details reply has been handled, so early clicks are dropped
        // silently.
        if (clinic == null) {
            return;
        }
        switch (action) {
            case 0: {
                Toolbar toolbar = (Toolbar) act.binding.toolbar;
                // Hands over the toolbar with its second icon, so the icon can be updated along
                // with the clinic's id and favorite type.
                FavoriteHelper.saveFavoriteStatus(act, toolbar, toolbar.getActionIcon2(), clinic.getId(), FavoriteType.clinic);
                return;
            }
            case 1:
                MyApp.getMessageHelper().dial(act, clinic.getCallNumber());
                return;
            case 2:
                // The doctor's avatar is wrapped as a one-item image list, the form the image
                // viewer takes.
                MyApp.getMessageHelper().openActivity(act, ImageViewerActivity.class, "imageList", new ImageSliderList(clinic.getUser().getAvatarProductImage()), false);
                return;
            case 3:
                // Chat needs a logged-in user; otherwise the login prompt is shown.
                if (MyApp.getUserSessionManager(act).getCurrentUser().isLogin()) {
                    MyApp.getMessageHelper().openActivity(act, ChatRoomActivity.class, "user", clinic.getUser(), false);
                } else {
                    MyApp.getMessageHelper().showLoginRequired(act);
                }
                return;
            case 4:
                // The map screen gets the clinic's coordinates paired with its address text.
                MyApp.getMessageHelper().openActivity(act, DisplayLocationActivity.class, "location", new Location(clinic.getLocation(), clinic.getAddress()), false);
                return;
            case 5:
                MyApp.getMessageHelper().shareText(act, "ارسال مشخصات مطب", clinic.getInfoForShare());
                return;
            case 6:
                // A logged-out user gets a short toast here, not the login prompt used by chat and
                // booking.
                if (!MyApp.getUserSessionManager(act).getCurrentUser().isLogin()) {
                    MyApp.getMessageHelper().showToast(act, "برای گزارش تخلف باید وارد سیستم شوید");
                    return;
                }
                // The dialog lists the report reasons from the options list; a picked reason goes
                // to a type 4 callback, which sends the report for this clinic.
                new ActionDialog(ListUtils.toList(MyApp.getMessageHelper().getOptions(OptionLists.REPORTS)), new ClinicDetailsCallback(act, 4))
                        .show(act.getSupportFragmentManager(), "انتخاب گزارش");
                return;
            default:
                // Booking needs a logged-in user; the dialog lists the clinic's free times.
                if (!MyApp.getUserSessionManager(act).getCurrentUser().isLogin()) {
                    MyApp.getMessageHelper().showLoginRequired(act);
                    return;
                }
                // The booking dialog is kept in the activity's field before it is shown; its
                // result goes to a type 5 callback.
                act.shimmerHelper = new DetailFormFragment(clinic, new ClinicDetailsCallback(act, 5));
                act.shimmerHelper.show(act.getSupportFragmentManager(), "نوبت دهی");
                return;
        }
    }
}
