/*
 * Builds the expert list screen and fetches experts page by page through the API client pool.
 * initViews inflates the layout and checks each required child view in turn, throwing with the
 * name of the first one missing. It then wires the adapter, refresh, add button, toolbar icon and
 * filter chips to callback objects that each receive this activity and an integer code. initViews
 * makes no request itself; onResume resets the shared filter to its first page and calls
 * loadExperts, so the list is fetched from page one each time the screen resumes.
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
import ir.sellera.shahrinja.Models.ExpertFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.ApiClientPools;
import unnamed.ExpertClickListener;
import unnamed.ExpertSource;
import unnamed.ItemListAdapter;
import unnamed.ListScreenViews;
import unnamed.ViewBindings;
import unnamed.BaseActivity;

public class MyExpertsActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public ListScreenViews binding;
	public ItemListAdapter adapter;
	public MyExpertsCallbacks pageListener;
	public Paginate paginate;
	public final ExpertFilter filter = new ExpertFilter();
	public MyExpertsCallbacks itemEditListener;
	public MyExpertsCallbacks itemClickListener;
	public ExpertSource filterSource;
	public ExpertSource expertSource;
	
	@Override
	public final void initViews() {
		View view = getLayoutInflater().inflate(R.layout.activity_my_experts, null, false);
		// id is advanced before each lookup so that, when a lookup returns null and the nesting
		// falls through, the exception names exactly that view; e.g. if only the fab is absent, id
		// holds R.id.fab when the throw is reached.
		int id = R.id.coordinator;
		if ((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator) != null) {
			id = R.id.loading;
			Loading loading = (Loading) ViewBindings.findChildViewById(view, R.id.loading);
			if (loading != null) {
				id = R.id.shimmer;
				ShimmerEffect effect = (ShimmerEffect) ViewBindings.findChildViewById(view, R.id.shimmer);
				if (effect != null) {
					// The root is cast only after the first three lookups succeed; a layout whose
					// root is not a DrawerLayout fails here with a ClassCastException rather than
					// the missing-view message.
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
											// The binding field is assigned inside the same
											// expression that sets the content view, so every
											// later method reaches the views through binding.
											setContentView((binding = new ListScreenViews(layout, loading, effect, result, button, box,
													recyclerView, refreshLayout, toolbar, 2)).getRoot());
											
											paginate = new Paginate();
											filter.setCommonAction(16);
											itemClickListener = new MyExpertsCallbacks(this, DEFAULT_INDEX);
											filterSource = new ExpertSource(this);
											itemEditListener = new MyExpertsCallbacks(this, 1);
											expertSource = new ExpertSource(this);
											pageListener = new MyExpertsCallbacks(this, 2);
											filter.setFirstPage();
											
											binding.recyclerView.setLayoutManager(new GridLayoutManager(this,1));
											adapter = new ItemListAdapter(this, expertSource, itemClickListener, 2);
											binding.recyclerView.setAdapter(adapter);
											binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().getListDecoration(this, binding.recyclerView.getContext()));
											
											binding.refreshLayout.setOnRefreshListener(new MyExpertsCallbacks(this, 6));
											binding.addButton.setOnClickListener(new ExpertClickListener(this, DEFAULT_INDEX));
											binding.toolbar.getActionIcon1().setOnClickListener(new ExpertClickListener(this, 1));
											
											// The chips stay hidden until updateFilterChips finds
											// at least one filter entry.
											binding.filterChips.setVisibility(View.GONE);
											binding.filterChips.setItemRemoveListener(new MyExpertsCallbacks(this, 3));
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
		// Reached only when some lookup returned null; getResourceName turns the numeric id into a
		// readable resource name for the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public final void loadExperts() {
		// Loading shows when the adapter has no rows, and again when the filter is on its first
		// page, so a reload from page one over a filled list still shows it; the empty-result
		// container is hidden and the shimmer started before the request so earlier states do not
		// linger while it runs.
		if (adapter.isEmpty()) {
			binding.loading.show();
		}
		binding.emptyResult.setContainerVisible(false);
		binding.shimmerEffect.startShimmer();
		if (filter.isFirstPage()) {
			binding.loading.show();
		}
		((ApiClientPools) MyApp.getInstance().apiClientPools).experts.getList(this, filter, new MyExpertsCallbacks(this, 4), new MyExpertsCallbacks(this, 5));
	}
	
	public final void updateFilterChips() {
		// Existing chip views are removed first so applying the list again does not duplicate
		// chips.
		binding.filterChips.getValueControl().removeAllViews();
		binding.filterChips.setFilterList(filter.getFilterList());
		// Visibility follows the list just set: zero entries hide the group, one or more show it.
		binding.filterChips.setVisibility(binding.filterChips.getFilterList().size() > 0 ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// Resetting to the first page before loading means that returning to this screen reloads
		// from page one rather than continuing from the last page reached.
		filter.setFirstPage();
		loadExperts();
	}
}
