package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.OrdersFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.R;

/**
 * The orders tab of the main screen: the signed-in user's orders, a page at a time, each opening
 * its details. Without a signed-in user the tab only says that signing in is needed.
 */
public class OrdersFragment extends BaseFragment {

    public LayoutBinding binding;
    public final OrdersFilter filter = new OrdersFilter();
    public Paginate paginate;
    public MultiTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same list layout as the booth sheet's comments tab.
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        int missingId = R.id.loading;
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
            RecyclerView list = ViewFinder.findChildViewById(view, R.id.itemsList);
            if (list == null) break lookup;
            binding = new LayoutBinding((FrameLayout) view, loading, shimmer, emptyResult, list, 6);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            adapter = new MultiTypeAdapter(getActivity(), new OrdersFragmentCallback(this), 12);
            binding.recyclerView.setAdapter(adapter);
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void setupListeners() {
        new InfiniteScrollHelper().attach(binding.recyclerView, new OrdersFragmentCallback(this));
    }

    /**
     * Lists the orders from the first page each time the tab comes back, as OrdersActivity's
     * onResume does, so an order deleted or changed in its details shows as it now is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApp.getUserSessionManager(requireContext()).getUser().isLogin()) {
            filter.setFirstPage();
            loadOrders();
        }
    }

    @Override
    public void showAccessMessage() {
        binding.emptyResult.setContainerVisible(true);
        MyApp.getMessageHelper().showMessage(getContext(), "برای دیدن سفارش‌ها وارد حساب کاربری خود شوید.");
    }

    /**
     * Shows the loading view, with the shimmer on the first page, and requests the page the
     * filter names.
     */
    public final void loadOrders() {
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();
        if (filter.isFirstPage()) {
            binding.shimmer.startShimmer();
        }
        ((ApiClientPools) MyApp.getApiClient().pools).orderApi.load(getActivity(),
                "https://backend.example/api/client/v1/order/index", filter.toJSONObject(),
                new OrdersFragmentCallback(this), new OrdersFragmentCallback(this));
    }
}
