/*
 * Drives the payments fragment's paged list by resetting or advancing its filter, reloading, and
 * merging each parsed page into its adapter. Errors and responses both hide the loading view. The
 * infinite-scroll hook that calls onLoadMore is attached on each first-page response, using a new
 * listener bound to the same fragment.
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
import unnamed.PaymentsFragment;
import unnamed.ResponseUtils;
import unnamed.SuccessCallback;

public final class PaymentsListener
        implements SuccessCallback, ErrorCallback, Callback, PaginateListener {

    public final PaymentsFragment owner;

    public PaymentsListener(PaymentsFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void invoke() {
        this.owner.filter.setFirstPage();
        this.owner.loadPayments();
        this.owner.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onLoadMore() {
        // Relies on paginate from an earlier successful response, and does nothing once no next
        // page remains.
        if (this.owner.paginate.isAvailableNextPage()) {

            this.owner.filter.setNextPage();
            this.owner.loadPayments();

        }
    }


    @Override
    public final void onError(String message) {
        this.owner.binding.loading.hide();
        this.owner.binding.shimmer.stopShimmer();
        // After an error, the empty container appears only if no rows are already loaded.
        this.owner.binding.emptyView.setContainerVisible(this.owner.adapter.isItemsEmpty());
    }


    @Override
    public final void onResponse(JsonResponse response) {
        this.owner.binding.loading.hide();
        // When checkStatus returns false, the adapter, paginate and scroll hook keep their
        // previous state.
        if (ResponseUtils.checkStatus(this.owner.binding.shimmer, response, "status")) {

            List payments = (List) MyApp.getMessageHelper().fromJson(
                    response.get("data").asArray(),
                    new PaymentsFragment$1(this.owner).getType()
            );
            this.owner.paginate = (Paginate) ResponseUtils.parse(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            if (this.owner.filter.isFirstPage()) {
                this.owner.adapter.clear();

                // This runs on every first-page response, including each refresh, so scroll
                // loading is attached only after page 1 has arrived.
                new InfiniteScrollHelper().attach(this.owner.binding.recyclerView, new PaymentsListener(this.owner));
            }

            this.owner.adapter.addAll(payments);
            this.owner.binding.emptyView.setContainerVisible(this.owner.adapter.isItemsEmpty());

        }
    }

}
