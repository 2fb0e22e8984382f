/*
 * Drives the paged booths list. Replies fill the adapter and store the paging state. Refresh,
 * scroll-end, search, chip and category events adjust the filter before loadBooths runs again. A
 * failed status shows no message: the shimmer stops and checkStatus receives the loader.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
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

public final class BoothsCallback implements Callback, StringListener, FilterListener, ActionListener, SuccessCallback, ErrorCallback, LoadCallback {
    public final BoothsActivity activity;

    public BoothsCallback(BoothsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        BoothsActivity act = activity;
        ((ShimmerEffect)act.binding.shimmer).stopShimmer();
        if (PriceFormatter.checkStatus((Loading)act.binding.loading, response, "status")) {
            List list = (List)MyApp.getMessageHelper().fromJsonList(response.get("data").asArray(), new BoothListToken(act).getType());
            act.paginate = (Paginate)PriceFormatter.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            // Page one clears the list and attaches a new scroll helper holding a fresh
            // BoothsCallback, whose onLoadMore advances the page.
            if (act.filter.isFirstPage()) {
                act.adapter.clearItems();
                new InfiniteScrollHelper().attach((RecyclerView)act.binding.recyclerView, new BoothsCallback(act));
            }
            // The empty view is updated here only on success; onError updates it on failure.
            act.adapter.addItems(list);
            ((EmptyResult)act.binding.emptyResult).setContainerVisible(act.adapter.isEmptyList());
        }
    }

    @Override
    public final void invoke() {
        BoothsActivity act = activity;
        act.filter.setFirstPage();
        // The refresh spinner is turned off right after the request is sent.
        act.loadBooths();
        ((SwipeRefreshLayout)act.binding.swipeRefresh).setRefreshing(false);
    }

    @Override
    public final void onError(String message) {
        // After an error the empty view appears only when no booths are loaded, so earlier pages
        // stay visible.
        BoothsActivity act = activity;
        ((ShimmerEffect)act.binding.shimmer).stopShimmer();
        ((Loading)act.binding.loading).hide();
        ((EmptyResult)act.binding.emptyResult).setContainerVisible(act.adapter.isEmptyList());
    }

    @Override
    public final void onLoadMore() {
        BoothsActivity act = activity;
        // Runs only when the last reply's paginate reports a next page.
        if (act.paginate.isAvailableNextPage()) {
            act.filter.setNextPage();
            act.loadBooths();
        }
    }

    @Override
    public final void onMessage2(String text) {
        BoothsActivity act = activity;
        int i = BoothsActivity.DEFAULT_INDEX;
        act.applySearch();
    }

    @Override
    public final void onItemSelected(ItemModel filters) {
        BoothsActivity act = activity;
        act.filter.setFirstPage();
        // Chip selections become the filter list from page one, then the chips are redrawn and the
        // booths reload.
        act.filter.setFilterList(((ChipGroupBox)act.binding.chipGroup).getFilterList());
        act.updateFilterChips();
        act.loadBooths();
    }

    @Override
    public final void onCategorySelected(FilterItem category) {
        BoothsActivity act = activity;
        act.filter.setFirstPage();
        // The picked id becomes a subcategory id when the screen's subCategory has an id set, and
        // a general category id otherwise. For example, id 7 sets generalSubCategoryId 7 only if
        // subCategory.isSetId() is true. Unlike the ads list, items are not cleared here.
        if (act.subCategory.isSetId()) {
            act.filter.setGeneralSubCategoryId(category.id);
        } else {
            act.filter.setGeneralCategoryId(category.id);
        }
        act.loadBooths();
    }
}
