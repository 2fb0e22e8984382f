package unnamed;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketItem;
import ir.sellera.shahrinja.Views.Client.Activities.BasketAcceptActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BasketActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The basket screen's listener: it takes the basket products' reply and groups them by booth,
 * asks before clearing the basket (toolbar icon), opens a booth's order confirmation and reloads
 * the list when a count changes.
 */
public final class BasketCallbacks implements SuccessCallback, ErrorCallback, ActionIcon1ClickListener {
    public final BasketActivity activity;

    public BasketCallbacks(BasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        BasketActivity act = activity;
        ((ShimmerEffect) act.binding.shimmer).stopShimmer();
        if (PriceFormatter.checkStatus((Loading) act.binding.loading, response, "status")) {
            List products = MyApp.getProductHelper().parseProducts(response.get("data"), act.filter.getProductType());
            act.adapter.clearItems();
            act.adapter.addItems(groupByBooth(products));
            ((EmptyResult) act.binding.emptyResult).setContainerVisible(act.adapter.isEmpty());
        } else {
            MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
        }
    }

    /**
     * One BasketItem per booth, in the order the booths first appear; each holds that booth's
     * products.
     */
    private static List<BasketItem> groupByBooth(List products) {
        List<BasketItem> groups = new ArrayList<>();
        if (products == null) {
            return groups;
        }
        for (Object element : products) {
            Product product = (Product) element;
            BasketItem group = null;
            for (BasketItem item : groups) {
                if (item.getBooth().getId() == product.getBooth().getId()) {
                    group = item;
                    break;
                }
            }
            if (group == null) {
                group = new BasketItem();
                group.setBooth(product.getBooth());
                group.setProductList(new ArrayList<>());
                groups.add(group);
            }
            group.addProductItem(product);
        }
        return groups;
    }

    @Override
    public final void onError(String message) {
        BasketActivity act = activity;
        ((ShimmerEffect) act.binding.shimmer).stopShimmer();
        ((Loading) act.binding.loading).hide();
        ((EmptyResult) act.binding.emptyResult).setContainerVisible(act.adapter.isEmpty());
    }

    /**
     * The toolbar's clear icon: the basket is emptied only after the user confirms.
     */
    @Override
    public final void onClick() {
        DialogBuilder dialog = new DialogBuilder(activity).setTitle("پیام سیستم");
        dialog.params.message = "آیا برای حذف سبد خرید مطمئن هستید؟";
        dialog.setPositiveButton(new ActionDialogClickListener(activity, 0));
        dialog.setNegativeButton("خیر", null);
        dialog.params.iconId = android.R.drawable.ic_dialog_alert;
        dialog.show();
    }

    public final void openAccept(BasketItem item) {
        MyApp.getMessageHelper().openActivity(activity, BasketAcceptActivity.class, "basketItem", item, false);
    }

    /**
     * A count changed in the stored basket: the products are requested again, so removed ones
     * leave the list and the totals follow the new counts.
     */
    public final void onBasketChanged() {
        activity.buildFilterFromBasket();
        activity.loadProducts();
    }
}
