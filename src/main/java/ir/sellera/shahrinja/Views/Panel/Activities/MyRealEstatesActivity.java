/*
 * Lists real-estate products and fetches them page by page through the API client pool. initViews
 * checks each required child view in turn and throws naming the first missing one. It then fixes
 * the filter's product type, wires the adapter, refresh, add button, toolbar icon, filter chips
 * and a picker launcher to callback objects that receive this activity and an integer code, and
 * makes the first request itself. loadProducts shows the loading state and sends the shared
 * filter; updateFilterChips mirrors the filter's entries into the chip group.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.ProductsFilter;

import unnamed.ActivityClickListener;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultHandler;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.ListScreenViews;
import unnamed.MultiTypeAdapter;
import unnamed.PickerContract;
import unnamed.ViewBindings;

public class MyRealEstatesActivity extends BaseActivity {
	public static final int DEFAULT_POSITION = 0;
	/**
	 * Final, so paging and criteria set on it carry over between requests.
	 */
	public final ProductsFilter filter = new ProductsFilter();
	public ListScreenViews binding;
	public MultiTypeAdapter adapter;
	public Paginate paginate;
	public MyRealEstatesCallbacks itemClickListener;
	public MyRealEstatesCallbacks itemEditListener;
	public ActivityResultHandler realEstateSource;
	public ActivityLauncher launcher;
	
	@Override
	public final void initViews() {
		View view = getLayoutInflater().inflate(R.layout.activity_my_real_estates, null, false);
		// id tracks the view being looked up so the final exception names the first lookup that
		// returned null; e.g. a layout without swipeRefresh throws naming R.id.swipeRefresh.
		int id = R.id.coordinator;
		if ((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator) != null) {
			id = R.id.loading;
			Loading loading = (Loading) ViewBindings.findChildViewById(view, R.id.loading);
			if (loading != null) {
				id = R.id.shimmer;
				ShimmerEffect effect = (ShimmerEffect) ViewBindings.findChildViewById(view, R.id.shimmer);
				if (effect != null) {
					// Cast after the shimmer check; a root that is not a DrawerLayout throws
					// ClassCastException here rather than the missing-view message.
					DrawerLayout layout = (DrawerLayout) view;
					id = R.id.emptyResult;
					EmptyResult result = (EmptyResult) ViewBindings.findChildViewById(view, R.id.emptyResult);
					if (result != null) {
						id = R.id.fab;
						ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
						if (button != null) {
							id = R.id.chipGroupBox;
							ChipGroupBox box = (ChipGroupBox) ViewBindings.findChildViewById(view, R.id.chipGroupBox);
							if (box != null) {
								id = R.id.recyclerView;
								RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
								if (recyclerView != null) {
									id = R.id.swipeRefresh;
									SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefresh);
									if (refreshLayout != null) {
										id = R.id.toolbar;
										Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
										if (toolbar != null) {
											setContentView((binding = new ListScreenViews(layout, loading, effect, result, button, box,
													recyclerView, refreshLayout, toolbar, 3)).getRoot());
											
											paginate = new Paginate();
											// Product type 2 and common action 19 are fixed values
											// carried by the list requests.
											filter.setProductType(2);
											filter.setCommonAction(19);
											itemClickListener = new MyRealEstatesCallbacks(this, 3);
											// The adapter's item source is an
											// ActivityResultHandler built with code 10, while the
											// adapter itself is given code 11.
											realEstateSource = new ActivityResultHandler(this, 10);
											itemEditListener = new MyRealEstatesCallbacks(this, 4);
											// The launcher is registered during initViews, with
											// callback code 5.
											launcher = (ActivityLauncher) registerLauncher(new PickerContract(), new MyRealEstatesCallbacks(this, 5));
											filter.setFirstPage();
											
											binding.recyclerView.setLayoutManager(new GridLayoutManager(this,1));
											adapter = new MultiTypeAdapter(this, realEstateSource, 11);
											binding.recyclerView.setAdapter(adapter);
											binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().getListDecoration(this, binding.recyclerView.getContext()));
											
											binding.refreshLayout.setOnRefreshListener(new MyRealEstatesCallbacks(this, 2));
											binding.addButton.setOnClickListener(new ActivityClickListener(this, 0));
											binding.toolbar.getActionIcon1().setOnClickListener(new ActivityClickListener(this, 1));
											
											binding.filterChips.setVisibility(View.GONE);
											binding.filterChips.setItemRemoveListener(new MyRealEstatesCallbacks(this, 6));
											
											// The first request is made here, after the filter is
											// on its first page and the adapter is attached, since
											// loadProducts reads both.
											loadProducts();
											return;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; the id is turned into its resource name for
		// the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public final void loadProducts() {
		// Loading shows for an empty adapter and again for a first-page filter; the empty-result
		// container is hidden and the shimmer started before the request so earlier states clear
		// while it runs.
		if (adapter.isEmpty()) {
			binding.loading.show();
		}
		binding.emptyResult.setContainerVisible(false);
		binding.shimmerEffect.startShimmer();
		if (filter.isFirstPage()) {
			binding.loading.show();
		}
		((ApiClientPools) MyApp.getInstance().apiClientPools).products.getList(this, filter, new MyRealEstatesCallbacks(this, 0), new MyRealEstatesCallbacks(this, 1));
	}
	
	public final void updateFilterChips() {
		// Old chip views are removed before the new list is applied so chips are not duplicated;
		// the group is then shown only for one or more entries.
		binding.filterChips.getValueControl().removeAllViews();
		binding.filterChips.setFilterList(filter.getFilterList());
		binding.filterChips.setVisibility(binding.filterChips.getFilterList().size() > 0 ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
