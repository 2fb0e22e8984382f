/*
 * Shows the selected city's ads a page at a time. onCreateView checks and binds the layout, and
 * initialize sets the city and first page, then starts the first request with this fragment as
 * both reply and error handler. handleResponse replaces the list on the first page and appends
 * later pages. onLoadMore asks for the next page only while the last Paginate says one exists, and
 * a pull to refresh restarts at the first page. The single filter is shared by every request, so
 * its page must be set before loadAds runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.AdsFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.R;

import java.util.List;

/**
 * A paged, pull-to-refresh list of the ads of the selected city. A tapped ad opens its details
 * (SwitchingCallback kind 7).
 */
public class AdsListFragment extends Fragment
        implements ResponseCallback, ErrorCallback, LoadMoreCallback, SwipeRefreshLayout.OnRefreshListener {

    public LayoutBinding binding;
    public final AdsFilter filter = new AdsFilter();
    /**
     * Paging info from the last successful reply. It stays null until then, which keeps onLoadMore
     * from requesting anything.
     */
    public Paginate paginate;
    public MultiTypeAdapter adapter;
    public SwitchingCallback itemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the same view becomes the binding's root,
        // cast to FrameLayout.
        View view = inflater.inflate(R.layout.fragment_ads_list, container, false);
        // missingId names the first view the layout lacks.
        int missingId = R.id.loading;
        // A break skips the return and reaches the throw below. The method returns only when all
        // five views are found.
        lookup:
        {
            Loading loading = ViewFinder.findChildViewById(view, R.id.loading);
            if (loading == null) break lookup;
            missingId = R.id.shimmer;
            ShimmerEffect shimmer = ViewFinder.findChildViewById(view, R.id.shimmer);
            if (shimmer == null) break lookup;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = ViewFinder.findChildViewById(view, R.id.emptyResult);
            if (emptyResult == null) break lookup;
            missingId = R.id.itemsList;
            RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.itemsList);
            if (recyclerView == null) break lookup;
            missingId = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewFinder.findChildViewById(view, R.id.swipeRefresh);
            if (swipeRefresh == null) break lookup;
            binding = new LayoutBinding((FrameLayout) view, loading, shimmer, emptyResult, recyclerView, swipeRefresh, 5);
            initialize();
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * City and first page are set before loadAds, which sends the filter as it stands. The adapter
     * and refresh listener are in place before the first reply arrives.
     */
    private void initialize() {
        filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
        filter.setFirstPage();
        itemClickListener = new SwitchingCallback(this, 7);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new MultiTypeAdapter(getActivity(), itemClickListener, 0);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this);
        loadAds();
    }

    /**
     * Hides the empty view and shows the loading view, with the shimmer on the first page only,
     * then requests the page the filter names.
     */
    public final void loadAds() {
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();
        if (filter.isFirstPage()) {
            binding.shimmer.startShimmer();
        }
        // The fragment is passed as both callbacks, so either handleResponse or onError runs for
        // each request.
        MyApp.getApiClient().adsApi.getAds(getActivity(), filter, this, this);
    }

    @Override
    public void onRefresh() {
        filter.setFirstPage();
        loadAds();
        // setRefreshing(false) runs right after the request is sent, so the pull spinner stops
        // before the reply. The loading view then shows the progress.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // For example, if the last reply said no next page exists, reaching the end of the list
        // sends nothing and the page number stays unchanged.
        if (paginate != null && paginate.isAvailableNextPage()) {
            filter.setNextPage();
            loadAds();
        }
    }

    @Override
    public void onError(String message) {
        // The empty view shows only if nothing was loaded before. An error on a later page keeps
        // the earlier pages on screen.
        binding.shimmer.stopShimmer();
        binding.loading.hide();
        binding.emptyResult.setContainerVisible(adapter.isEmpty());
    }

    /**
     * A page of ads: the first page replaces the list and starts paging on scroll, later pages
     * are added after it.
     */
    @Override
    public void handleResponse(JsonResponse response) {
        binding.shimmer.stopShimmer();
        // When this check fails, the list and paginate keep their earlier values.
        if (PriceFormatter.isSuccess(binding.loading, response, "status")) {
            List ads = (List) MyApp.getInstance().fromJson(response.get("data"), new TypeToken<List<Ads>>() {
            }.getType());
            // Replaced by each successful reply, so onLoadMore always uses the latest page's info.
            paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            if (filter.isFirstPage()) {
                adapter.clearItems();
                // The scroll helper is attached only after a first page arrives, so load-more
                // starts once there is a list to scroll.
                new InfiniteScrollHelper().attach(binding.recyclerView, this);
            }
            adapter.addItems(ads);
            // Shows the empty view when the adapter still has no items, for example a first page
            // with zero ads.
            binding.emptyResult.setContainerVisible(adapter.isEmpty());
        }
    }
}
