/*
 * Drives the paged works list of one activity. Refresh, filter chips, category picks and search
 * each change the activity's shared filter and call loadWorks, and each reply is parsed and
 * appended to the adapter. The filter's page decides whether a reply replaces the list (first
 * page) or extends it. The infinite-scroll helper attached on each first-page reply calls
 * onLoadMore, which advances only while paginate shows a next page. Errors stop the loading
 * visuals and show the empty view only when nothing is listed.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.Callback;
import unnamed.CategorySelectListener;
import unnamed.ErrorCallback;
import unnamed.FilterChangeListener;
import unnamed.FilterItem;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.LoadMoreCallback;
import unnamed.PriceFormatter;
import unnamed.ResponseCallback;
import unnamed.StringListener;

// Functional callbacks for WorksActivity
public final class WorksCallbacks implements ResponseCallback, ErrorCallback, FilterChangeListener, CategorySelectListener, StringListener, Callback, LoadMoreCallback {
    public final WorksActivity activity;

    public WorksCallbacks(WorksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        WorksActivity activity = this.activity;
        // The page is reset before loading so the reply clears the adapter instead of appending.
        // The refresh spinner stops at once, not when the reply arrives.
        activity.filter.setFirstPage();
        activity.loadWorks();
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onCategorySelected(FilterItem category) {
        WorksActivity activity = this.activity;
        int i = WorksActivity.NO_VALUE;
        // The filter is reset before the category is set, so earlier search text or chips don't
        // carry over. The adapter is emptied before the reply comes.
        activity.resetFilter();
        activity.filter.setGeneralCategoryId(category.id);
        activity.adapter.clear();
        activity.loadWorks();
    }

    @Override
    public final void onError(String message) {
        WorksActivity activity = this.activity;
        activity.binding.loading.hide();
        activity.binding.shimmer.stopShimmer();
        activity.binding.emptyResult.setContainerVisible(activity.adapter.hasNoItems());
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        WorksActivity activity = this.activity;
        activity.binding.shimmer.stopShimmer();
        if (PriceFormatter.isSuccess(activity.binding.loading, response, "status")) {
            String wData = response.get("data").toJsonString();
            List workList = (List) MyApp.getInstance().fromJson(wData, new WorksListTypeToken(activity).getType());
            // paginate is replaced on every successful reply, and onLoadMore reads it for the
            // next-page check.
            activity.paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            if (activity.filter.isFirstPage()) {
                // Only a first-page reply clears the list and attaches a new scroll helper with a
                // new callbacks instance.
                activity.adapter.clear();
                new InfiniteScrollHelper()
                        .attach(activity.binding.recyclerView, new WorksCallbacks(activity));
            }
            activity.adapter.addAll(workList);
            activity.binding.emptyResult.setContainerVisible(activity.adapter.hasNoItems());
        } else {
            MyApp.getInstance().showMessage(activity, response.get("message").asString());
        }
    }

    @Override
    public final void onFilterChanged(ItemModel item) {
        WorksActivity activity = this.activity;
        activity.filter.setFirstPage();
        // The chips' current selection is copied into the filter before refreshFilterChips redraws
        // them and page 1 loads.
        activity.filter.setFilterList(activity.binding.filterChips.getFilterList());
        activity.refreshFilterChips();
        activity.loadWorks();
    }

    @Override
    public final void onLoadMore() {
        WorksActivity activity = this.activity;
        // For example, if a next page exists the filter moves to it and loadWorks fetches it. At
        // the last page the scroll event does nothing.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadWorks();
        }
    }

    @Override
    public final void onMessage2(String text) {
        WorksActivity activity = this.activity;
        int i = WorksActivity.NO_VALUE;
        activity.searchWorks();
    }
}
