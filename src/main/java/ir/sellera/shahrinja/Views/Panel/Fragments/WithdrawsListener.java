/*
 * Drives the withdraws fragment's paged list by resetting or advancing its filter, reloading, and
 * merging each parsed page into its adapter. Both errors and responses hide the loading view. The
 * infinite-scroll hook that calls onLoadMore is attached on each first-page response, using a new
 * listener for the same fragment.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.JsonResponse;
import unnamed.PaginateListener;
import unnamed.ResponseUtils;
import unnamed.SuccessCallback;
import unnamed.WithdrawsFragment;

public final class WithdrawsListener
        implements SuccessCallback, ErrorCallback, Callback, PaginateListener {

    public final WithdrawsFragment owner;

    public WithdrawsListener(WithdrawsFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void invoke() {
        this.owner.filter.setFirstPage();
        this.owner.loadWithdraws();
        this.owner.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onLoadMore() {
        // Needs paginate from an earlier successful response, and stops requesting once no next
        // page is reported.
        if (this.owner.paginate.isAvailableNextPage()) {

            this.owner.filter.setNextPage();
            this.owner.loadWithdraws();

        }
    }


    @Override
    public final void onError(String message) {
        this.owner.binding.loading.hide();
        this.owner.binding.shimmer.stopShimmer();
        // The empty container is shown after an error only if the adapter currently holds no rows.
        this.owner.binding.emptyView.setContainerVisible(this.owner.adapter.isItemsEmpty());
    }


    @Override
    public final void onResponse(JsonResponse response) {
        this.owner.binding.loading.hide();
        // A false result from checkStatus leaves the adapter, paginate and scroll hook as they
        // were.
        if (ResponseUtils.checkStatus(this.owner.binding.shimmer, response, "status")) {

            List requests = (List) MyApp.getMessageHelper().fromJson(
                    response.get("data").asArray(),
                    new WithdrawsFragment$1(this.owner).getType()
            );
            this.owner.paginate = (Paginate) ResponseUtils.parse(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            if (this.owner.filter.isFirstPage()) {
                this.owner.adapter.clear();

                // This happens on each page-1 response, including every refresh, so scroll loading
                // only starts once the first page is present.
                new InfiniteScrollHelper().attach(this.owner.binding.recyclerView, new WithdrawsListener(this.owner));
            }

            this.owner.adapter.addAll(requests);
            this.owner.binding.emptyView.setContainerVisible(this.owner.adapter.isItemsEmpty());

        }
    }

}
