/*
 * One class serves two roles, chosen by kind and by what target is. As a layout helper over a
 * RecyclerView.LayoutManager, a, b, c and d give a child's end and start edges including margins,
 * and the usable area's end and start; they work horizontally for kind 0 and vertically for any
 * other kind. As a click listener, onItemClick(int) reads the item at the clicked position from
 * target's adapter and opens its details, with kinds 0 to 10 each tied to one screen and any other
 * kind to RewardedAdvertiseFragment. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AppFeatureItem;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.SiteMessage;
import ir.sellera.shahrinja.Models.Work;
import ir.sellera.shahrinja.Views.Client.Activities.AdsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AdsDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AnnouncementsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.StoriesActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorkDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorksActivity;

import java.util.Objects;

public final class SwitchingCallback implements ItemActionListener, ViewBoundsCallback {
    /**
     * Selects both the axis for the layout methods and the case in onItemClick; the two uses read
     * the same number differently.
     */
    public final int kind;
    public final Object target;

    public SwitchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Adds the child's right margin for kind 0, or its bottom margin for any other kind, to the
     * value target reports. The child's layout params must be RecyclerView.LayoutParams or the
     * cast throws.
     */
    public int a(View child) {
        switch (kind) {
            case 0:
                return ((RecyclerView.LayoutManager)target).getDecoratedRight(child) + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            default:
                return ((RecyclerView.LayoutManager)target).getDecoratedBottom(child) + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
        }
    }

    /**
     * Start edge of the child: decorated left minus left margin for kind 0, or decorated top minus
     * top margin otherwise; a decorated left of 40 with margin 8 gives 32. Like a, it needs
     * RecyclerView.LayoutParams.
     */
    public int b(View child) {
        switch (kind) {
            case 0:
                return ((RecyclerView.LayoutManager)target).getDecoratedLeft(child) - ((RecyclerView.LayoutParams) child.getLayoutParams()).leftMargin;
            default:
                return ((RecyclerView.LayoutManager)target).getDecoratedTop(child) - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
        }
    }

    /**
     * Ignores this callback; all click handling is in onItemClick(int).
     */
    @Override
    public void onItemClick(View child, int index) {
    }

    /**
     * End of the usable area: width less right padding for kind 0, or height less bottom padding
     * otherwise; a width of 1080 with padding 16 gives 1064.
     */
    public int c() {
        switch (kind) {
            case 0: {
                RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager)target;
                return layout.getWidth() - layout.getPaddingRight();
            }
            default: {
                RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager)target;
                return layout.getHeight() - layout.getPaddingBottom();
            }
        }
    }

    /**
     * Start of the usable area: left padding for kind 0, or top padding otherwise, so c minus d is
     * the space between the paddings.
     */
    public int d() {
        switch (kind) {
            case 0:
                return ((RecyclerView.LayoutManager)target).getPaddingLeft();
            default:
                return ((RecyclerView.LayoutManager)target).getPaddingTop();
        }
    }

    /**
     * Each case casts target to the type it expects, reads the item at position from that target's
     * adapter and opens a details activity with the item under the named extra key; every
     * openActivityWithExtra call passes false as its last argument.
     */
    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 both open AdsDetailsActivity, one from the ads list and one from
                // within an ads details screen.
                MyApp.getMessageHelper().openActivityWithExtra((Activity)((AdsActivity)target), AdsDetailsActivity.class, "ads", ((AdsActivity)target).adapter.getAd(position), false);
                return;
            case 1:
                MyApp.getMessageHelper().openActivityWithExtra((Activity)((AdsDetailsActivity)target), AdsDetailsActivity.class, "ads", ((AdsDetailsActivity)target).adapter.getAd(position), false);
                return;
            case 2:
                // Announcements open no activity: the item goes into AnnouncementDetailsDialog,
                // which is shown with target.w() and a fixed tag string.
                new AnnouncementDetailsDialog((SiteMessage)((AnnouncementsActivity)target).adapter.items.get(position)).show(((AnnouncementsActivity)target).w(), "جزئیات اطلاعیه");
                return;
            case 3:
                MyApp.getMessageHelper().openActivityWithExtra((Activity)((BoothsActivity)target), BoothDetailsActivity.class, "booth", ((BoothsActivity)target).adapter.getBooth(position), false);
                return;
            case 4:
                MyApp.getMessageHelper().openActivityWithExtra((Activity)((ClinicsActivity)target), ClinicDetailsActivity.class, "clinic", (Clinic)((ClinicsActivity)target).adapter.items.get(position), false);
                return;
            case 5:
                MyApp.getMessageHelper().openActivityWithExtra((Activity)((ExpertsActivity)target), ExpertDetailsActivity.class, "expert", (Expert)((ExpertsActivity)target).expertAdapter.items.get(position), false);
                return;
            case 6:
                MyApp.getMessageHelper().openActivityWithExtra((Activity)((WorksActivity)target), WorkDetailsActivity.class, "work", (Work)((WorksActivity)target).adapter.items.get(position), false);
                return;
            case 7:
                // Fragment targets (kinds 7 to 9 and the default) take their Activity from
                // getActivity().
                MyApp.getMessageHelper().openActivityWithExtra(((AdsListFragment)target).getActivity(), AdsDetailsActivity.class, "ads", ((AdsListFragment)target).adapter.getAd(position), false);
                return;
            case 8:
                MyApp.getMessageHelper().openActivityWithExtra(((AdvertisesListFragment)target).getActivity(), AdvertiseDetailsActivity.class, "advertise", ((AdvertisesListFragment)target).adapter.getAdvertise(position), false);
                return;
            case 9:
                Booth booth = (Booth)((BoothListFragment)target).adapter.getBooth(position);
                // A booth with stories opens StoriesActivity instead of the details screen, still
                // under the booth extra.
                MyApp.getMessageHelper().openActivityWithExtra(((BoothListFragment)target).getActivity(), booth.isStories() ? StoriesActivity.class : BoothDetailsActivity.class, "booth", booth, false);
                return;
            case 10: {
                AppHelper messageHelper = MyApp.getMessageHelper();
                // The account case casts the fragment's context to Activity and opens the item's
                // own destination without an extra, so that context must be an Activity.
                Activity sender = (Activity)((AccountFragment)target).getContext();
                AppFeatureItem item = (AppFeatureItem)((AccountFragment)target).adapter.items.get(position);
                Objects.requireNonNull(messageHelper);
                messageHelper.openActivity(sender, item.getDestinationActivity(), false);
                return;
            }
            // Any kind not listed, including negative ones, is treated as the rewarded advertise
            // fragment.
            default:
                MyApp.getMessageHelper().openActivityWithExtra(((RewardedAdvertiseFragment)target).getActivity(), AdvertiseDetailsActivity.class, "advertise", ((RewardedAdvertiseFragment)target).adapter.getAdvertise(position), false);
                return;
        }
    }
}
