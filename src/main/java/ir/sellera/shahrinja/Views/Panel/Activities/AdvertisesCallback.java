/*
 * Drives the list of the user's advertises from callbacks held by MyAdvertisesActivity, with a
 * branch number choosing behaviour inside some methods. Search, filter selection, swipe-refresh
 * and successful actions all reset activity.filter to the first page and call loadAdvertises. The
 * load response stores activity.paginate and either clears the adapter on a first page or appends
 * to it. onLoadMore checks that paginate before advancing the page. Row menus open the edit screen
 * or payment details, or show confirmation dialogs for delete and deactivate.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.ActivityDismissListener;
import unnamed.AdvertiseConfirmCallback;
import unnamed.AlertDialogBuilder;
import unnamed.Callback;
import unnamed.DispatchingCallback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemCallback;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.PagingListener;
import unnamed.PriceFormatter;
import unnamed.SearchRefreshListener;
import unnamed.SuccessCallback;

public final class AdvertisesCallback implements ActionListener, Callback, SuccessCallback, ErrorCallback, ItemCallback, SearchRefreshListener, PagingListener {

    /**
     * Chooses the behaviour of onMenuItem, onResponse and onError; the other methods ignore it.
     */
    public final int branch;
    public final MyAdvertisesActivity activity;
    public AdvertisesCallback(MyAdvertisesActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // paginate comes from the most recent list response. When it reports no next page,
        // scrolling to the end loads nothing.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadAdvertises();
        }
    }

    @Override
    public void onSearch(String key) {
        // Resetting to the first page makes the list response clear the adapter instead of
        // appending, so results for the new text are not mixed with old rows.
        activity.filter.setFirstPage();
        activity.filter.setTextSearch(key);
        activity.updateFilterChips();
        activity.loadAdvertises();
    }

    @Override
    public void invoke() {
        activity.filter.setFirstPage();
        activity.loadAdvertises();
        // The swipe spinner is stopped at once, without waiting for the reload's response.
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onMenuItem(ActionType actionType, int position) {
        switch (branch){
            case 4:
                Advertise ad = activity.adapter.getItem(position);
                // Cases rely on ActionType's declaration order through ordinal(), so reordering
                // that enum changes which action each number runs. Branch 4 handles only ordinals
                // 3 and 4: 3 requests action 9 through a DispatchingCallback with mode 23 for that
                // advertise, and 4 opens its payment details.
                switch (actionType.ordinal()){
                    case 3:
                        MyApp.getTools().requestAction(activity,9,activity.binding.toolbar,new DispatchingCallback(activity, ad, 23));
                        break;
                    case 4:
                        MyApp.getTools().openActivity(activity, PaymentDetailsActivity.class,"payment",ad.getPayment(),false);
                        break;
                }
                break;
            default:
                switch (actionType.ordinal()) {
                    case 1:
                        Advertise advertise = activity.adapter.getItem(position);
                        Intent intent = new Intent(activity, MyAdvertiseActionActivity.class);
                        // Edit opens MyAdvertiseActionActivity with request code 1, passing the
                        // action type and the advertise as extras.
                        intent.putExtra("actionType", ActionType.edit);
                        intent.putExtra("advertise", advertise);
                        activity.startActivityForResult(intent, 1);
                        break;
                    case 2:
                        Advertise selected = activity.adapter.getItem(position);
                        // Delete asks for confirmation first. AdvertiseConfirmCallback with mode 0
                        // runs on the positive button, and the negative button uses its own
                        // dismiss listener.
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity).setTitle("پیغام سیستم");
                        dialogBuilder.params.message = "آیا برای حذف تبلیغ مطمئن هستید؟";
                        dialogBuilder.setPositiveAction(new AdvertiseConfirmCallback(activity, selected, 0));
                        dialogBuilder.setNegativeAction("خیر",ActivityDismissListener.MY_ADVERTISES);
                        dialogBuilder.params.iconId = android.R.drawable.ic_dialog_alert;
                        dialogBuilder.show();
                        break;
                    case 4:
                        MyApp.getTools().openActivity(activity, PaymentDetailsActivity.class,"payment",activity.adapter.getAdvertise(position).getPayment(),false);
                        break;
                    case 5:
                        // Deactivate follows the delete flow, but with confirm mode 1 and a
                        // separate dismiss listener.
                        Advertise advertisee = activity.adapter.getItem(position);
                        AlertDialogBuilder dialogBuildere = new AlertDialogBuilder(activity).setTitle("پیغام سیستم");
                        dialogBuildere.params.message = "آیا برای غیرفعال کردن تبلیغ مطمئن هستید؟";
                        dialogBuildere.setPositiveAction(new AdvertiseConfirmCallback(activity, advertisee, 1));
                        dialogBuildere.setNegativeAction("خیر",ActivityDismissListener.MY_ADVERTISES_SECOND);
                        dialogBuildere.params.iconId = android.R.drawable.ic_dialog_alert;
                        dialogBuildere.show();
                        break;
                }
                break;
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        switch (branch) {
            case 2:
                // The loading view is hidden before the status check, so it goes away on a failed
                // status too.
                activity.binding.loadingView.hide();
                if (PriceFormatter.checkStatus(activity.binding.statusView, response, "status")) {
                    List<Advertise> advertises = (List) MyApp.getTools().parseList(response.get("data").getAsJsonArray(), new TypeToken<List<Advertise>>() {
                    }.getType());
                    activity.paginate = (Paginate) PriceFormatter.parseField(response,"paginate",MyApp.getTools(),Paginate.class);
                    // On a first page the adapter is cleared and a new InfiniteScrollHelper is
                    // attached with a branch 11 callback, whose onLoadMore asks for later pages.
                    // Later pages only append.
                    if (activity.filter.isFirstPage()) {
                        activity.adapter.clear();
                        new InfiniteScrollHelper().attach(activity.binding.recyclerView, new AdvertisesCallback(activity, 11));
                    }
                    activity.adapter.addItems(advertises);
                    // The empty state is taken from the adapter after appending, so it reflects
                    // all loaded pages, not just this one.
                    activity.binding.emptyView.setEmpty(activity.adapter.isEmpty());
                }
                break;
            // Action results, for branch 7 and any other branch, stop the toolbar progress and
            // show the server message. On success the list reloads from page one so the change
            // appears.
            case 7:
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getTools().showMessage(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()){
                    activity.filter.setFirstPage();
                    activity.loadAdvertises();
                }
                break;
            default:
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getTools().showMessage(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()){
                    activity.filter.setFirstPage();
                    activity.loadAdvertises();
                }
                break;
        }
    }

    @Override
    public void onError(String error) {
        switch (branch) {
            // A failed list load hides both the loading and status views. It shows the empty state
            // only if nothing is already listed, so a failed later page keeps the loaded rows.
            case 3:
                activity.binding.loadingView.hide();
                activity.binding.statusView.hide();
                activity.binding.emptyView.setEmpty(activity.adapter.isEmpty());
                break;
            case 8:
                activity.binding.toolbar.setProgressVisible(false);
                break;
            default:
                activity.binding.toolbar.setProgressVisible(false);
                break;
        }
    }

    @Override
    public void onItemSelected(ItemModel result) {
        // The result argument is not read here. The filter list is taken whole from filterView,
        // and the page is reset and the chips redrawn before reloading.
        activity.filter.setFirstPage();
        activity.filter.setFilterList(activity.binding.filterView.getFilterList());
        activity.updateFilterChips();
        activity.loadAdvertises();
    }
}
