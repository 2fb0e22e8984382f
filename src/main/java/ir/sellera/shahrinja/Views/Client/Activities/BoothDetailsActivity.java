/*
 * Shows one booth's details and its products. onCreate inflates the layout and resolves each
 * required child view in a fixed order into a BoothDetailsBinding. It then requests the booth with
 * BoothDetailsPresenter modes 1 and 2 as the two callbacks, and wires the toolbar icons, logo, fab
 * and text view to BoothDetailsClickListener variants 0 to 6. The viewMode, filter and adapter
 * fields are shared state: toggleViewMode flips the mode and page size, setupRecyclerView rebuilds
 * the layout manager, decorations and adapter from them, and loadProducts sends the filter to the
 * products endpoint with presenters 4 and 5. onResume registers presenter mode 3 as the file
 * storage listener, and onDestroy removes it only if it is still the registered one.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.karumi.dexter.R;

import ir.sellera.devtools.Classes.SpannedGridLayoutManager;
import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.ProductsFilter;

import unnamed.BoothDetailsBinding;
import unnamed.BoothDetailsPresenter;
import unnamed.BoothDetailsClickListener;
import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.LoadingDialog;
import unnamed.ProductAdapter;
import unnamed.ProductTypeMapper;
import unnamed.ViewFinder;
import unnamed.ViewLayoutDispatcher;
import unnamed.ViewMode;

public class BoothDetailsActivity  extends SimpleBaseActivity{
    public static final int DEFAULT_INDEX=0;

    /**
     * Holds every view found in onCreate; it is assigned only after all lookups succeed, so no
     * other method can see a partly built binding.
     */
    public BoothDetailsBinding binding;
    /**
     * Created in onCreate and refreshed in onResume with the file storage state; onResume runs
     * after onCreate, so it is set by then.
     */
    public LoadingDialog loadingDialog;
    public Booth booth;
    public Paginate paginate;
    /**
     * Shared by setupRecyclerView (product type), toggleViewMode (page size), loadProducts
     * (request body) and updateFilterChips (chip list).
     */
    public ProductsFilter filter=new ProductsFilter();
    public ProductAdapter adapter;
    /**
     * Set by toggleViewMode and read by setupRecyclerView, which calls ordinal() on it, so it must
     * be assigned before the list is set up.
     */
    public ViewMode viewMode;
    public BoothDetailsPresenter listener;
    /**
     * Kept so onDestroy can check by identity that the file storage still points at this
     * activity's presenter before clearing it.
     */
    private BoothDetailsPresenter storageListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; the root view is later cast to the drawer and passed to
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_booth_details, null, false);
        // missingId always names the view being looked up, so when any lookup returns null,
        // control falls out of the nested ifs to the throw with that id; for example, a missing
        // shimmer leaves it at R.id.shimmer.
        int missingId = R.id.boothInfoText;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.boothInfoText);
        if (textView != null) {
            missingId = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
            if (coordinator != null) {
                missingId = R.id.loading;
                Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
                if (loading != null) {
                    missingId = R.id.shimmer;
                    ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                    if (shimmer != null) {
                        // The inflated root is itself the drawer; the cast throws
                        // ClassCastException if the layout root is not a DrawerLayout.
                        DrawerLayout drawer = (DrawerLayout) view;
                        missingId = R.id.emptyResult;
                        EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                        if (emptyResult != null) {
                            missingId = R.id.fab;
                            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
                            if (fab != null) {
                                missingId = R.id.chipGroupBox;
                                ChipGroupBox chipGroup = (ChipGroupBox) ViewFinder.findChildViewById(view, R.id.chipGroupBox);
                                if (chipGroup != null) {
                                    missingId = R.id.filterList;
                                    FilterListView filterList = (FilterListView) ViewFinder.findChildViewById(view, R.id.filterList);
                                    if (filterList != null) {
                                        missingId = R.id.logoImage;
                                        ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.logoImage);
                                        if (imageView != null) {
                                            missingId = R.id.contentLayout;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                                            if (linearLayout != null) {
                                                missingId = R.id.logoFrame;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.logoFrame);
                                                if (relativeLayout != null) {
                                                    missingId = R.id.titleView;
                                                    TextView secondText = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
                                                    if (secondText != null) {
                                                        missingId = R.id.subtitleText;
                                                        TextView thirdText = (TextView) ViewFinder.findChildViewById(view, R.id.subtitleText);
                                                        if (thirdText != null) {
                                                            missingId = R.id.itemsList;
                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.itemsList);
                                                            if (recyclerView != null) {
                                                                missingId = R.id.swipeRefresh;
                                                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                                                                if (swipeRefresh != null) {
                                                                    missingId = R.id.toolbar;
                                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        binding = new BoothDetailsBinding(drawer, textView, coordinator, loading,
                                                                                shimmer, drawer, emptyResult, fab, chipGroup,
                                                                                filterList, imageView, linearLayout, relativeLayout, secondText,
                                                                                thirdText, recyclerView, swipeRefresh, toolbar);
                                                                        // Set only after the binding exists, so the
                                                                        // listeners below can reach every view through it.
                                                                        setContentView(drawer);

                                                                        binding.hiddenView.setVisibility(View.GONE);
                                                                        // The booth is read from the launching intent's
                                                                        // extras under the key "booth", through the message
                                                                        // helper.
                                                                        Booth booth=(Booth) MyApp.getMessageHelper().getExtra(this,"booth");

                                                                        // The booth request filter carries only this booth's
                                                                        // id and common action 2.
                                                                        BoothsFilter filter2=new BoothsFilter();
                                                                        filter2.setId(booth.getId());
                                                                        filter2.setCommonAction(2);

                                                                        ((Loading) binding.loading).show();
                                                                        ((ApiClientPools) MyApp.getApiClient().pools).pool2.getBooth(this,filter2,new BoothDetailsPresenter(this,1),new BoothDetailsPresenter(this,2));

                                                                        // Created after the booth request is sent but before
                                                                        // onResume, which calls update on it.
                                                                        loadingDialog = LoadingDialog.create(this);
                                                                        ((Toolbar) binding.toolbar).getActionIcon1().getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutDispatcher(this, 5));
                                                                        ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new BoothDetailsClickListener(this,0));
                                                                        ((ShapeableImageView) binding.imageView).setOnClickListener(new BoothDetailsClickListener(this,1));
                                                                        ((FilterListView) binding.filterList).getAdapter().itemListener=new BoothDetailsPresenter(this,0);
                                                                        ((ExtendedFloatingActionButton) binding.fab).setOnClickListener(new BoothDetailsClickListener(this,2));
                                                                        ((Toolbar) binding.toolbar).getActionIcon2().setOnClickListener(new BoothDetailsClickListener(this,3));
                                                                        ((TextView) binding.textView).setOnClickListener(new BoothDetailsClickListener(this,4));
                                                                        ((Toolbar) binding.toolbar).getActionIcon3().setOnClickListener(new BoothDetailsClickListener(this,5));
                                                                        ((Toolbar) binding.toolbar).getActionIcon4().setOnClickListener(new BoothDetailsClickListener(this,6));
                                                                        // Returning here skips the missing-view throw
                                                                        // reached on every failed lookup.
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form, so the message names the
        // exact missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each resume pushes the current file storage state into the dialog, then replaces the
     * storage's listener with a new presenter in mode 3, overwriting whatever listener another
     * screen had set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadingDialog.update(MyApp.getFileStorage(this).getState());
        storageListener=new BoothDetailsPresenter(this,3);
        MyApp.getFileStorage(this).listener=storageListener;
    }

    @Override
    public void onDestroy() {
        // Cleared only when the storage still holds this activity's presenter, so a listener
        // registered later by another screen is left in place.
        if(storageListener!=null && MyApp.getFileStorage(this).listener==storageListener) MyApp.getFileStorage(this).listener=null;
        storageListener=null;
        super.onDestroy();
    }

    /**
     * Ordinal 0 uses a one-column grid and ordinal 2 uses a spanned grid; any other ordinal keeps
     * the current layout manager. Decorations and the adapter are rebuilt on every call.
     */
    public final void setupRecyclerView(){
        switch (viewMode.ordinal()){
            case 0:
                ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this,1));
                break;
            case 2:
                ((RecyclerView) binding.recyclerView).setLayoutManager(new SpannedGridLayoutManager((position) -> {
                    // Returns 2 for positions 0, 3, 4, 6, 9 and 10, and 1 otherwise, so each run
                    // of six items gets 2, 1, 1, 2, 2, 1; 3 is passed as the second argument.
                    if( (position+1) % 3 == 1) return 2;
                    else if( (position+1) % 6 == 5) return 2;
                    else return 1;
                },3));
                break;
        }
        while (((RecyclerView) binding.recyclerView).getItemDecorationCount()>0) ((RecyclerView) binding.recyclerView).removeItemDecoration(((RecyclerView) binding.recyclerView).getItemDecorationAt(0));
        // Image-price mode gets two spacing decorations, with arguments 2 and 1; every other mode
        // gets a single divider.
        if(viewMode==ViewMode.itemForImagePrice){
            ((RecyclerView) binding.recyclerView).addItemDecoration( MyApp.getMessageHelper().createSpacing(this,((RecyclerView) binding.recyclerView).getContext(),2, R.drawable.divider_spacing));
            ((RecyclerView) binding.recyclerView).addItemDecoration( MyApp.getMessageHelper().createSpacing(this,((RecyclerView) binding.recyclerView).getContext(),1, R.drawable.divider_spacing));
        }
        else ((RecyclerView) binding.recyclerView).addItemDecoration( MyApp.getMessageHelper().createDivider(this,((RecyclerView) binding.recyclerView).getContext()));

        // A new adapter is built from the current viewMode and the product type mapped from the
        // filter, so its items match the active mode.
        adapter=new ProductAdapter(this,viewMode, ProductTypeMapper.fromProductType(filter.getProductType()));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    }
    /**
     * The argument is treated as the mode being left. Passing itemForRowFull switches to
     * itemForImagePrice with 30 per page and the grid icon. Any other value, null included,
     * switches to itemForRowFull with 15 per page and the list icon. Neither the list nor the data
     * is rebuilt here.
     */
    public final void toggleViewMode(ViewMode viewMode){
        if(viewMode==ViewMode.itemForRowFull){
            ((Toolbar) binding.toolbar).getActionIcon2().setImageResource(R.drawable.ic_view_mode_grid);
            this.viewMode=ViewMode.itemForImagePrice;
            filter.setPerPage(30);
        }
        else {
            ((Toolbar) binding.toolbar).getActionIcon2().setImageResource(R.drawable.ic_view_mode_list);
            this.viewMode=ViewMode.itemForRowFull;
            filter.setPerPage(15);
        }

    }

    /**
     * Calls adapter.isEmpty(), so setupRecyclerView must have run first. The shimmer starts when
     * the adapter is empty or the filter is on its first page, and the empty view is hidden while
     * the request runs.
     */
    public final void loadProducts(){
        if(adapter.isEmpty()) ((ShimmerEffect) binding.shimmer).startShimmer();
        ((EmptyResult) binding.emptyResult).setContainerVisible(false);

        ((Loading) binding.loading).show();
        if(filter.isFirstPage()) ((ShimmerEffect) binding.shimmer).startShimmer();

        ((ApiClientPools) MyApp.getApiClient().pools).pool22.getProducts(this,filter,new BoothDetailsPresenter(this,4),new BoothDetailsPresenter(this,5));
    }
    /**
     * Old chip views are cleared before the filter's list is applied; the box is visible only when
     * that list has at least one entry.
     */
    public final void updateFilterChips(){
        ((ChipGroupBox) binding.chipGroup).getValueControl().removeAllViews();
        ((ChipGroupBox) binding.chipGroup).setFilterList(filter.getFilterList());
        ((ChipGroupBox) binding.chipGroup).setVisibility(((ChipGroupBox) binding.chipGroup).getFilterList().size()>0 ? View.VISIBLE : View.GONE);
    }
}
