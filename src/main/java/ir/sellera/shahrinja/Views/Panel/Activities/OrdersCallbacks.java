/*
 * Runs the orders screen's list loading through one object, which acts as the pull-to-refresh,
 * error, response and infinite-scroll callbacks. All four work on the shared state of the owning
 * OrdersActivity: its filter page, adapter, paginate and binding. Refresh and load-more first move
 * the filter page and then call loadOrders. The response handler clears the adapter only when the
 * filter is on page 1, so later pages are appended.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.AdStatusFormatter;
import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.JsonResponse;
import unnamed.LoadMoreListener;
import unnamed.ResponseCallback;

public final class OrdersCallbacks implements Callback, ErrorCallback,
        ResponseCallback, LoadMoreListener {
    public final OrdersActivity activity;
    public OrdersCallbacks(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke() {
        // Going back to page 1 before loading makes handleResponse replace the list instead of
        // appending to it.
        activity.filter.setFirstPage();
        activity.loadOrders();
        activity.binding.swipe.setRefreshing(false);
    }

    @Override
    public void onError(String errorMessage) {
        activity.binding.shimmer.stop();
        activity.binding.loading.hide();
        // The empty view shows only when the adapter holds no rows, so a failed next-page load
        // keeps the rows already shown.
        activity.binding.empty.setContainerVisible(activity.adapter.isEmpty());
    }

    @Override
    public void handleResponse(JsonResponse response) {
        activity.binding.shimmer.stop();
        if (AdStatusFormatter.checkStatus(activity.binding.loading, response, "status")) {
            List list = (List) MyApp.getMessageHelper()
                    .parseList(response
                            .get("data").getAsArray(), new OrdersActivity$2(activity)
                            .getType());
            // paginate is replaced by every accepted page, and onLoadMore reads it to decide
            // whether another page exists.
            activity.paginate = (Paginate) AdStatusFormatter.parseField(response, "paginate",
                    MyApp.getMessageHelper(), Paginate.class);

            if (activity.filter.isFirstPage()) {
                activity.adapter.clear();
                InfiniteScrollHelper infiniteScrollHelper = new InfiniteScrollHelper();
                // A fresh scroll helper is attached on each first-page load, with a new instance
                // of this class as its load-more listener.
                infiniteScrollHelper.attach(activity.binding.historyList, new OrdersCallbacks(activity));
            }
            activity.adapter.addItems(list);
            activity.binding.empty.setContainerVisible(activity.adapter.isEmpty());
        }
    }

    @Override
    public void onLoadMore() {
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadOrders();
        }
    }
}
