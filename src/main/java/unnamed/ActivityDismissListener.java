/*
 * Twenty shared DialogInterface click listeners, one per kind from 0 to 19, built once by the
 * static block when the class loads. Callers hand one of these presets to a dialog button instead
 * of constructing their own. On a click, onClick switches on the kind. For most kinds it reads one
 * static field of an activity or of ProductEditFragment into a local and returns, and no case
 * calls back into the dialog. Several kinds read the same field: 2 and 3, 5 and 6, 8 and 9, 12 and
 * 13, and 14, 16, 17 and 18.
 */
package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Views.Client.Activities.BasketActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.FavoritesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertiseActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertisesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAppointmentsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstatesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyWorksActivity;

public final class ActivityDismissListener implements DialogInterface.OnClickListener {
    /**
     * BASKET carries kind 0, FAVORITES kind 1, MY_ADS kind 2 and MY_ADS_SECOND kind 3. The static
     * block sets these numbers, so declaration order does not decide them.
     */
    public final static ActivityDismissListener BASKET;
    public final static ActivityDismissListener FAVORITES;
    public final static ActivityDismissListener MY_ADS;
    public final static ActivityDismissListener MY_ADS_SECOND;

    static {
        // The assignments run in a different order from the declarations, but each constant gets a
        // fixed kind, so the order does not change which case a preset reaches. Every final field
        // must be assigned in this block for the class to compile.
        MY_ADS_SECOND = new ActivityDismissListener(3);
        MY_ADVERTISE = new ActivityDismissListener(4);
        MY_ADVERTISES = new ActivityDismissListener(5);
        MY_ADVERTISES_SECOND = new ActivityDismissListener(6);
        MY_APPOINTMENTS = new ActivityDismissListener(7);
        MY_EXPERTS = new ActivityDismissListener(8);
        MY_EXPERTS_SECOND = new ActivityDismissListener(9);
        MY_REAL_ESTATES = new ActivityDismissListener(10);
        MY_WORKS = new ActivityDismissListener(11);
        MY_WORKS_SECOND = new ActivityDismissListener(12);
        MY_WORKS_THIRD = new ActivityDismissListener(13);
        DEFAULT_FIRST = new ActivityDismissListener(14);
        DEFAULT_SECOND = new ActivityDismissListener(15);
        DEFAULT_THIRD = new ActivityDismissListener(16);
        DEFAULT_FOURTH = new ActivityDismissListener(17);
        DEFAULT_FIFTH = new ActivityDismissListener(18);
        DEFAULT_SIXTH = new ActivityDismissListener(19);
        MY_ADS = new ActivityDismissListener(2);
        FAVORITES = new ActivityDismissListener(1);
        BASKET = new ActivityDismissListener(0);
    }
    /**
     * The remaining presets map as follows: MY_ADVERTISE 4, MY_ADVERTISES 5, MY_ADVERTISES_SECOND
     * 6, MY_APPOINTMENTS 7, MY_EXPERTS 8, MY_EXPERTS_SECOND 9, MY_REAL_ESTATES 10, MY_WORKS 11,
     * MY_WORKS_SECOND 12, MY_WORKS_THIRD 13, and DEFAULT_FIRST to DEFAULT_SIXTH 14 to 19.
     */
    public final static ActivityDismissListener MY_ADVERTISE;
    public final static ActivityDismissListener MY_ADVERTISES_SECOND;
    public final static ActivityDismissListener MY_WORKS_SECOND;
    public final static ActivityDismissListener DEFAULT_FOURTH;
    public final static ActivityDismissListener MY_WORKS_THIRD;
    public final static ActivityDismissListener MY_EXPERTS_SECOND;
    public final static ActivityDismissListener DEFAULT_THIRD;
    public final static ActivityDismissListener MY_ADVERTISES;
    public final static ActivityDismissListener DEFAULT_FIFTH;
    public final static ActivityDismissListener MY_APPOINTMENTS;
    public final static ActivityDismissListener MY_EXPERTS;
    public final static ActivityDismissListener DEFAULT_SIXTH;
    public final static ActivityDismissListener MY_WORKS;
    public final static ActivityDismissListener DEFAULT_FIRST;
    public final static ActivityDismissListener DEFAULT_SECOND;
    public final static ActivityDismissListener MY_REAL_ESTATES;

    /**
     * The constructor is public, so any int can be passed. A kind outside 0 to 18 lands in the
     * default case and returns without reading anything.
     */
    public ActivityDismissListener(int kind) {
        this.kind = kind;
    }
    public final int kind;

    // the buttons only close the dialog; each case merely reads its screen's static field
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dispatch depends only on kind; the dialog and the button index are not consulted. For
        // example, DEFAULT_FIRST (kind 14) reads ProductEditFragment.DEFAULT_KIND, while
        // DEFAULT_SIXTH (kind 19) has no case of its own and falls to default.
        switch (kind) {
            case 0:
                int basketFlag = BasketActivity.DEFAULT_MODE;
                return;
            case 1:
                int favoritesIndex = FavoritesActivity.INITIAL_INDEX;
                return;
            case 2:
                int myAdsType = MyAdsActivity.DEFAULT_TYPE;
                return;
            case 3:
                int secondMyAdsType = MyAdsActivity.DEFAULT_TYPE;
                return;
            case 4:
                int advertiseActionType = MyAdvertiseActionActivity.DEFAULT_TYPE;
                return;
            case 5:
                int advertisesType = MyAdvertisesActivity.DEFAULT_TYPE;
                return;
            case 6:
                int secondAdvertisesType = MyAdvertisesActivity.DEFAULT_TYPE;
                return;
            case 7:
                int appointmentsIndex = MyAppointmentsActivity.START_INDEX;
                return;
            case 8:
                int expertsIndex = MyExpertsActivity.DEFAULT_INDEX;
                return;
            case 9:
                int secondExpertsIndex = MyExpertsActivity.DEFAULT_INDEX;
                return;
            case 10:
                int realEstatesPosition = MyRealEstatesActivity.DEFAULT_POSITION;
                return;
            // Kind 11, the MY_WORKS preset, returns at once, while its siblings 12 and 13 read
            // MyWorksActivity.defaultValue.
            case 11:
                return;
            case 12:
                int worksValue = MyWorksActivity.defaultValue;
                return;
            case 13:
                int secondWorksValue = MyWorksActivity.defaultValue;
                return;
            case 14:
                int productEditKind = ProductEditFragment.DEFAULT_KIND;
                return;
            // Kinds 15 and 19 read nothing: the fragments they stood for are not in the sources.
            case 15:
                return;
            case 16:
                int secondProductEditKind = ProductEditFragment.DEFAULT_KIND;
                return;
            case 17:
                int thirdProductEditKind = ProductEditFragment.DEFAULT_KIND;
                return;
            case 18:
                int fourthProductEditKind = ProductEditFragment.DEFAULT_KIND;
                return;
            default:
                return;
        }
    }

}
