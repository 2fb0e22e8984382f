/*
 * Drives the paged ads list of a fragment. Category picks, filter chips and search change the
 * fragment's filter and call loadAds. Each reply is parsed into ads and appended, replacing the
 * list when the filter is on page 1. The infinite-scroll helper attached on each first-page reply
 * calls onLoadMore, which advances only while the last paginate allows. Errors and replies both
 * stop the shimmer, and the empty view shows whenever the adapter has no items.
 */
package ir.sellera.shahrinja.Views.Client.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.AdsFragment;
import unnamed.CategorySelectListener;
import unnamed.ErrorCallback;
import unnamed.FilterChangeListener;
import unnamed.FilterItem;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.LoadMoreCallback;
import unnamed.PriceFormatter;
import unnamed.ResponseCallback;
import unnamed.StringListener;

// Functional callbacks for AdsFragment
public final class AdsFragmentCallbacks implements CategorySelectListener, StringListener, FilterChangeListener, ResponseCallback, ErrorCallback, LoadMoreCallback {
    public final AdsFragment owner;

    public AdsFragmentCallbacks(AdsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCategorySelected(FilterItem cat) {
        AdsFragment owner = this.owner;
        // A category pick starts a new search: page 1, empty text, -1L as the sub-category id,
        // then the new category. The adapter is cleared at once so old ads vanish before the
        // reply.
        owner.filter.setFirstPage();
        owner.filter.setTextSearch("");
        owner.filter.setGeneralSubCategoryId(-1L);
        owner.filter.setGeneralCategoryId(cat.id);
        owner.adapter.clear();
        owner.loadAds();
    }

    @Override
    public final void onError(String message) {
        AdsFragment owner = this.owner;
        ((Loading) owner.binding.loading).hide();
        ((ShimmerEffect) owner.binding.shimmer).stopShimmer();
        ((EmptyResult) owner.binding.emptyResult).setContainerVisible(owner.adapter.hasNoItems());
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        AdsFragment owner = this.owner;
        ((ShimmerEffect) owner.binding.shimmer).stopShimmer();
        // isSuccess also gets the loading view. Its result picks between parsing the page and
        // showing the reply's message.
        boolean status = PriceFormatter.isSuccess((Loading) owner.binding.loading, response, "status");
        if (status) {
            List data = (List) MyApp.getInstance().fromJson(response.get("data").toJsonString(), new AdsFragment$3(owner).getType());
            owner.paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            // For example, a page-1 reply clears the list and attaches a fresh helper, while a
            // page-2 reply only appends.
            if (owner.filter.isFirstPage()) {
                owner.adapter.clear();
                new InfiniteScrollHelper().attach((RecyclerView) owner.binding.recyclerView, new AdsFragmentCallbacks(owner));
            }
            owner.adapter.addAll(data);
            ((EmptyResult) owner.binding.emptyResult).setContainerVisible(owner.adapter.hasNoItems());
        } else {
            MyApp.getInstance().showMessage(owner.getActivity(), response.get("message").asString());
        }
    }

    @Override
    public final void onMessage2(String text) {
        AdsFragment owner = this.owner;
        int no_value = AdsFragment.NO_VALUE;
        owner.searchAds();
    }

    @Override
    public final void onLoadMore() {
        AdsFragment owner = this.owner;
        // With no next page the scroll event is ignored.
        if (owner.paginate.isAvailableNextPage()) {
            owner.filter.setNextPage();
            owner.loadAds();
        }
    }

    @Override
    public final void onFilterChanged(ItemModel item) {
        AdsFragment owner = this.owner;
        owner.filter.setFirstPage();
        // The chips' current selection replaces the filter's list before the chips are redrawn and
        // page 1 is loaded.
        owner.filter.setFilterList(((ChipGroupBox) owner.binding.filterChips).getFilterList());
        owner.refreshFilterChips();
        owner.loadAds();
    }
}
