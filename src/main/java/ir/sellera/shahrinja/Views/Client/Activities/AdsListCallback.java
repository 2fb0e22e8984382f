/*
 * Drives the paged ads list. Server replies fill the adapter and record the paging state. Refresh,
 * scroll-end, search, filter-chip and category events reset or advance the filter's page and call
 * loadAds again. On the first page each reply clears the list and attaches a new infinite-scroll
 * helper whose scroll-end calls come back to onLoadMore.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.ActionListener;
import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.FilterItem;
import unnamed.FilterListener;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.LoadCallback;
import unnamed.PriceFormatter;
import unnamed.StringListener;
import unnamed.SuccessCallback;

public final class AdsListCallback implements FilterListener, StringListener, ActionListener, Callback, SuccessCallback, ErrorCallback, LoadCallback {
    public final AdsActivity activity;

    public AdsListCallback(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        AdsActivity act = activity;
        act.binding.shimmer.stopShimmer();
        if (PriceFormatter.checkStatus(act.binding.loading, response, "status")) {
            List list = (List)MyApp.getMessageHelper().fromJsonList(response.get("data").asArray(), new AdsListToken(act).getType());
            // paginate is kept because onLoadMore reads it to decide whether another page exists.
            act.paginate = (Paginate)PriceFormatter.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            // Page one clears the list and attaches a fresh scroll helper with a new callback;
            // later pages are only appended.
            if (act.filter.isFirstPage()) {
                act.adapter.clearItems();
                new InfiniteScrollHelper().attach(act.binding.recyclerView, new AdsListCallback(activity));
            }
            act.adapter.addItems(list);
            act.binding.emptyResult.setContainerVisible(act.adapter.isEmptyList());
        } else {
            MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
        }
    }

    @Override
    public final void invoke() {
        AdsActivity act = activity;
        // Swipe-to-refresh restarts from page one, and the swipe spinner is switched off right
        // after the request is started.
        act.filter.setFirstPage();
        act.loadAds();
        act.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onError(String message) {
        AdsActivity act = activity;
        act.binding.loading.hide();
        act.binding.shimmer.stopShimmer();
        // The empty view appears only if no items remain, so an error on a later page keeps the
        // rows already loaded.
        act.binding.emptyResult.setContainerVisible(act.adapter.isEmptyList());
    }

    @Override
    public final void onLoadMore() {
        AdsActivity act = activity;
        // For example, when more pages remain the page is advanced and loaded; on the last page
        // scroll-end does nothing.
        if (act.paginate.isAvailableNextPage()) {
            act.filter.setNextPage();
            act.loadAds();
        }
    }

    @Override
    public final void onMessage2(String text) {
        AdsActivity act = activity;
        int i = AdsActivity.initialValue;
        act.searchAds();
    }

    @Override
    public final void onItemSelected(ItemModel filters) {
        AdsActivity act = activity;
        act.filter.setFirstPage();
        // Filters are read from the chip group from page one, then the chips are redrawn and the
        // ads reload.
        act.filter.setFilterList(act.binding.chipGroup.getFilterList());
        act.refreshFilterChips();
        act.loadAds();
    }

    @Override
    public final void onCategorySelected(FilterItem category) {
        AdsActivity act = activity;
        int i = AdsActivity.initialValue;
        act.resetFilter();
        act.filter.setGeneralCategoryId(category.id);
        // Items are cleared before loading, so the old category's ads do not stay visible while
        // the new ones load.
        act.adapter.clearItems();
        act.loadAds();
    }
}
