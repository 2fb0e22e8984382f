/*
 * Lists the user's withdrawals page by page. onCreate takes the filter from the arguments,
 * onCreateView binds the list views and requests the first page, and loadWithdraws posts the
 * filter to withdraw/index with a WithdrawsListener receiving both the reply and the failure. The
 * layout is the payments list's, so the ids carry that layout's txt prefix. The swipe refresh also
 * hands control to a WithdrawsListener.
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
import ir.sellera.shahrinja.Views.Panel.Fragments.WithdrawsListener;

/**
 * Paged list of the user's withdrawals of one status, the "withdrawsFilter" argument (its status
 * and page); a tap on a row opens the withdrawal. Built like the payments list.
 */
public class WithdrawsFragment extends Fragment {

    public ListStateViews binding;
    /**
     * Created anew with each view, so paging starts over whenever the view is rebuilt.
     */
    public Paginate paginate;
    public ViewHolderAdapter adapter;
    /**
     * Replaced in onCreate by the withdrawsFilter argument; without that argument, this default
     * filter is sent.
     */
    public PaymentsFilter filter = new PaymentsFilter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("withdrawsFilter") != null) {
            filter = (PaymentsFilter) getArguments().getSerializable("withdrawsFilter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payments, container, false);
        // id names the view being looked up, so the exception names the first one missing.
        int id = R.id.loading;
        Loading loading = ViewFinder.findChildViewById(rootView, id);
        if (loading != null) {
            id = R.id.shimmer;
            ShimmerEffect shimmer = ViewFinder.findChildViewById(rootView, id);
            if (shimmer != null) {
                id = R.id.txtEmpty;
                EmptyResult empty = ViewFinder.findChildViewById(rootView, id);
                if (empty != null) {
                    id = R.id.txtList;
                    RecyclerView list = ViewFinder.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.txtRefresh;
                        SwipeRefreshLayout refresh = ViewFinder.findChildViewById(rootView, id);
                        if (refresh != null) {
                            binding = new ListStateViews((FrameLayout) rootView, loading, shimmer, empty, list, refresh, 3);
                            paginate = new Paginate();
                            // The page is reset even when the argument's filter carried another
                            // page, so each new view loads from the first page.
                            filter.setFirstPage();
                            // A span count of 1 makes the grid a single column.
                            binding.list.setLayoutManager(new GridLayoutManager(getContext(), 1));
                            adapter = new ViewHolderAdapter(getContext(), 3);
                            binding.list.setAdapter(adapter);
                            binding.refresh.setOnRefreshListener(new WithdrawsListener(this));
                            loadWithdraws();
                            return binding.getContainer();
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Requests the filter's page; the shimmer shows while the list is empty or the first page is
     * loading.
     */
    public void loadWithdraws() {
        // The shimmer covers the list only when there is nothing to show yet or the list starts
        // over; on later pages the rows stay visible and only the loading view shows.
        if (adapter.isItemsEmpty() || filter.isFirstPage()) {
            binding.shimmer.startShimmer();
        }
        // Any earlier empty state is hidden before the request goes out.
        binding.empty.setContainerVisible(false);
        binding.loading.show();
        // A new listener for each request serves as both the success and the error callback of the
        // post.
        WithdrawsListener listener = new WithdrawsListener(this);
        MyApp.getApiClient().client.post(getContext(), ApiClient.CLIENT_API + "withdraw/index",
                filter.toJSONObject(), listener, listener);
    }
}
