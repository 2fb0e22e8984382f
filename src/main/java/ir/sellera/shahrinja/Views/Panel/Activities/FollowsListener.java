/*
 * Runs the follows list through one class with no mode switch: it is the response and error
 * handler for loads, the refresh callback and the infinite-scroll listener. A refresh sets the
 * filter to the first page and calls loadFollows. On a first-page response the adapter is cleared
 * and an InfiniteScrollHelper is attached with a fresh FollowsListener. That listener's onLoadMore
 * moves the filter to the next page for as long as paginate says more pages exist.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Follow;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.JsonResponse;
import unnamed.PaginationListener;
import unnamed.PriceFormatter;
import unnamed.SuccessCallback;

public final class FollowsListener implements SuccessCallback, ErrorCallback, Callback, PaginationListener {
    public final FollowsActivity activity;

    @Override
    public void onResponse(JsonResponse json) {
        activity.binding.loadingView.hide();
        // checkStatus receives the message view along with the status key. Data and paginate are
        // parsed only when it returns true.
        if (PriceFormatter.checkStatus(activity.binding.messageView, json, "status")) {
            List<Follow> list = (List<Follow>) MyApp.getMessageHelper().parseList(json.get("data").getAsArray(), new com.google.gson.reflect.TypeToken<List<Follow>>() {}.getType());
            activity.paginate = (Paginate) PriceFormatter.parseField(json, "paginate", MyApp.getMessageHelper(), Paginate.class);
            if (activity.filter.isFirstPage()) {
                activity.adapter.clear();
                // A new scroll helper is attached on every first-page response, including each
                // refresh.
                new InfiniteScrollHelper().attach(activity.binding.recyclerView, new FollowsListener(activity));
            }
            activity.adapter.addAll(list);
            activity.binding.emptyView.update(activity.adapter.isEmpty());
        }
    }

    @Override
    public void onError(String error) {
        activity.binding.loadingView.hide();
        activity.binding.messageView.hide();
        // After an error the empty view shows only if no earlier page was loaded, so items already
        // on screen stay visible.
        activity.binding.emptyView.update(activity.adapter.isEmpty());
    }

    @Override
    public void invoke() {
        activity.filter.setFirstPage();
        activity.loadFollows();
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    public FollowsListener(FollowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The guard reads the paginate stored by the last successful response.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadFollows();
        }
    }
}
