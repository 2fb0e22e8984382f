/*
 * Connects the real-estate listing screen's events to its activity: results from the product form,
 * row menu actions, search, pull-to-refresh, chip filters, paging, and the list request's reply
 * and errors. Every reload resets or advances activity.filter and calls loadProducts; the reply
 * replaces rows on the first page, appends otherwise, and stores activity.paginate for onLoadMore.
 * Edit opens MyRealEstateProductActionActivity through activity.launcher with the row position,
 * and onResult reads a position from the returned data to patch one row in place instead of
 * reloading.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.RealEstateProduct;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.ActivityDismissListener;
import unnamed.AppDialogBuilder;
import unnamed.Callback;
import unnamed.DialogConfirmClickListener;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemModel;
import unnamed.ItemPresenter;
import unnamed.JsonResponse;
import unnamed.LoadMoreListener;
import unnamed.ResultListener;
import unnamed.SearchRefreshListener;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class MyRealEstatesCallbacks implements SuccessCallback,
        ErrorCallback,
        Callback,
        ItemPresenter,
        SearchRefreshListener,
        ResultListener,
        ActionListener,
        LoadMoreListener {

    /**
     * The listing screen whose adapter, filter, paginate and launcher these callbacks use.
     */
    public final MyRealEstatesActivity activity;
    // Selects which of the activity's callbacks this instance serves
    public final int kind;

    public MyRealEstatesCallbacks(MyRealEstatesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object rawResultData) {
        MyRealEstatesActivity activity = this.activity;
        ActivityResult result = (ActivityResult) rawResultData;
        if (MyApp.getMessageHelper().isOkResult(result)) {
            // A missing actionType extra falls back to code 7 and a missing position to -1 before
            // fromCode turns the int into an ActionType.
            ActionType actionType = ActionType.fromCode(result.getData().getIntExtra("actionType", 7));
            int position = result.getData().getIntExtra("position", -1);
            // Edit results replace the row at position with the returned product.
            // Its image timestamp is refreshed first.
            if (actionType == ActionType.edit) {
                RealEstateProduct product = (RealEstateProduct) result.getData().getSerializableExtra("product");
                // The returned product's image timestamp is refreshed before the adapter receives
                // it.
                product.updateImageLastModified();
                activity.adapter.updateItem(product, position);
            } else if (actionType == ActionType.add || actionType == ActionType.delete) {
                activity.filter.setFirstPage();
                activity.loadProducts();
            }
        }
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            // Kind 1 restores the list area after a failed load. Other kinds only stop the toolbar
            // spinner.
            case 1:
                MyRealEstatesActivity activity = this.activity;
                activity.binding.loading.hide();
                activity.binding.shimmerEffect.stopShimmer();
                activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
                break;
            default:
                this.activity.binding.toolbar.setProgressVisible(false);
        }
    }

    @Override
    public void onMenuItem(ActionType actionType, int position) {
        MyRealEstatesActivity activity = this.activity;
        // Ordinal 1 opens the form in edit mode, ordinal 2 asks for confirmation, and other
        // ordinals do nothing.
        switch (actionType.ordinal()) {
            case 1: {
                RealEstateProduct product = activity.adapter.getRealEstateProduct(position);
                Intent intent = new Intent(activity, MyRealEstateProductActionActivity.class);
                intent.putExtra("actionType", ActionType.edit);
                intent.putExtra("product", product);
                // The position travels with the intent so the form's result can name the row to
                // replace.
                intent.putExtra("position", position);
                activity.launcher.launch(intent);
                break;
            }
            case 2: {
                RealEstateProduct product = activity.adapter.getRealEstateProduct(position);
                AppDialogBuilder builder = new AppDialogBuilder(activity)
                        .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u0645\u0644\u06a9 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                // DialogConfirmClickListener receives the product and its position with code 1;
                // nothing changes until the positive button is pressed.
                builder.setPositiveButton(new DialogConfirmClickListener(activity, product, position, 1));
                builder.setNegativeButton("\u062e\u06cc\u0631", ActivityDismissListener.MY_REAL_ESTATES);
                builder.params.iconId = android.R.drawable.ic_dialog_alert;
                builder.show();
                break;
            }
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        MyRealEstatesActivity activity = this.activity;
        activity.binding.loading.hide();
        // A failed status leaves the rows and paginate untouched.
        if (!UiMappings.isSuccess(activity.binding.shimmerEffect, response, "status")) {
            return;
        }
        List<RealEstateProduct> products = (List<RealEstateProduct>) MyApp.getMessageHelper().parseList(response.get("data").toJson(), new TypeToken<List<RealEstateProduct>>() {
        }.getType());

        activity.paginate = (Paginate) UiMappings.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);

        // A first-page reply clears the rows and attaches a new scroll listener with kind 7, whose
        // onLoadMore advances the page; later pages append.
        if (activity.filter.isFirstPage()) {
            activity.adapter.clear();
            new InfiniteScrollHelper().attach(activity.binding.recyclerView,
                    new MyRealEstatesCallbacks(activity, 7));
        }
        activity.adapter.addAll(products);
        activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
    }

    @Override
    public void onSearch(String query) {
        // The page is reset before the query is set so the reply replaces the rows; chips are
        // redrawn before the request.
        activity.filter.setFirstPage();
        activity.filter.setTextSearch(query);
        activity.updateFilterChips();
        activity.loadProducts();
    }

    @Override
    public void invoke() {
        MyRealEstatesActivity activity = this.activity;
        activity.filter.setFirstPage();
        activity.loadProducts();
        // The refresh indicator is dropped right after the request is sent, not when its reply
        // arrives.
        activity.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        MyRealEstatesActivity activity = this.activity;
        // No request is sent once paginate reports no next page.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadProducts();
        }
    }

    @Override
    public void onItemSelected(ItemModel item) {
        // The selected item is not read; the whole chip list becomes the filter and the list
        // restarts at the first page.
        activity.filter.setFirstPage();
        activity.filter.setFilterList(activity.binding.filterChips.getFilterList());
        activity.updateFilterChips();
        activity.loadProducts();
    }
}
