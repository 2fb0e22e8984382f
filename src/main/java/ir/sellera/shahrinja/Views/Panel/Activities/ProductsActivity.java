/*
 * Shows a booth's products in a paged, filterable list. initViews binds the layout, copies the
 * booth from the intent into the shared ProductsFilter, builds the adapter and every listener,
 * fills the category filter from the booth's subcategories, and then calls fetchProducts for the
 * first page. fetchProducts posts filter.toJSONObject() to the product index endpoint, so every
 * listener that changes the filter works through that one object. refreshFilterChips mirrors
 * filter.getFilterList() into the chip box.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Categories;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.ProductsFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.FilterItem;
import unnamed.PickerContract;
import unnamed.ProductTypeMapper;
import unnamed.ProductsActivityCallbacks;
import unnamed.ProductsAdapter;
import unnamed.ProductsClickListener;
import unnamed.RequestItemBuilder;
import unnamed.ScrollDispatchListener;
import unnamed.ViewFinder;

public class ProductsActivity extends BaseActivity {

    public Paginate paginate;
    public final static int ALL_TYPES = 0;

    public LinearLayoutManager layoutManager;
    public ProductsAdapter productAdapter;
    public Booth booth;
    /**
     * Created with the activity so initViews can write the booth id and product type into it
     * before the adapter and the first request read it; it is the whole body of every product
     * request.
     */
    public ProductsFilter filter = new ProductsFilter();
    /**
     * These five fields hold ProductsActivityCallbacks instances that differ only by the integer
     * code given with the activity, 0 to 4 in field order; the other callbacks built in initViews
     * use codes 5 to 10 the same way.
     */
    public ProductsActivityCallbacks  onItemClick;
    public ProductsActivityCallbacks  onSortChange;
    public ProductsActivityCallbacks  onLoadMore;
    public ProductsActivityCallbacks  onFilterApply;
    public ProductsActivityCallbacks  onDateChange;
    /**
     * Built from PickerContract with callback code 5; the toolbar's third action icon launches the
     * categories screen through it, so that screen's result goes to code 5.
     */
    public ActivityLauncher activityLauncher;
    public RequestItemBuilder binding;
    @Override
    public final void initViews() {
        // Inflate the layout and bind its views; the first missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_products, null, false);
        RequestItemBuilder inflated = null;
        int id = com.karumi.dexter.R.id.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(view, id);
        if (coordinator != null) {
            id = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, id);
            if (loading != null) {
                id = R.id.shimmer;
                ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(view, id);
                if (shimmerEffect != null) {
                    // The root is cast rather than looked up, so the layout's root must be a
                    // DrawerLayout; it is passed to the binding both as root and as a later view
                    // argument.
                    DrawerLayout drawer = (DrawerLayout) view;
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, id);
                    if (emptyResult != null) {
                        id = R.id.fab;
                        FloatingActionButton primaryFab = (FloatingActionButton) ViewFinder.findChildViewById(view, id);
                        if (primaryFab != null) {
                            id = R.id.secondaryFab;
                            FloatingActionButton secondaryFab = (FloatingActionButton) ViewFinder.findChildViewById(view, id);
                            if (secondaryFab != null) {
                                id = R.id.filterListView;
                                FilterListView filterListView = (FilterListView) ViewFinder.findChildViewById(view, id);
                                if (filterListView != null) {
                                    id = R.id.chipGroupBox;
                                    ChipGroupBox chipGroupBox = (ChipGroupBox) ViewFinder.findChildViewById(view, id);
                                    if (chipGroupBox != null) {
                                        id = R.id.itemsList;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            id = R.id.swipeRefresh;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
                                            if (swipeRefreshLayout != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    inflated = new RequestItemBuilder(drawer, coordinator, loading,
                                                            shimmerEffect, drawer, emptyResult, primaryFab, secondaryFab,
                                                            filterListView, chipGroupBox, recyclerView,
                                                            swipeRefreshLayout, toolbar, 4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each lookup stores its resource id in id before searching, so when inflated is still
        // null, id names the view that was not found.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = inflated;
        setContentView(binding.getRoot());
        paginate = new Paginate();
        // Vertical and not reversed; it must exist before it is set on the list below.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // The booth extra is optional: without it booth stays null, the filter keeps its defaults
        // and the category filter block below is skipped.
        if (getIntent().hasExtra("booth")) {
            booth = (Booth) MyApp.getTools().getExtra(this, "booth");
            // Booth id and type go into the filter before the adapter is built, because the
            // adapter's item kind is mapped from filter.getProductType().
            filter.setBoothId(booth.getId());
            filter.setProductType(booth.getType());
        }
        onItemClick = new ProductsActivityCallbacks (this,0);
        onSortChange = new ProductsActivityCallbacks (this,1);
        onLoadMore = new ProductsActivityCallbacks (this,2);
        onFilterApply = new ProductsActivityCallbacks (this,3);
        onDateChange = new ProductsActivityCallbacks (this,4);
        activityLauncher = (ActivityLauncher) v(new PickerContract(), new ProductsActivityCallbacks (this,5));


       // Resets paging so the fetchProducts call at the end counts as a first-page load and shows
       // the shimmer.
       filter.setFirstPage();
       ((RecyclerView)binding.recyclerView).setLayoutManager(layoutManager);
       // The adapter is handed onItemClick and onLoadMore, and its item kind comes from
       // ProductTypeMapper applied to the filter's product type.
       productAdapter = new ProductsAdapter(this, ProductTypeMapper.fromType(filter.getProductType()), onItemClick, onLoadMore);
       ((RecyclerView)binding.recyclerView).setAdapter(productAdapter);
       ((RecyclerView)binding.recyclerView).addItemDecoration(MyApp.getTools().createItemDecoration(this,
                ((RecyclerView)binding.recyclerView).getContext()));
       ((RecyclerView)binding.recyclerView).addOnScrollListener(new ScrollDispatchListener(this, 2));
       ((SwipeRefreshLayout)binding.swipeRefreshLayout).setOnRefreshListener(new ProductsActivityCallbacks (this,10));

       ((FloatingActionButton)binding.primaryFab).setOnClickListener(new ProductsClickListener(this, 0));
       ((Toolbar)binding.toolbar).getActionIcon2().setOnClickListener(new ProductsClickListener(this, 1));
       ((Toolbar)binding.toolbar).getActionIcon1().setOnClickListener(new ProductsClickListener(this, 2));
       // The booth's categories, which nothing else opens; they come back with the booth.
       ((Toolbar)binding.toolbar).getActionIcon3().setOnClickListener(v -> activityLauncher.launch(MyApp.getMessageHelper().createIntent(this, CategoriesActivity.class, "booth", booth)));
       ((FloatingActionButton)binding.secondaryFab).setOnClickListener(new ProductsClickListener(this, 3));
        //region filters
        ((FilterListView)binding.filterListView).getAdapter().itemSelectListener = new ProductsActivityCallbacks (this,9);
        ((ChipGroupBox)binding.chipGroupBox).setVisibility(View.GONE);
       ((ChipGroupBox)binding.chipGroupBox).setItemRemoveListener(new ProductsActivityCallbacks (this,8));
        // The category filter exists only for a booth: its first entry, id -1 and pre-selected,
        // stands for all products and shows booth.getProductCount().
        if (booth != null) {
        List<Categories> categories = booth.getCategories();
        ArrayList<FilterItem> allCats = new ArrayList<>();
        allCats.add(new FilterItem(-1L, String.format("همه (%d)", booth.getProductCount()), true));
        // Only subcategories become entries; parent categories are flattened away. Two categories
        // with 3 and 2 subcategories give 1 + 5 = 6 entries. Each category must return a non-null
        // subcategory list.
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                for (int e = 0; e < categories.get(i).getSubCategories().size(); e++) {
                    allCats.add(new FilterItem(categories.get(i).getSubCategories().get(e).getId(),
                            categories.get(i).getSubCategories().get(e).getTitle(), false));
                }
            }
        }
        ((FilterListView)binding.filterListView).setFilterList(allCats);
       ((FilterListView)binding.filterListView).getRecyclerView().scrollToPosition(((FilterListView) binding.filterListView).getSelectedPosition());
        }

        //endregion
        fetchProducts();
    }

    /**
     * Shows loading state, then posts the whole filter as JSON to the product index endpoint;
     * callback codes 6 and 7 are passed to the request and receive its outcome. Callers change the
     * filter first and then call this.
     */
    public final void fetchProducts() {

        // The shimmer shows when the list has no items yet or when the filter is on its first
        // page; a later page of a non-empty list shows only the loading view.
        if (productAdapter.isEmpty()) ((ShimmerEffect)binding.shimmerEffect).show();
       ((EmptyResult)binding.emptyResult).show(false);
       ((Loading)binding.loading).show();
        if(filter.isFirstPage()) ((ShimmerEffect)binding.shimmerEffect).show();

        ((ApiClient) ((AppComponent) MyApp.getInstance().appComponent).apiClient).request(this,
                "https://marketplace.example/api/booth/v1/product/index", filter.toJSONObject(),
                new ProductsActivityCallbacks (this,6), new ProductsActivityCallbacks (this,7));
    }



    /**
     * Rebuilds the chip box from filter.getFilterList(). Old chip views are removed first so chips
     * do not pile up across calls, and the box is shown only for a non-empty list: two active
     * filters give two chips and a visible box, none gives a hidden box.
     */
    public final void refreshFilterChips() {
       ((ChipGroupBox)binding.chipGroupBox).getValueControl().removeAllViews();
       ((ChipGroupBox)binding.chipGroupBox).setFilterList(filter.getFilterList());
        ((View)binding.chipGroupBox).setVisibility(((ChipGroupBox)binding.chipGroupBox).getFilterList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds nothing to the base onCreate; view setup lives in initViews.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
