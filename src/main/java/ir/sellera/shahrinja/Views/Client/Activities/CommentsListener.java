/*
 * Handles the comments screen's loading and paging. Each reply stops the shimmer and passes its
 * status through checkStatus. It then parses "data" into comments and "paginate" into the
 * activity's Paginate, and appends the comments to the adapter. A reply for the first page first
 * clears the list and attaches a new infinite-scroll helper; that helper's onLoadMore asks for the
 * next page while paginate reports one. invoke restarts the list from page one, and onError
 * settles the loading views and shows the empty state if the list is empty.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.JsonResponse;
import unnamed.InfiniteScrollHelper;
import unnamed.Callback;
import unnamed.PriceFormatter;
import unnamed.LoadMoreListener;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;

public final class CommentsListener
    implements SuccessCallback, ErrorCallback, Callback, LoadMoreListener {

  public final CommentsActivity activity;

  @Override
  public final void onResponse(JsonResponse jsonResponse) {
    CommentsActivity activity = this.activity;
    activity.binding.shimmer.stopShimmer();
    if (PriceFormatter.checkStatus(activity.binding.loading, jsonResponse, "status")) {
      List list =
          (List)
              MyApp.getMessageHelper()
                  .fromJson(
                      jsonResponse.get("data").getAsJsonArray(),
                      new CommentsActivity$1(activity).getType());
      // onLoadMore reads this value to decide whether another page exists, so it reflects the most
      // recent reply.
      activity.paginate =
          (Paginate)
              MyApp.getMessageHelper().fromJsonObject(jsonResponse.get("paginate"), Paginate.class);
      // Only a first-page reply resets the list; later pages are appended. A new scroll helper is
      // attached on each first-page reply.
      if (activity.filter.isFirstPage()) {
        activity.adapter.clearComments();
        new InfiniteScrollHelper().attach(activity.binding.recyclerView, new CommentsListener(activity));
      }
      activity.adapter.addComments(list);
      activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
    }
  }

  public CommentsListener(CommentsActivity activity) {
    this.activity = activity;
  }

  /**
   * Pull-to-refresh: rewinds the filter to page one and reloads. The spinner is stopped right away
   * rather than when the reply arrives.
   */
  @Override
  public final void invoke() {
    CommentsActivity activity = this.activity;
    activity.filter.setFirstPage();
    activity.loadComments();
    activity.binding.swipeRefresh.setRefreshing(false);
  }

  @Override
  public final void onError(String str) {
    CommentsActivity activity = this.activity;
    activity.binding.shimmer.stopShimmer();
    activity.binding.loading.hide();
    activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
  }

  @Override
  public final void onLoadMore() {
    CommentsActivity activity = this.activity;
    if (activity.paginate.isAvailableNextPage()) {
      activity.filter.setNextPage();
      activity.loadComments();
    }
  }
}
