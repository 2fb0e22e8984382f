/*
 * Wires up the my-ads list screen. Refresh, search, filter selection and infinite scroll all reset
 * or advance activity.filter and then call loadAds, and mode picks the branch in onResponse,
 * onMenuItem and onError. A mode 2 response fills the adapter; on the first page it clears the
 * adapter and attaches a scroll helper backed by a mode 9 listener. Other responses follow an ad
 * action: they toast the server message and, on success, reload from the first page. Menu actions
 * on an item can send a request, open payment details, open the edit screen, or ask for
 * confirmation before an AdActionListener acts.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.content.Intent;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.ActivityDismissListener;
import unnamed.AdActionListener;
import unnamed.AlertDialogBuilder;
import unnamed.Callback;
import unnamed.DispatchingCallback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemModel;
import unnamed.ItemPresenter;
import unnamed.JsonResponse;
import unnamed.PaginationListener;
import unnamed.PriceFormatter;
import unnamed.SearchFilterListener;
import unnamed.SuccessCallback;

public final class MyAdsListener implements ActionListener, Callback, SuccessCallback, ErrorCallback, ItemPresenter, SearchFilterListener, PaginationListener {
    // Selects which of the activity's callbacks this instance handles.
    public final int mode;
    public final MyAdsActivity activity;

    @Override
    public void invoke() {
        activity.filter.setFirstPage();
        activity.loadAds();
        // The refresh spinner is stopped right after the reload starts, not when its response
        // comes back.
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(JsonResponse json) {
        switch (mode) {
            case 2:
                activity.binding.loadingView.hide();
                // The loading view is hidden before checkStatus runs, so a failed response removes
                // it too. checkStatus receives the message view along with the status key.
                if (PriceFormatter.checkStatus(activity.binding.messageView, json, "status")) {
                    List<Ads> ads = (List<Ads>) MyApp.getMessageHelper().parseList(json.get("data").getAsArray(), new com.google.gson.reflect.TypeToken<List<Ads>>() {}.getType());
                    activity.paginate = (Paginate) PriceFormatter.parseField(json, "paginate", MyApp.getMessageHelper(), Paginate.class);
                    if (activity.filter.isFirstPage()) {
                        activity.adapter.clear();
                        // Each first-page response attaches a new helper whose listener is in mode
                        // 9. Paging does not depend on mode, because onLoadMore has no switch.
                        new InfiniteScrollHelper().attach(activity.binding.recyclerView, new MyAdsListener(activity, 9));
                    }
                    activity.adapter.addAll(ads);
                    activity.binding.emptyView.update(activity.adapter.isEmpty());
                }
                return;
            default:
                // The default branch always stops the progress and shows the toast before checking
                // the status.
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getMessageHelper().showToast(activity, json.get("message").getAsString());
                if (json.get("status").getAsBoolean()) {
                    // The list is reset to the first page and reloaded.
                    activity.filter.setFirstPage();
                    activity.loadAds();
                }
                return;
        }
    }

    @Override
    public void onMenuItem(ActionType type, int position) {
        switch (mode) {
            case 4:
                {
                    Ads ads = activity.adapter.getItem(position);
                    // Mode 4 dispatches on the action's ordinal. Ordinal 3 sends request 8 with a
                    // DispatchingCallback built from the ad and 22, and ordinal 4 opens
                    // PaymentDetailsActivity with the ad's payment. Other ordinals are ignored.
                    int ordinal = type.ordinal();
                    if (ordinal == 3) {
                        MyApp.getMessageHelper().sendRequest(activity, 8, activity.binding.toolbar, new DispatchingCallback(activity, ads, 22));
                    } else if (ordinal == 4) {
                        MyApp.getMessageHelper().openActivity(activity, PaymentDetailsActivity.class, "payment", ads.getPayment(), false);
                    }
                    return;
                }
            default:
                {
                    int ordinal = type.ordinal();
                    // In the default mode, ordinal 1 opens the edit screen, ordinals 2 and 5 ask
                    // for confirmation and ordinal 4 opens payment details. Any other ordinal does
                    // nothing.
                    if (ordinal == 1) {
                        Ads ads = activity.adapter.getItem(position);
                        Intent intent = new Intent(activity, MyAdsActionActivity.class);
                        intent.putExtra("actionType", ActionType.edit);
                        intent.putExtra("ads", ads);
                        // The ad and the edit ActionType travel as extras, and the result is
                        // requested with request code 1.
                        activity.startActivityForResult(intent, 1);
                    } else if (ordinal == 2) {
                        Ads ads = activity.adapter.getItem(position);
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity)
                                .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                        builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u0622\u06af\u0647\u06cc \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                        // Confirming passes the ad to AdActionListener in mode 0, and the second
                        // button uses ActivityDismissListener.MY_ADS.
                        builder.setPositiveListener(new AdActionListener(activity, ads, 0));
                        builder.addButton("\u062e\u06cc\u0631", ActivityDismissListener.MY_ADS);
                        builder.params.iconId = android.R.drawable.ic_dialog_alert;
                        builder.show();
                    } else if (ordinal == 4) {
                        // This branch reads the ad through getAd instead of getItem.
                        MyApp.getMessageHelper().openActivity(activity, PaymentDetailsActivity.class, "payment", activity.adapter.getAd(position).getPayment(), false);
                    } else if (ordinal == 5) {
                        Ads ads = activity.adapter.getItem(position);
                        AlertDialogBuilder builder2 = new AlertDialogBuilder(activity)
                                .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                        builder2.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0622\u06af\u0647\u06cc \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                        // This dialog has the same shape as the ordinal 2 one, but it uses
                        // AdActionListener mode 1 and the MY_ADS_SECOND dismiss listener.
                        builder2.setPositiveListener(new AdActionListener(activity, ads, 1));
                        builder2.addButton("\u062e\u06cc\u0631", ActivityDismissListener.MY_ADS_SECOND);
                        builder2.params.iconId = android.R.drawable.ic_dialog_alert;
                        builder2.show();
                    }
                    return;
                }
        }
    }

    @Override
    public void onSearch(String data) {
        // Search resets to page 1 before setting the text, so its response replaces the list. The
        // chips are updated before the load starts.
        activity.filter.setFirstPage();
        activity.filter.setTextSearch(data);
        activity.updateFilterChips();
        activity.loadAds();
    }

    @Override
    public void onError(String error) {
        switch (mode) {
            // Mode 3 hides the loading and message views and shows the empty view only when no ads
            // are loaded. Other modes only stop the toolbar progress.
            case 3:
                activity.binding.loadingView.hide();
                activity.binding.messageView.hide();
                activity.binding.emptyView.update(activity.adapter.isEmpty());
                return;
            default:
                activity.binding.toolbar.setProgressVisible(false);
                return;
        }
    }

    @Override
    public void onItemSelected(ItemModel data) {
        // The selected item itself is not used. The filter list is read back from filterView, and
        // loading restarts from page 1.
        activity.filter.setFirstPage();
        activity.filter.setFilterList(activity.binding.filterView.getFilterList());
        activity.updateFilterChips();
        activity.loadAds();
    }

    public MyAdsListener(MyAdsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page only advances while the paginate stored by the last mode 2 response reports
        // another page.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadAds();
        }
    }
}
