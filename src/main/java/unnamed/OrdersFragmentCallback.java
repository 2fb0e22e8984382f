package unnamed;

import android.view.View;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Order;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Views.Panel.Activities.OrderDetailsActivity;

import java.util.List;

/**
 * The orders tab's list: the reply to a page request, the request of the next page when the
 * list is scrolled to its end, and a tap on an order, which opens its details.
 */
public final class OrdersFragmentCallback implements SuccessCallback, ErrorCallback, LoadMoreListener, ItemActionListener {
    public final OrdersFragment fragment;

    public OrdersFragmentCallback(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JsonResponse response) {
        fragment.binding.shimmer.stopShimmer();
        if (PriceFormatter.isSuccess(fragment.binding.loading, response, "status")) {
            List<Order> orders = (List<Order>) MyApp.getMessageHelper().fromJsonList(response.get("data"),
                    new TypeToken<List<Order>>() {
                    }.getType());
            fragment.paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            // The first page replaces the list; later pages are appended.
            if (fragment.filter.isFirstPage()) {
                fragment.adapter.clearItems();
            }
            fragment.adapter.addItems(orders);
            fragment.binding.emptyResult.setContainerVisible(fragment.adapter.isEmpty());
        }
    }

    @Override
    public void onError(String message) {
        fragment.binding.shimmer.stopShimmer();
        fragment.binding.loading.hide();
        fragment.binding.emptyResult.setContainerVisible(fragment.adapter.isEmpty());
    }

    @Override
    public void onLoadMore() {
        if (fragment.paginate != null && fragment.paginate.isAvailableNextPage()) {
            fragment.filter.setNextPage();
            fragment.loadOrders();
        }
    }

    @Override
    public void onItemClick(int position) {
        MyApp.getMessageHelper().openActivity(fragment.getActivity(), OrderDetailsActivity.class, "order",
                fragment.adapter.getOrder(position), false);
    }

    @Override
    public void onItemClick(View view, int position) {
        onItemClick(position);
    }
}
