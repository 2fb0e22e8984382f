/*
 * Shows a refreshable, paged list of payments. onCreate may replace the filter from the
 * paymentsFilter argument. onCreateView then binds the views, resets the filter to its first page,
 * wires the adapter and refresh listener, and starts loadPayments. loadPayments toggles the
 * loading indicators and posts the filter as JSON, with a PaymentsListener for each of the two
 * callbacks.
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
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.PaymentsFilter;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Panel.Fragments.PaymentsListener;

import java.util.Objects;

public class PaymentsFragment extends Fragment {

    public ListStateViews binding;
    public Paginate paginate;
    public ViewHolderAdapter adapter;
    public PaymentsFilter filter = new PaymentsFilter();


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payments, container, false);
        // id holds the last looked-up view ID, so when any lookup returns null the exception below
        // names exactly that view.
        int id;
        id = R.id.loading;
        Loading loading = (Loading) ViewFinder.findChildViewById(rootView, id);
        if (loading != null) {
            id = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(rootView, id);
            if (shimmer != null) {
                id = R.id.txtEmpty;
                EmptyResult txtEmpty = (EmptyResult) ViewFinder.findChildViewById(rootView, id);
                if (txtEmpty != null) {
                    id = R.id.txtList;
                    RecyclerView txtList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                    if (txtList != null) {
                        id = R.id.txtRefresh;
                        SwipeRefreshLayout txtRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
                        if (txtRefresh != null) {
                            // The layout root must be a FrameLayout, since it is cast here.
                            binding =
                                    new ListStateViews((FrameLayout) rootView, loading, shimmer, txtEmpty, txtList, txtRefresh, 2);
                            // The adapter must exist before loadPayments runs, because
                            // loadPayments asks it whether it holds any items.
                            paginate = new Paginate();
                            filter.setFirstPage();
                            // A GridLayoutManager with span count 1 lays the items out as a single
                            // column.
                            binding.list.setLayoutManager(new GridLayoutManager(getContext(), 1));
                            adapter = new ViewHolderAdapter(getContext(), 2);
                            binding.list.setAdapter(adapter);
                            binding.refresh.setOnRefreshListener(new PaymentsListener(this));
                            loadPayments();
                            return binding.getContainer();
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they must carry paymentsFilter, because a missing key yields null
        // here and onCreateView then calls setFirstPage on it. onCreate runs before onCreateView,
        // so it is the argument filter that gets reset to its first page.
        if(getArguments()!=null){
            filter = (PaymentsFilter) getArguments().getSerializable("paymentsFilter");
        }
    }

    public void loadPayments() {
        // The shimmer starts when the adapter has no items or the filter is on its first page, so
        // both a first load and a refresh after an empty list show it.
        if(adapter.isItemsEmpty()){
            binding.shimmer.startShimmer();
        }
        binding.empty.setContainerVisible(false);
        binding.loading.show();
        if(filter.isFirstPage()){
            binding.shimmer.startShimmer();
        }
        // The request sends the filter's JSON and passes a separate PaymentsListener for each of
        // the two listener parameters.
        ApiRequester requester = ((ApiRepository) MyApp.getApiClient().repository).requester;
        Objects.requireNonNull(requester);
        requester.sendJsonWithFiles(
                getContext(),
                "https://api.example/api/client/v1/payment/index",
                filter.toJSONObject(),
                new PaymentsListener(this),
                new PaymentsListener(this)
        );
    }


    @Override
    public void onResume() {
		 super.onResume();
        binding.getContainer().requestLayout();
	}
}
