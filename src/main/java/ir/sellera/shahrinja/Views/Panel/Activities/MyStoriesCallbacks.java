/*
 * Drives the stories list for MyStoriesActivity, with one class serving pull-to-refresh, results
 * from other screens, the list request's reply and error, and scroll paging. All paging state
 * lives in activity.storyFilter and activity.paginate: refresh calls setFirstPage, a returned
 * result calls resetPaging, and onLoadMore calls setNextPage, each followed by fetchStories.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import androidx.activity.result.ActivityResult;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.Story;

import java.util.List;

import unnamed.ActionType;
import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.JsonResponse;
import unnamed.LoadMoreListener;
import unnamed.ResultListener;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class MyStoriesCallbacks implements SuccessCallback,
        ErrorCallback,
        ResultListener,
        Callback,
        LoadMoreListener {

    public final MyStoriesActivity activity;

    public MyStoriesCallbacks(MyStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke() {
        activity.storyFilter.setFirstPage();
        activity.fetchStories();
        // The refresh indicator is turned off as soon as the request is sent.
        activity.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResult(Object value) {
        MyStoriesActivity activity = this.activity;
        ActivityResult result = (ActivityResult) value;
        if (MyApp.getMessageHelper().isOkResult(result)) {
            ActionType actionType = ActionType.fromCode(result.getData().getIntExtra("actionType", 7));
            result.getData().getIntExtra("position", -1);
            // Add, edit and delete each reload the list from the start; no row is patched in
            // place, and other action types change nothing.
            if (actionType == ActionType.edit || actionType == ActionType.delete || actionType == ActionType.add) {
                activity.resetPaging();
                activity.fetchStories();
            }
        }
    }

    @Override
    public void onError(String message) {
        MyStoriesActivity activity = this.activity;
        activity.binding.progressBar.hide();
        activity.binding.shimmerEffect.stopShimmer();
        // After a failed load the rows already shown stay, and the empty view follows them.
        activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
    }

    @Override
    public void onResponse(JsonResponse response) {
        MyStoriesActivity activity = this.activity;
        activity.binding.progressBar.hide();
        // A failed status leaves rows and paginate unchanged.
        if (!UiMappings.isSuccess(activity.binding.shimmerEffect, response, "status")) {
            return;
        }
        List<Story> events = (List<Story>) MyApp.getMessageHelper().parseList(response.get("data").toJson(), new TypeToken<List<Story>>() {
        }.getType());

        activity.paginate = (Paginate) UiMappings.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);

        // A first-page reply clears the rows and attaches a new scroll listener that is a fresh
        // instance of this class; later pages append.
        if (activity.storyFilter.isFirstPage()) {
            activity.adapter.clear();
            new InfiniteScrollHelper().attach(activity.binding.recyclerView, new MyStoriesCallbacks(activity));
        }
        activity.adapter.addAll(events);
        activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
    }

    @Override
    public void onLoadMore() {
        MyStoriesActivity activity = this.activity;
        // Paging stops once paginate reports no next page.
        if (activity.paginate.isAvailableNextPage()) {
            activity.storyFilter.setNextPage();
            activity.fetchStories();
        }
    }
}
