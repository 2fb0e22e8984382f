/*
 * Loads the paged announcements list. Replies fill the adapter and keep the paging state,
 * swipe-refresh reloads from page one, and scroll-end loads the next page while paginate reports
 * one.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.JsonResponse;
import unnamed.LoadCallback;
import unnamed.PriceFormatter;
import unnamed.SuccessCallback;

public final class AnnouncementsCallback implements LoadCallback, Callback, SuccessCallback, ErrorCallback {
    public final AnnouncementsActivity activity;

    public AnnouncementsCallback(AnnouncementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        AnnouncementsActivity act = activity;
        act.binding.shimmer.stopShimmer();
        act.binding.loading.hide();
        // A false status leaves the list as it was.
        if (response.get("status").asBoolean()) {
            List list = (List)MyApp.getMessageHelper().fromJsonList(response.get("data").asArray(), new SiteMessageListType().getType());
            act.paginate = (Paginate)PriceFormatter.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            if (act.filter.isFirstPage()) {
                act.adapter.clearItems();
            }
            act.adapter.addItems(list);
        }
        // The empty view follows the adapter after every reply, even one with a false status.
        act.binding.emptyResult.setContainerVisible(act.adapter.isEmptyList());
    }

    @Override
    public final void invoke() {
        AnnouncementsActivity act = activity;
        // Refresh starts from page one; the reply then clears the old items before adding the new
        // ones.
        act.filter.setFirstPage();
        act.loadAnnouncements();
        act.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onError(String message) {
        AnnouncementsActivity act = activity;
        act.binding.shimmer.stopShimmer();
        act.binding.loading.hide();
        // After an error the empty view shows only if nothing is loaded yet.
        act.binding.emptyResult.setContainerVisible(act.adapter.isEmptyList());
    }

    @Override
    public final void onLoadMore() {
        AnnouncementsActivity act = activity;
        // paginate comes from the last successful reply; when it reports no next page, scroll-end
        // requests nothing.
        if (act.paginate.isAvailableNextPage()) {
            act.filter.setNextPage();
            act.loadAnnouncements();
        }
    }
}
