/*
 * Lists the booths of the selected city page by page. onCreateView binds the views and starts the
 * first request, loadBooths sends the request the shared filter describes, and handleResponse or
 * onError receives each reply. onLoadMore moves the filter's page forward and a refresh moves it
 * back to the first page, while paginate from the last reply decides whether another page exists.
 * pendingRequests and refreshPending together make a pull-to-refresh wait until every request
 * already out has answered, discard those answers, and only then reload from the first page.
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
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.R;

import java.util.List;

/**
 * A paged, pull-to-refresh list of the booths of the selected city. A tapped booth opens its
 * page, or its stories when it is marked as having them (SwitchingCallback kind 9).
 */
public class BoothListFragment extends Fragment
        implements ResponseCallback, ErrorCallback, LoadMoreCallback, SwipeRefreshLayout.OnRefreshListener {

    public LayoutBinding binding;
    /**
     * Shared by every request; its page is the only part that changes after initialize.
     */
    public final BoothsFilter filter = new BoothsFilter();
    /**
     * Null until the first successful page arrives, so onLoadMore does nothing before then.
     */
    public Paginate paginate;
    public MultiTypeAdapter adapter;
    public SwitchingCallback itemClickListener;
    /**
     * Count of requests sent and not yet answered; each loadBooths adds one and each reply or
     * error removes one in discardForRefresh.
     */
    private int pendingRequests;
    /**
     * Set when a refresh arrives while requests are still out; while it is set, replies are
     * dropped instead of shown.
     */
    private boolean refreshPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booth_list, container, false);
        // missingId names the first view the layout lacks.
        int missingId = R.id.loading;
        // The labeled block lets any missing view break out to the throw, carrying the id of the
        // first view that was absent.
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

    private void initialize() {
        // The city is read once here, so a city chosen later takes effect only when the fragment's
        // view is created again.
        filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
        filter.setFirstPage();
        // The same listener is handed to the adapter, so taps on rows go to this fragment's
        // callback.
        itemClickListener = new SwitchingCallback(this, 9);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new MultiTypeAdapter(getActivity(), itemClickListener, 5);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this);
        loadBooths();
    }

    /**
     * Hides the empty view and shows the loading view, with the shimmer on the first page only,
     * then requests the page the filter names.
     */
    public final void loadBooths() {
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();
        if (filter.isFirstPage()) {
            binding.shimmer.startShimmer();
        }
        // Counted before the call, so a reply that arrives at once still finds the request
        // counted.
        pendingRequests++;
        ((ApiClientPools) MyApp.getApiClient().pools).pool2.getBooths(getActivity(), filter, this, this);
    }

    @Override
    public void onRefresh() {
        // A refresh never cancels requests already out; it only marks that a reload must follow
        // them.
        if (pendingRequests > 0) {
            refreshPending = true;
        } else {
            filter.setFirstPage();
            loadBooths();
        }
        // The swipe spinner is dropped at once; the loading view and, on the first page, the
        // shimmer show progress instead.
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Returns true when the reply must be ignored. Example: two pages are out (count 2) and the
     * user pulls to refresh; the first reply brings the count to 1 and is dropped, and the second
     * brings it to 0, is dropped and requests the first page, which makes the count 1 again.
     */
    private boolean discardForRefresh() {
        pendingRequests--;
        if (!refreshPending) return false;
        // Clamped to zero so the count cannot go negative.
        if (pendingRequests <= 0) {
            pendingRequests = 0;
            refreshPending = false;
            filter.setFirstPage();
            loadBooths();
        }
        return true;
    }

    @Override
    public void onLoadMore() {
        // A scroll before any page or past the last page sends nothing.
        if (paginate != null && paginate.isAvailableNextPage()) {
            filter.setNextPage();
            loadBooths();
        }
    }

    @Override
    public void onError(String message) {
        if (discardForRefresh()) return;
        binding.shimmer.stopShimmer();
        binding.loading.hide();
        // The empty view appears only if nothing has been loaded, so a failed later page keeps the
        // rows already shown.
        binding.emptyResult.setContainerVisible(adapter.isEmpty());
    }

    /**
     * A page of booths: the first page replaces the list and starts paging on scroll, later pages
     * are added after it.
     */
    @Override
    public void handleResponse(JsonResponse response) {
        if (discardForRefresh()) return;
        binding.shimmer.stopShimmer();
        // On a failed status nothing else changes here and the current rows stay.
        if (PriceFormatter.isSuccess(binding.loading, response, "status")) {
            List booths = (List) MyApp.getInstance().fromJson(response.get("data"), new TypeToken<List<Booth>>() {
            }.getType());
            paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            // A first-page reply, from the opening load or a refresh, replaces every row instead
            // of appending to them.
            if (filter.isFirstPage()) {
                adapter.clearItems();
                new InfiniteScrollHelper().attach(binding.recyclerView, this);
            }
            adapter.addItems(booths);
            // Shows the empty view only when even the first page brought no booths.
            binding.emptyResult.setContainerVisible(adapter.isEmpty());
        }
    }
}
