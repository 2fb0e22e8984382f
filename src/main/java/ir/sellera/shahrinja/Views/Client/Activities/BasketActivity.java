/*
 * Lists the products in the stored basket. buildFilterFromBasket loads the basket from file
 * storage and copies its product ids into the filter. loadProducts then either shows the empty
 * result or clears the adapter and requests those products, with BasketCallbacks handling the
 * reply. onCreate binds the views, builds the filter, sets up a single-column list and loads;
 * onResume rebuilds the filter and reloads, so basket changes made while the screen was away are
 * picked up. buildFilterFromBasket must set the basket field before updateEmptyState or
 * loadProducts runs.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketProductItem;
import ir.sellera.shahrinja.Models.ProductsFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.BasketAdapter;
import unnamed.BasketCallbacks;
import unnamed.BasketManager;
import unnamed.BoothsManageBinding;
import unnamed.ViewLookup;

public class BasketActivity extends SimpleBaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned only by buildFilterFromBasket, and null before its first call.
     */
    public BasketManager basket;
    public BoothsManageBinding binding;
    public ProductsFilter filter = new ProductsFilter();
    public BasketAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_basket, null, false);
        // Views are looked up one by one; the id of the first missing one is reported
        int missingId;
        missingView:
        {
            // missingId is set before each lookup, so the throw after the block names the view
            // that was null.
            missingId = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewLookup.findChildViewById(root, R.id.coordinator);
            if (coordinator == null) break missingView;
            missingId = R.id.loading;
            Loading loading = (Loading) ViewLookup.findChildViewById(root, R.id.loading);
            if (loading == null) break missingView;
            missingId = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewLookup.findChildViewById(root, R.id.shimmer);
            if (shimmer == null) break missingView;
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewLookup.findChildViewById(root, R.id.emptyResult);
            if (emptyResult == null) break missingView;
            missingId = R.id.itemsList;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, R.id.itemsList);
            if (recyclerView == null) break missingView;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) break missingView;

            // The DrawerLayout root is passed twice, once as the binding root and once in a later
            // slot.
            binding = new BoothsManageBinding(drawerLayout, coordinator, loading, shimmer, drawerLayout, emptyResult,
                    recyclerView, toolbar, 2);
            setContentView(binding.getRoot());

            // Must run before updateEmptyState and loadProducts, which read basket.items and would
            // throw on a null basket.
            buildFilterFromBasket();

            ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this, 1));
            adapter = new BasketAdapter(this, new BasketCallbacks(this), 0);
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

            updateEmptyState();

            ((Toolbar) binding.toolbar).setOnActionIcon1Click(new BasketCallbacks(this));

            loadProducts();
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reloads the basket on each call and rebuilds the id list from scratch: items with product
     * ids 12 and 40 give [12, 40], and an empty basket gives an empty list. Product type 5 and
     * common action 11 are fixed for this request.
     */
    public final void buildFilterFromBasket() {
        basket = MyApp.getFileStorage(this);
        ArrayList<Long> productsId = new ArrayList<>();
        for (int i = 0; i < ((List) basket.items).size(); i++) {
            productsId.add(Long.valueOf(((BasketProductItem) ((List) basket.items).get(i)).getProductId()));
        }
        filter.setProductsId(productsId);
        filter.setProductType(5);
        filter.setCommonAction(11);
    }

    public final void loadProducts() {
        // An empty basket never reaches the request; the list is cleared and the empty panel shown
        // instead.
        if (((List) basket.items).isEmpty()) {
            showEmptyResult();
            return;
        }

        ((ShimmerEffect) binding.shimmer).startShimmer();
        adapter.clearItems();
        ((EmptyResult) binding.emptyResult).setContainerVisible(false);
        ((Loading) binding.loading).show();
        ((ApiClientPools) MyApp.getApiClient().pools).products.requestBasketProducts(this, filter, new BasketCallbacks(this), new BasketCallbacks(this));
    }

    /**
     * Acts only on an empty basket, hiding the first toolbar action and showing the empty panel;
     * when the basket has items it changes nothing.
     */
    public final void updateEmptyState() {
        if (((List) basket.items).isEmpty()) {
            ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);
            ((EmptyResult) binding.emptyResult).setContainerVisible(true);
        }
    }

    public final void showEmptyResult() {
        adapter.clearItems();
        ((EmptyResult) binding.emptyResult).setContainerVisible(true);
    }

    /**
     * onResume also runs right after onCreate, so on first display the filter is built and the
     * products requested once more.
     */
    @Override
    public final void onResume() {
        super.onResume();
        buildFilterFromBasket();
        updateEmptyState();
        loadProducts();
    }
}
