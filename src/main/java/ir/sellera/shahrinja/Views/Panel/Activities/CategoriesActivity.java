/*
 * Lists the categories of one booth passed in by intent, with pull to refresh, an add button and
 * paged loading into an ItemAdapter. bindViews sets up the binding, the filter and the adapter but
 * loads nothing. onResume resets the filter to its first page and calls loadCategories each time
 * the screen comes to the front. Replies arrive through CategoriesCallback instances, and
 * updateList redraws the adapter from the categories field. Pressing back stores that list on the
 * booth and returns the booth as an OK result under the key booth.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.CategoriesFilter;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ApiCallable;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.CategoriesBinding;
import unnamed.CategoriesClickListener;
import unnamed.ItemAdapter;
import unnamed.ViewFinder;

public class CategoriesActivity extends BaseActivity {
    public static final int requestCode = 0;
    /**
     * Raw list that updateList copies into the adapter and returnResult stores on the booth.
     */
    public ArrayList categories = new ArrayList<>();
    public Booth booth;
    /**
     * Final and reused for every request; its page is reset by setFirstPage during setup and on
     * each resume.
     */
    public final CategoriesFilter filter = new CategoriesFilter();
    public ItemAdapter adapter;
    public CategoriesBinding binding;
    public Paginate paginate;
    /**
     * Made with 3 in bindViews before the adapter is created, because the adapter receives it.
     */
    public CategoriesCallback loadMoreListener;
    /**
     * Made with 4 in bindViews and kept in a field for code that holds this activity.
     */
    public CategoriesCallback retryListener;

    @Override
    public final void bindViews() {
        // The root is cast to DrawerLayout below, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_categories, null, false);
        // id holds the view being looked up, so a missing one can be reported by name
        int id = R.id.coordinator;
        // The coordinator is only checked for presence; it is not kept in the binding.
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            id = R.id.loading;
            // Each lookup runs only if the previous one succeeded, with id set first. A missing
            // swipeRefresh, for example, leaves id naming swipeRefresh for the throw at the end.
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                id = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        id = R.id.fab;
                        FloatingActionButton addButton = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
                        if (addButton != null) {
                            id = R.id.itemsList;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.itemsList);
                            if (recyclerView != null) {
                                id = R.id.swipeRefresh;
                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                                if (swipeRefresh != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The binding is built, and then the drawer root is set
                                        // directly as the content view.
                                        this.binding = new CategoriesBinding(drawerLayout, loading, shimmer, emptyResult,
                                                addButton, recyclerView, swipeRefresh, toolbar, 0);
                                        setContentView(drawerLayout);
                                        this.paginate = new Paginate();
                                        // The screen must be started with a Booth under the extra
                                        // key booth, because its id is read on the next line
                                        // without a null check.
                                        this.booth = (Booth) MyApp.getMessageHelper().getIntentExtra(this, "booth");
                                        this.filter.setBoothId(this.booth.getId());
                                        // Results are sorted by title.
                                        this.filter.setSortBy("title");
                                        this.loadMoreListener = new CategoriesCallback(this, 3);
                                        this.retryListener = new CategoriesCallback(this, 4);
                                        // The first page is set before anything loads; onResume
                                        // sets it again before each load.
                                        this.filter.setFirstPage();
                                        // A grid with one column lays the items out as a single
                                        // vertical list.
                                        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                        // The adapter receives the load-more callback created
                                        // above, which is why that callback has to exist before
                                        // this line.
                                        this.adapter = new ItemAdapter(this, this.loadMoreListener, 10);
                                        this.binding.recyclerView.setAdapter(this.adapter);
                                        this.binding.recyclerView.addItemDecoration(MyApp.getMessageHelper()
                                                .createItemDecoration(this, this.binding.recyclerView.getContext()));
                                        // Pull to refresh goes to the callback made with 0; the
                                        // add button and the toolbar back button go to click
                                        // listeners made with 0 and 1.
                                        this.binding.swipeRefresh.setOnRefreshListener(new CategoriesCallback(this, 0));
                                        this.binding.addButton.setOnClickListener(new CategoriesClickListener(this, 0));
                                        this.binding.toolbar.getButtonBack().setOnClickListener(new CategoriesClickListener(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; id names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears and then refills instead of appending, so after each call the adapter holds exactly
     * the categories list. The empty view is shown when the adapter ends up empty, for example for
     * a booth with no categories.
     */
    public final void updateList() {
        this.adapter.clearItems();
        this.adapter.addItems(this.categories);
        this.binding.emptyResult.setShown(this.adapter.isItemsEmpty());
    }

    /**
     * Writes the current list onto the booth first, so the caller gets a booth whose categories
     * match the screen. -1 is RESULT_OK, and the activity then finishes.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        this.booth.setCategories(this.categories);
        intent.putExtra("booth", this.booth);
        setResult(-1, intent);
        finish();
    }

    /**
     * The shimmer starts when the adapter has no items, and also when the filter is on its first
     * page, so a refresh of a filled list from page 1 still starts it. The empty view is hidden
     * and the loading view shown until the callbacks made with 1 and 2 respond.
     */
    public final void loadCategories() {
        if (this.adapter.isItemsEmpty()) {
            this.binding.shimmer.start();
        }
        this.binding.emptyResult.setShown(false);
        this.binding.loading.show();
        if (this.filter.isFirstPage()) {
            this.binding.shimmer.start();
        }
        ApiCallable api = (ApiClient) ((AppComponent) MyApp.getInstance().appComponent).categoryApi;
        CategoriesCallback listener = new CategoriesCallback(this, 1);
        CategoriesCallback errorListener = new CategoriesCallback(this, 2);
        // Fails with a NullPointerException if the category API field is null, before the request
        // is sent.
        Objects.requireNonNull(api);
        api.sendRequest(this, "https://city-market.example/api/booth/v1/category/index", this.filter.toJSONObject(),
                listener, errorListener);
    }

    @Override
    public final void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        // Each resume reloads from the first page, so the list is fetched fresh whenever the
        // screen returns to the front, including the first time it opens.
        super.onResume();
        filter.setFirstPage();
        loadCategories();
    }
}
