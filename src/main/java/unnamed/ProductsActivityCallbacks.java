/*
 * Routes the product list screen's events back into ProductsActivity. Most handlers follow one
 * pattern: change activity.filter, usually resetting it to the first page, refresh the chips when
 * search text or filters change, and call fetchProducts. onResponse and onError handle a server
 * reply or failure; onResponse replaces the list on a first page and appends on later pages.
 * Depending on kind, onProductChanged either opens the edit screen or updates one row.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.Helpers.ProductHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Views.Panel.Activities.ProductsActivity;

import java.util.List;
import java.util.Objects;

/**
 * One object serves all of ProductsActivity's listener roles. kind only matters in onProductChanged;
 * every other method behaves the same for any kind.
 */
public final class ProductsActivityCallbacks implements ItemPresenter, ItemChangeListener, ActionListener, OptionsListener<Object>, SuccessCallback, ErrorCallback, ChipSelectionListener, CategoryListener, Callback, FilterListener, LoadMoreListener, SearchCallback {
    // Selects which behaviour onProductChanged uses
    public final int kind;

    /**
     * The owning screen; every handler reads or changes its fields.
     */
    public final ProductsActivity activity;

    public ProductsActivityCallbacks(ProductsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Reloads the list from the first page and clears the SwipeRefreshLayout refreshing indicator.
     */
    @Override
    public final void invoke() {
        ProductsActivity activity = this.activity;
        activity.filter.setFirstPage();
        activity.fetchProducts();
        ((SwipeRefreshLayout) activity.binding.swipeRefreshLayout).setRefreshing(false);
    }

    @Override
    public final void onProductChanged(Product item, int position) {
        switch (this.kind) {
            case 0:
                ProductsActivity activity = this.activity;
                int allTypes = ProductsActivity.ALL_TYPES;
                Objects.requireNonNull(activity);
                // Opens the editor screen that the product helper picks for the item's booth type.
                // The edit action, booth, product and row position go along as extras through
                // activityLauncher.
                Intent intent = new Intent(activity, MyApp.getProductHelper().getProductActionClass(item.getBooth().getType()));
                intent.putExtra("actionType", ActionType.edit);
                intent.putExtra("booth", activity.booth);
                intent.putExtra("product", item);
                intent.putExtra("position", position);
                activity.activityLauncher.launch(intent);
                return;

            default:
                // Any kind other than 0 replaces the row at position with item.
                this.activity.productAdapter.updateItem(item, position);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        ProductsActivity activity = this.activity;
        int allTypes = ProductsActivity.ALL_TYPES;
        Objects.requireNonNull(activity);
        // Results that are not OK are ignored.
        if (MyApp.getMessageHelper().isResultOk(result)) {
            // Missing extras fall back to 7 for the action code and -1 for the position.
            int actionCode = result.getData().getIntExtra("actionType", 7);
            int position = result.getData().getIntExtra("position", -1);
            // Edit replaces the row at position in place. Add and delete reload the list from the
            // first page instead.
            if (ActionType.fromCode(actionCode) == ActionType.edit) {
                // An edit result must carry the product extra; without it the call on product
                // fails.
                Product product = (Product) result.getData().getSerializableExtra("product");
                product.updateImageLastModified();
                activity.productAdapter.updateItem(product, position);
            } else if (ActionType.fromCode(actionCode) == ActionType.add || ActionType.fromCode(actionCode) == ActionType.delete) {
                activity.filter.setFirstPage();
                activity.fetchProducts();
            } else if (result.getData().hasExtra("booth")) {
                // Back from the booth's categories: the editors offer its categories as they are now.
                activity.booth = (Booth) result.getData().getSerializableExtra("booth");
            }
        }
    }

    @Override
    public final void onMenuItem(ActionType actionType, int position) {
        final ProductsActivity activity = this.activity;
        int type = ProductsActivity.ALL_TYPES;
        Objects.requireNonNull(activity);
        // Only the action at ordinal 1 opens a dialog; every other action does nothing.
        if (actionType.ordinal() == 1) {
            final ProductHelper helper = MyApp.getProductHelper();
            Product itemAtIndex = (Product) activity.productAdapter.items.get(position);
            final ProductsActivityCallbacks onSortChange = activity.onSortChange;
            Objects.requireNonNull(helper);
            int type2 = itemAtIndex.getBooth().getType();
            BaseDialogFragment fragment;
            androidx.fragment.app.FragmentManager manager;
            String str;
            // The booth type chooses the mode value given to ProductEditFragment (4, 2, 3 or 0),
            // and the activity's onSortChange object goes with it. Types outside these four cases
            // show nothing.
            switch (ProductTypeMapper.fromType(type2).ordinal()) {
                case 0:
                    fragment = new ProductEditFragment(itemAtIndex, position, onSortChange, 4);
                    manager = activity.w();
                    str = "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062d\u0635\u0648\u0644";
                    break;

                case 1:
                    fragment = new ProductEditFragment(itemAtIndex, position, onSortChange, 2);
                    manager = activity.w();
                    str = "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062d\u0635\u0648\u0644";
                    break;

                case 2:
                    fragment = new ProductEditFragment(itemAtIndex, position, onSortChange, 3);
                    manager = activity.w();
                    str = "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0644\u06a9";
                    break;

                case 3:
                    fragment = new ProductEditFragment(itemAtIndex, position, onSortChange, 0);
                    manager = activity.w();
                    str = "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062d\u0635\u0648\u0644";
                    break;

                default:
                    return;
            }
            fragment.show(manager, str);
        }
    }

    @Override
    public final void onResponse(JsonResponse response) {
        ProductsActivity activity = this.activity;
        ((ShimmerEffect) activity.binding.shimmerEffect).stopShimmer();
        // Rows are read only when the status check on the response passes.
        if (PriceFormatter.checkStatus((Loading) activity.binding.loading, response, "status")) {
            List list = MyApp.getProductHelper().getProductList(response.get("data"), activity.filter.getProductType());
            activity.paginate = MyApp.getProductHelper().getPaginate(response.get("paginate"));
            // On a first page, the old rows are cleared and a fresh InfiniteScrollHelper is
            // attached with a new callback object. Its kind of 11 makes onProductChanged take the
            // row-update branch.
            if (activity.filter.isFirstPage()) {
                activity.productAdapter.clearItems();
                (new InfiniteScrollHelper()).attach((RecyclerView) activity.binding.recyclerView, new ProductsActivityCallbacks(activity, 11));
            }
            // Rows are appended; afterwards the empty view shows only if the adapter holds no rows
            // at all.
            activity.productAdapter.addItems(list);
            ((EmptyResult) activity.binding.emptyResult).setContainerVisible(activity.productAdapter.isEmpty());
        } else {
            // On a failed status, the server's message text is shown instead.
            MyApp.getMessageHelper().showMessage(activity, response.get("message").getAsString());
        }
    }

    @Override
    public final void onError(String message) {
        // On failure the loading views are hidden. The empty view appears only if no rows were
        // loaded earlier.
        ProductsActivity activity = this.activity;
        ((ShimmerEffect) activity.binding.shimmerEffect).stopShimmer();
        ((Loading) activity.binding.loading).hide();
        ((EmptyResult) activity.binding.emptyResult).setContainerVisible(activity.productAdapter.isEmpty());
    }

    @Override
    public final void onLoadMore() {
        ProductsActivity activity = this.activity;
        // A fetch happens only when the paginate object from the latest reply reports a next page.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.fetchProducts();
        }
    }

    /**
     * The product search: the list starts again from the first page with the text searched for,
     * shown as a chip.
     */
    @Override
    public final void onSearch(String query) {
        ProductsActivity activity = this.activity;
        activity.filter.setFirstPage();
        activity.filter.setTextSearch(query);
        activity.refreshFilterChips();
        activity.fetchProducts();
    }

    @Override
    public final void onCategorySelected(FilterItem categoryItem) {
        ProductsActivity activity = this.activity;
        activity.filter.setFirstPage();
        // The selected category becomes the filter's sub-category, and paging restarts from the
        // first page.
        activity.filter.setSubCategoryId(categoryItem.id);
        activity.fetchProducts();
    }

    @Override
    public final void onFilterChanged(ProductsFilter filter) {
        ProductsActivity activity = this.activity;
        // The new filter object is adopted as it is, then reset to its first page before the chips
        // are redrawn.
        activity.filter = filter;
        filter.setFirstPage();
        activity.refreshFilterChips();
        activity.fetchProducts();
    }

    @Override
    public final void onItemSelected(ItemModel itemModel) {
        ProductsActivity activity = this.activity;
        activity.filter.setFirstPage();
        // The filter list is read back from the chip group, so it reflects the chips as they stand
        // after the selection.
        activity.filter.setFilterList(((ChipGroupBox) activity.binding.chipGroupBox).getFilterList());
        activity.refreshFilterChips();
        activity.fetchProducts();
    }
}
