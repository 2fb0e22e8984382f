/*
 * Drives the booth management screen. A type 0 response stores the user's booths and picks one to
 * show through showBooth. Any other type's response is the single booth: it is saved as the
 * selected booth in settings and drawn into the header (logo, title, status label and style,
 * package, remaining time, and a payment-style action). It then gets one content fragment chosen
 * by booth type. Picking a booth from a list also calls showBooth, delivering a category item
 * starts a request for the current booth, and both error paths only stop the toolbar progress.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.ObjectsStatistic;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.BoothDashboardFragment;
import unnamed.BoothHeaderBinding;
import unnamed.BoothInfoFragment;
import unnamed.BoothsManageClickListener;
import unnamed.BoothsStatisticHolder;
import unnamed.CategoryItem;
import unnamed.ErrorCallback;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.PriceFormatter;
import unnamed.CategoryItemCallback;
import unnamed.StatisticsFragment;
import unnamed.StatisticsFragment2;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class BoothsManageCallback implements SuccessCallback, ErrorCallback, ActionListener, CategoryItemCallback {

    // 0 answers the booth list request, any other value the single booth request.
    public final int type;

    public final BoothsManageActivity activity;

    public BoothsManageCallback(BoothsManageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        BoothsManageActivity activity;
        switch (type) {
            case 0:
                activity = this.activity;
                boolean loaded = UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, response, "status");
                if (loaded) {
                    activity.booths = (List) MyApp.getMessageHelper().fromJsonType(response.get("data").toJsonString(), new BoothsListToken(activity).getType());

                    // With an empty list no booth is loaded. Otherwise the id saved in settings is
                    // loaded, or the first entry of the list when that id is not in the list.
                    if (!activity.booths.isEmpty()) {
                        // Example: with saved id 7 and booths 3, 7, 9, booth 7 is shown; with
                        // saved id 5 and the same list, the first entry, 3, is shown.
                        long boothId = MyApp.getSetting().getSelectedBoothId();
                        boolean found = false;
                        for (Object item : activity.booths) {
                            // The loop never breaks, so the whole list is scanned; |= keeps found
                            // true once any id has matched.
                            found |= ((Booth) item).getId() == boothId;
                        }
                        if (!found) {
                            boothId = ((Booth) activity.booths.get(0)).getId();
                        }
                        // This branch only picks an id; the header and fragment are filled when
                        // the single-booth response arrives in the default branch.
                        activity.showBooth(boothId);
                    }
                }
                break;
            default:
                activity = this.activity;
                // Same status handling as the list branch; its result gates all parsing and
                // drawing below.
                boolean success = UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, response, "status");
                if (success) {

                    // The booth and its statistic come from two fields of the same response, data
                    // and objectStatistic.
                    activity.booth = (Booth) MyApp.getMessageHelper().fromJsonClass(response.get("data"), Booth.class);

                    activity.statistic = (ObjectsStatistic) MyApp.getMessageHelper().fromJsonClass(response.get("objectStatistic"), ObjectsStatistic.class);

                    // A null booth leaves the header, the fragment and the saved selection
                    // unchanged.
                    if (activity.booth != null) {
                        // Saving the id here makes the next list load reopen this booth, because
                        // the type 0 branch looks for the saved id first.
                        MyApp.getSetting().setSelectedBoothId(activity.booth.getId());
                        MyApp.saveSettings(activity, MyApp.getSetting());
                        ((LinearLayout) ((BoothHeaderBinding) activity.binding.header).container).setVisibility(0);
                        ((LinearLayout) ((BoothHeaderBinding) activity.binding.header).actionLayout).setVisibility(8);

                        // A booth lacking auth documents gets the action row with its auth
                        // message, styled by its auth level.
                        if (!activity.booth.isAuthDocuments()) {
                            ((LinearLayout) ((BoothHeaderBinding) activity.binding.header).actionLayout).setVisibility(0);
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).authText).setValue(activity.booth.getAuthMessage());
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).authText).setValueAppearance(PriceFormatter.authLevelRes(activity.booth.getAuthLevel()));
                        }

                        // The logo's last-modified value is passed together with the logo to
                        // loadImage for the header's round image view.
                        MyApp.getMessageHelper().loadImage(activity, activity.booth.getLogo(), activity.booth.getLogoLastModified(), (ShapeableImageView) ((BoothHeaderBinding) activity.binding.header).logoImage);
                        ((TextView) ((BoothHeaderBinding) activity.binding.header).titleText).setValue(activity.booth.getTitle());
                        ((TextView) ((BoothHeaderBinding) activity.binding.header).statusText).setValue(new String[]{"\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc",
                                "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644", "\u0641\u0639\u0627\u0644",
                                "\u0645\u0646\u062a\u0638\u0631 \u067e\u0631\u062f\u0627\u062e\u062a",
                                "\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 - \u0645\u0646\u062a\u0638\u0631 \u062a\u0627\u0626\u06cc\u062f"}[activity.booth.getStatus()]);
                        // Text style per booth status, indexed like the labels above.
                        Integer[] statusStyles = new Integer[5];
                        // Statuses 0, 3 and 4 share the warning style, 1 gets danger and 2
                        // success; for example, status 3 gives the warning style.
                        Integer pendingStyle = R.style.StatusText_Warning;
                        statusStyles[0] = pendingStyle;
                        statusStyles[1] = R.style.StatusText_Danger;
                        statusStyles[2] = R.style.StatusText_Success;
                        statusStyles[3] = pendingStyle;
                        statusStyles[4] = pendingStyle;
                        ((TextView) ((BoothHeaderBinding) activity.binding.header).statusText).setValueAppearance(statusStyles[activity.booth.getStatus()]);
                        ((TextView) ((BoothHeaderBinding) activity.binding.header).packageText).setValue(activity.booth.getPackageModel().getTitle());
                        ((TextView) ((BoothHeaderBinding) activity.binding.header).remainingText).setValue(!activity.booth.getPackageModel().isPercentage() ? activity.booth.getSubscription().getRemainingTimeString() : "");
                        // Status 3 shows the action with the first label and listener mode 6.
                        // Status 2 with a plan type other than 2 and remaining time of zero or
                        // less shows the second label with mode 7. Every other case hides the
                        // action; for example, status 2 with remaining time 0 but plan type 2
                        // hides it.
                        if (activity.booth.getStatus() == 3) {
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).paymentAction).setVisibility(0);
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).paymentAction).setValue("\u067e\u0631\u062f\u0627\u062e\u062a");
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).paymentAction).setOnClickListener(new BoothsManageClickListener(activity, 6));
                        } else if (activity.booth.getStatus() == 2 && activity.booth.getPackageModel().getPlanType() != 2 && activity.booth.getSubscription().getRemainingTime() <= 0) {
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).paymentAction).setVisibility(0);
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).paymentAction).setValue("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0645\u062f\u06cc\u062f");
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).paymentAction).setOnClickListener(new BoothsManageClickListener(activity, 7));
                        } else {
                            ((TextView) ((BoothHeaderBinding) activity.binding.header).paymentAction).setVisibility(8);
                        }

                        // A new holder is created on each booth response and kept on the activity;
                        // at most one fragment is placed into fragmentContainer before the single
                        // commit below.
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        activity.fragmentHost = new BoothsStatisticHolder(fragmentManager);

                        // The booth type is parsed, then mapped to an index. Indexes 0 to 3 each
                        // build their fragment with the same booth and objectsStatistic arguments;
                        // any other index adds no fragment, but commit still runs.
                        switch (PriceFormatter.toIndex(PriceFormatter.parseType(activity.booth.getType()))) {
                            case 0: {
                                Fragment fragment = new StatisticsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("booth", activity.booth);
                                bundle.putSerializable("objectsStatistic", activity.statistic);
                                fragment.setArguments(bundle);
                                activity.fragmentHost.replace(R.id.fragmentContainer, fragment);
                                break;
                            }
                            case 1: {
                                Fragment fragment = new BoothDashboardFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("booth", activity.booth);
                                bundle.putSerializable("objectsStatistic", activity.statistic);
                                fragment.setArguments(bundle);
                                activity.fragmentHost.replace(R.id.fragmentContainer, fragment);
                                break;
                            }
                            case 2: {
                                Fragment fragment = new StatisticsFragment2();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("booth", activity.booth);
                                bundle.putSerializable("objectsStatistic", activity.statistic);
                                fragment.setArguments(bundle);
                                activity.fragmentHost.replace(R.id.fragmentContainer, fragment);
                                break;
                            }
                            case 3: {
                                Fragment fragment = new BoothInfoFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("booth", activity.booth);
                                bundle.putSerializable("objectsStatistic", activity.statistic);
                                fragment.setArguments(bundle);
                                activity.fragmentHost.replace(R.id.fragmentContainer, fragment);
                            }
                        }

                        // Commit follows the switch, so one transaction is issued whichever
                        // fragment was chosen.
                        activity.fragmentHost.commit();
                    }
                }
        }

    }

    @Override
    public final void onError(String message) {
        // Both branches do the same thing, so every type only stops the toolbar progress on error.
        switch (type) {
            case 1:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                break;
            default:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
        }

    }

    /**
     * activity.booth is dereferenced, so a booth must be loaded before an item is delivered. The
     * result goes to activity.resultHandler, which reloads the booths.
     */
    @Override
    public final void deliver(CategoryItem item, ActionType action, int position) {
        BoothsManageActivity activity = this.activity;
        MyApp.getMessageHelper().startRequest(activity, activity.booth.getId(), item.id, 1, (Toolbar) activity.binding.toolbar, activity.resultHandler);
    }

    @Override
    public final void onItemSelected(ItemModel item) {
        BoothsManageActivity activity = this.activity;
        // A booth picked from a list goes through showBooth, as the list load does, using the
        // picked item's id.
        int boothId = item.id;
        activity.showBooth(boothId);
    }
}
