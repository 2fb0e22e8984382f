/*
 * Serves as the shared handler for a booth orders list. Pull-to-refresh resets the filter to page
 * one and reloads. Scrolling to the end asks for the next page only while the last stored paginate
 * reports one. Each successful response either replaces or extends the adapter's items. A
 * first-page response clears the adapter and attaches a new scroll helper bound to a fresh
 * instance of this class, so all paging state lives in the activity's filter, paginate and
 * adapter.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.JsonResponse;
import unnamed.PaginationListener;
import unnamed.PriceFormatter;
import unnamed.SuccessCallback;

public final class BoothOrdersCallback implements SuccessCallback, ErrorCallback, Callback, PaginationListener {
    public final BoothOrdersActivity activity;

    public BoothOrdersCallback(BoothOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        BoothOrdersActivity activity = this.activity;
        activity.filter.setFirstPage();
        activity.loadOrders();
        // The spinner is stopped as soon as the request is issued; the response handler never
        // touches it.
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onLoadMore() {
        BoothOrdersActivity activity = this.activity;
        // Relies on the paginate stored by the last successful response, so further pages follow
        // only after a load has succeeded.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadOrders();
        }

    }

    @Override
    public final void onResponse(JsonResponse response) {
        BoothOrdersActivity activity = this.activity;
        activity.binding.loadingView.hide();
        if (PriceFormatter.isSuccess(activity.binding.statusView, response, "status")) {
            List list = (List) MyApp.getMessageHelper().fromJsonType(response.get("data").toJsonString(), new OrdersListToken(activity).getType());
            // Stored before the first-page check so that the next onLoadMore sees this page's
            // next-page flag.
            activity.paginate = (Paginate) PriceFormatter.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            if (activity.filter.isFirstPage()) {
                activity.adapter.clear();
                (new InfiniteScrollHelper()).attach(activity.binding.container, new BoothOrdersCallback(activity));
            }

            activity.adapter.addItems(list);
            // Checked after adding, so an empty first page shows the empty view and a later page
            // with items hides it.
            activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
        }

    }

    /**
     * On failure the items already loaded stay, so the list keeps its previous contents; the
     * empty view is set from them.
     */
    @Override
    public final void onError(String message) {
        BoothOrdersActivity activity = this.activity;
        activity.binding.loadingView.hide();
        activity.binding.statusView.hide();
        activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
    }
}
