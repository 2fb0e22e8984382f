/*
 * Drives the paged clinics list through clinicFilter. Replies fill the adapter and store the
 * paging state. Refresh, scroll-end, search, chip and category events change the filter and call
 * loadClinics. On the first page a reply clears the list and attaches a new infinite-scroll helper
 * that sends scroll-end back to onLoadMore.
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

public final class ClinicsCallback implements ActionListener, SuccessCallback, ErrorCallback, FilterListener, StringListener, Callback, LoadCallback {
    public final ClinicsActivity activity;

    public ClinicsCallback(ClinicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        ClinicsActivity act = activity;
        act.binding.shimmer.stopShimmer();
        if (PriceFormatter.checkStatus(act.binding.loading, response, "status")) {
            List list = (List)MyApp.getMessageHelper().fromJsonList(response.get("data").asArray(), new ClinicsActivity$3(act).getType());
            // paginate is stored for the next-page check in onLoadMore.
            act.paginate = (Paginate)PriceFormatter.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            if (act.clinicFilter.isFirstPage()) {
                act.adapter.clearItems();
                new InfiniteScrollHelper().attach(act.binding.recyclerView, new ClinicsCallback(activity));
            }
            act.adapter.addItems(list);
            // The empty view shows only when the adapter ends up empty.
            act.binding.emptyResult.setContainerVisible(act.adapter.isEmptyList());
        } else {
            // A failed status shows the server message and keeps the current list.
            MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
        }
    }

    @Override
    public final void invoke() {
        ClinicsActivity act = activity;
        act.clinicFilter.setFirstPage();
        // Refresh requests page one, and the spinner is turned off at once.
        act.loadClinics();
        act.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onError(String message) {
        ClinicsActivity act = activity;
        act.binding.loading.hide();
        act.binding.shimmer.stopShimmer();
        // After an error the empty view appears only if no clinics are loaded, so earlier pages
        // stay visible.
        act.binding.emptyResult.setContainerVisible(act.adapter.isEmptyList());
    }

    @Override
    public final void onLoadMore() {
        ClinicsActivity act = activity;
        // When the last reply reports no next page, scroll-end does nothing.
        if (act.paginate.isAvailableNextPage()) {
            act.clinicFilter.setNextPage();
            act.loadClinics();
        }
    }

    @Override
    public final void onMessage2(String text) {
        ClinicsActivity act = activity;
        int i = ClinicsActivity.INITIAL_STATE;
        act.onSearchSubmit();
    }

    @Override
    public final void onItemSelected(ItemModel filters) {
        ClinicsActivity act = activity;
        act.clinicFilter.setFirstPage();
        // Chip selections replace the filter list from page one; the chips are not redrawn before
        // loading.
        act.clinicFilter.setFilterList(act.binding.chipGroup.getFilterList());
        act.loadClinics();
    }

    @Override
    public final void onCategorySelected(FilterItem category) {
        ClinicsActivity act = activity;
        int i = ClinicsActivity.INITIAL_STATE;
        // The initial filter is applied first and the search text is then cleared, so the new
        // category is listed without the old query; items are cleared before the load.
        act.applyInitialFilter();
        act.clinicFilter.setTextSearch("");
        act.clinicFilter.setGeneralCategoryId(category.id);
        act.adapter.clearItems();
        act.loadClinics();
    }
}
