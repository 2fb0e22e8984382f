/*
 * Drives the paged comments list of a fragment. Each reply is parsed into comments and added
 * through the adapter's comment methods, cleared first when the filter is on page 1. The
 * infinite-scroll helper attached then calls onLoadMore for further pages while paginate allows.
 * Errors and replies stop the shimmer, and the empty view follows the adapter's isEmpty. A false
 * status shows no message.
 */
package ir.sellera.shahrinja.Views.Client.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.CommentsFragment;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.JsonResponse;
import unnamed.LoadMoreCallback;
import unnamed.PriceFormatter;
import unnamed.ResponseCallback;

// Functional callbacks for CommentsFragment
public final class BoothCommentsCallbacks implements ResponseCallback, ErrorCallback, LoadMoreCallback {
    public final CommentsFragment owner;

    public BoothCommentsCallbacks(CommentsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(String err) {
        CommentsFragment owner = this.owner;
        ((ShimmerEffect) owner.binding.shimmer).stopShimmer();
        ((Loading) owner.binding.loading).hide();
        ((EmptyResult) owner.binding.emptyResult).setContainerVisible(owner.adapter.isEmpty());
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        CommentsFragment owner = this.owner;
        ((ShimmerEffect) owner.binding.shimmer).stopShimmer();
        // The result alone decides whether the page is parsed. A failed reply leaves list and
        // paginate unchanged.
        boolean status = PriceFormatter.isSuccess((Loading) owner.binding.loading, response, "status");
        if (status) {
            List data = (List) MyApp.getInstance().fromJson(response.get("data").toJsonString(), new BoothCommentsFragment$1(owner).getType());
            owner.paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            // For example, a page-1 reply clears the comments and attaches a fresh helper, while
            // later pages only append.
            if (owner.filter.isFirstPage()) {
                owner.adapter.clearComments();
                new InfiniteScrollHelper().attach((RecyclerView) owner.binding.recyclerView, new BoothCommentsCallbacks(owner));
            }
            owner.adapter.addComments(data);
            ((EmptyResult) owner.binding.emptyResult).setContainerVisible(owner.adapter.isEmpty());
        }
    }

    @Override
    public final void onLoadMore() {
        CommentsFragment owner = this.owner;
        // Only while the last reply reports a next page does the filter advance and loadComments
        // run.
        if (owner.paginate.isAvailableNextPage()) {
            owner.filter.setNextPage();
            owner.loadComments();
        }
    }
}
