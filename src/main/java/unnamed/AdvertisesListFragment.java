/*
 * Inflates the list layout and looks up five child views, wrapping them in a LayoutBinding before
 * any setup runs. initialize then sets the filter to the selected city's first page, attaches a
 * one-column grid, the adapter, an item decoration and the pull-to-refresh listener, and starts
 * the first request. loadAdvertises posts the filter as JSON through the advertise API, passing
 * two AdvertiseListCallbacks objects bound to this fragment.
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

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AdvertiseFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Fragments.AdvertiseListCallbacks;

/**
 * The general advertisements tab of AdvertisesActivity: a paged, pull-to-refresh list of the
 * advertisements of the selected city. A tapped advertisement opens its details (SwitchingCallback
 * kind 8).
 */
public class AdvertisesListFragment extends Fragment {

    /**
     * Null until onCreateView succeeds; initialize, loadAdvertises and onResume all read it.
     */
    public LayoutBinding binding;
    /**
     * Created with the fragment and kept across loads, so each call to loadAdvertises sends the
     * filter's current page.
     */
    public final AdvertiseFilter filter = new AdvertiseFilter();
    public Paginate paginate;
    public MultiTypeAdapter adapter;
    public SwitchingCallback itemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advertises_list, container, false);
        // missingId names the first view the layout lacks.
        int missingId = R.id.loading;
        // Each lookup sets missingId first; a null result breaks out of the labeled block to the
        // throw, skipping the return. For example, with loading present and shimmer absent,
        // missingId is R.id.shimmer when the break happens, so the message names the shimmer.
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
            // binding is assigned before initialize because initialize reads its list and refresh
            // views.
            initialize();
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    private void initialize() {
        // The city and first page are set before loadAdvertises, which sends the filter and checks
        // isFirstPage to decide on the shimmer.
        filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
        filter.setFirstPage();
        itemClickListener = new SwitchingCallback(this, 8);
        // A grid of span 1 lays the items out as a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new MultiTypeAdapter(getActivity(), itemClickListener, 2);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().createDecoration(getActivity(), binding.recyclerView.getContext()));
        // A new AdvertiseListCallbacks bound to this fragment serves as the refresh listener.
        binding.swipeRefresh.setOnRefreshListener(new AdvertiseListCallbacks(this));
        loadAdvertises();
    }

    /**
     * Hides the empty view and shows the loading view, with the shimmer on the first page only,
     * then requests the page the filter names.
     */
    public final void loadAdvertises() {
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();
        // On later pages the loading view still shows, but the shimmer does not start.
        if (filter.isFirstPage()) {
            binding.shimmer.startShimmer();
        }
        ((ApiClientPools) MyApp.getApiClient().pools).advertiseApi.post(getActivity(),
                "https://app-backend.example/api/client/v1/advertise/index",
                filter.toJSONObject(),
                new AdvertiseListCallbacks(this),
                new AdvertiseListCallbacks(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is non-null here only if onCreateView returned normally, since a missing view
        // throws instead.
        binding.getRoot().requestLayout();
    }
}
