package unnamed;

import android.view.View;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsActivity;

import java.util.List;

/**
 * The shops tab's clicks and replies: a category opens the booths of that category, a booth its
 * page; the booths request fills the list, and scrolling to its end asks for the next page.
 */
public final class ShopFragmentCallback implements SuccessCallback, ErrorCallback, LoadMoreListener, ItemActionListener, CategoryClickListener {
    public final ShopFragment fragment;

    public ShopFragmentCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void deliver(CategoryItem item, ActionType action, int position) {
        MyApp.getMessageHelper().openActivity(fragment.getActivity(), BoothsActivity.class, "generalCategory",
                new GeneralCategory(item.id, item.title), false);
    }

    @Override
    public void onResponse(JsonResponse response) {
        if (PriceFormatter.isSuccess(fragment.binding.loading, response, "status")) {
            List<Booth> booths = (List<Booth>) MyApp.getMessageHelper().fromJsonList(response.get("data"),
                    new TypeToken<List<Booth>>() {
                    }.getType());
            fragment.paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            // The first page replaces the list; later pages are appended.
            if (fragment.filter.isFirstPage()) {
                fragment.adapter.clearItems();
            }
            fragment.adapter.addItems(booths);
            fragment.binding.emptyResult.setContainerVisible(fragment.adapter.isEmpty());
        }
    }

    @Override
    public void onError(String message) {
        fragment.binding.loading.hide();
        fragment.binding.emptyResult.setContainerVisible(fragment.adapter.isEmpty());
    }

    @Override
    public void onLoadMore() {
        if (fragment.paginate != null && fragment.paginate.isAvailableNextPage()) {
            fragment.filter.setNextPage();
            fragment.loadBooths();
        }
    }

    @Override
    public void onItemClick(int position) {
        MyApp.getMessageHelper().openActivity(fragment.getActivity(), BoothDetailsActivity.class, "booth",
                fragment.adapter.getBooth(position), false);
    }

    @Override
    public void onItemClick(View view, int position) {
        onItemClick(position);
    }
}
