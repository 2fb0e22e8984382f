/*
 * Drives the experts list screen. Each reply stops the shimmer. If checkStatus passes, "data"
 * becomes experts and "paginate" becomes the activity's pagination; a first-page reply clears the
 * adapter and attaches an infinite-scroll helper before the new items are appended. A reply whose
 * status check fails shows the server's message instead. Category picks, filter changes,
 * pull-to-refresh and search submission each rewind or reset the filter in their own way, then
 * call loadExperts or submitSearch.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.FilterItem;
import unnamed.FilterChangeListener;
import unnamed.FilterItemListener;
import unnamed.JsonResponse;
import unnamed.InfiniteScrollHelper;
import unnamed.StringListener;
import unnamed.PriceFormatter;
import unnamed.LoadMoreListener;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.Callback;
import unnamed.ItemModel;

public final class ExpertsListener
    implements FilterItemListener,
        StringListener,
        FilterChangeListener,
        SuccessCallback,
        ErrorCallback,
        Callback,
        LoadMoreListener {

  public final ExpertsActivity activity;

  @Override
  public final void onResponse(JsonResponse jsonResponse) {
    ExpertsActivity activity = this.activity;
    activity.binding.shimmer.stopShimmer();
    if (PriceFormatter.checkStatus(activity.binding.loading, jsonResponse, "status")) {
      List list =
          (List)
              MyApp.getMessageHelper()
                  .fromJson(
                      jsonResponse.get("data").getAsJsonArray(),
                      new ExpertsListTypeToken(activity).getType());
      // onLoadMore relies on this value to know whether a next page exists.
      activity.pagination =
          (Paginate)
              PriceFormatter.parseField(
                  jsonResponse, "paginate", MyApp.getMessageHelper(), Paginate.class);
      // On the first page the old experts are cleared and a new scroll helper is attached. Later
      // pages are appended to what is already listed.
      if (activity.filter.isFirstPage()) {
        activity.expertAdapter.clearItems();
        new InfiniteScrollHelper().attach(activity.binding.recyclerView, new ExpertsListener(activity));
      }
      activity.expertAdapter.addItems(list);
      activity.binding.emptyResult.setContainerVisible(activity.expertAdapter.isEmptyList());
    } else {
      // When checkStatus fails, the reply's "message" text is shown as received.
      MyApp.getMessageHelper().showMessage(activity, jsonResponse.get("message").getAsString());
    }
  }

  /**
   * A category pick starts a new query. Other filters are reset, the text search is emptied, the
   * category id is set and the list is cleared, and only then does loadExperts run.
   */
  @Override
  public final void onFilterItemSelected(FilterItem filterItem) {
    ExpertsActivity activity = this.activity;
    int i = ExpertsActivity.INITIAL_STATE;
    activity.resetFilters();
    activity.filter.setTextSearch("");
    activity.filter.setGeneralCategoryId(filterItem.id);
    activity.expertAdapter.clearItems();
    activity.loadExperts();
  }

  public ExpertsListener(ExpertsActivity activity) {
    this.activity = activity;
  }

  /**
   * Pull-to-refresh: the filter returns to page one before the reload, and the refresh spinner is
   * stopped immediately.
   */
  @Override
  public final void invoke() {
    ExpertsActivity activity = this.activity;
    activity.filter.setFirstPage();
    activity.loadExperts();
    activity.binding.swipeRefresh.setRefreshing(false);
  }

  @Override
  public final void onError(String str) {
    ExpertsActivity activity = this.activity;
    activity.binding.loading.hide();
    activity.binding.shimmer.stopShimmer();
    activity.binding.emptyResult.setContainerVisible(activity.expertAdapter.isEmptyList());
  }

  /**
   * If the last reply reported no next page, this call does nothing.
   */
  @Override
  public final void onLoadMore() {
    ExpertsActivity activity = this.activity;
    if (activity.pagination.isAvailableNextPage()) {
      activity.filter.setNextPage();
      activity.loadExperts();
    }
  }

  /**
   * The submitted string is not used here; submitSearch is called with no arguments.
   */
  @Override
  public final void onMessage2(String str) {
    ExpertsActivity activity = this.activity;
    int i = ExpertsActivity.INITIAL_STATE;
    activity.submitSearch();
  }

  /**
   * itemModel is not used. The whole filter list is read again from filterView and the query
   * restarts from page one.
   */
  @Override
  public final void onFilterChanged(ItemModel itemModel) {
    ExpertsActivity activity = this.activity;
    activity.filter.setFirstPage();
    activity.filter.setFilterList(activity.binding.filterView.getFilterList());
    activity.loadExperts();
  }
}
