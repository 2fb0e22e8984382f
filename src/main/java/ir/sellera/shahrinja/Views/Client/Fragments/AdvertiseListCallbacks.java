/*
 * Drives the paged advertises list of a fragment. Pull-to-refresh resets to page 1 and reloads,
 * and scrolling calls onLoadMore while paginate shows a next page. Each successful reply is parsed
 * and appended, replacing the list on the first page. A false status shows no message. Errors stop
 * the shimmer and loading and show the empty view when the adapter has no items.
 */
package ir.sellera.shahrinja.Views.Client.Fragments;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.AdvertisesListFragment;
import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.JsonResponse;
import unnamed.LoadMoreCallback;
import unnamed.PriceFormatter;
import unnamed.ResponseCallback;

// Functional callbacks for AdvertisesListFragment
public final class AdvertiseListCallbacks implements ResponseCallback, ErrorCallback, Callback, LoadMoreCallback {
    public final AdvertisesListFragment owner;

    public AdvertiseListCallbacks(AdvertisesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke() {
        AdvertisesListFragment owner = this.owner;
        owner.filter.setFirstPage();
        owner.loadAdvertises();
        // The refresh spinner stops right away, before the reply arrives.
        owner.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onLoadMore() {
        AdvertisesListFragment owner = this.owner;
        if (owner.paginate.isAvailableNextPage()) {
            owner.filter.setNextPage();
            owner.loadAdvertises();
        }
    }

    @Override
    public final void onError(String err) {
        AdvertisesListFragment owner = this.owner;
        owner.binding.shimmer.stopShimmer();
        owner.binding.loading.hide();
        owner.binding.emptyResult.setContainerVisible(owner.adapter.hasNoItems());
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        AdvertisesListFragment owner = this.owner;
        owner.binding.shimmer.stopShimmer();
        boolean status = PriceFormatter.isSuccess(owner.binding.loading, response, "status");
        if (status) {
            List data = (List) MyApp.getInstance().fromJson(response.get("data").toJsonString(), new AdvertiseGeneralListFragment$2(owner).getType());
            // paginate is updated on each success, and onLoadMore reads it for the next-page
            // check.
            owner.paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            if (owner.filter.isFirstPage()) {
                owner.adapter.clear();
                // The helper is attached only on first-page replies, with a new callbacks instance
                // tied to the same fragment.
                new InfiniteScrollHelper().attach(owner.binding.recyclerView, new AdvertiseListCallbacks(owner));
            }
            owner.adapter.addAll(data);
            owner.binding.emptyResult.setContainerVisible(owner.adapter.hasNoItems());
        }
    }
}
