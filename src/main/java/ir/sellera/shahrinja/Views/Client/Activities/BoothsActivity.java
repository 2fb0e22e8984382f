/*
 * Lists booths in the selected city, narrowed by optional category, subcategory and search text.
 * onCreate resolves the required views, failing with the first missing id. It then fills the
 * shared filter and the category and subCategory fields from optional intent extras, wires the
 * toolbar, search box, filter strip, swipe refresh and chip removal to BoothsCallback, and builds
 * the category or subcategory strip before calling loadBooths. loadBooths and applySearch both
 * refresh the chips before sending the filter to the booths endpoint; applySearch first resets to
 * page one with the search box text.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.ArrayList;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.EditorActionListener;
import unnamed.FilterItem;
import unnamed.MultiTypeAdapter;
import unnamed.MyActivityGeneralBinding;
import unnamed.SwitchingCallback;
import unnamed.ViewFinder;

public class BoothsActivity extends SimpleBaseActivity {
    public static final int DEFAULT_INDEX=0;

    public MyActivityGeneralBinding binding;
    public MultiTypeAdapter adapter;
    /**
     * The single filter sent by every request; onCreate, applySearch and the callbacks update it
     * in place.
     */
    public final BoothsFilter filter=new BoothsFilter();
    public Paginate paginate;

    /**
     * Falls back to an empty GeneralCategory when no extra is given, so the getId and isSetId
     * calls in onCreate always have an object.
     */
    public GeneralCategory category;
    public GeneralSubCategory subCategory;

    /**
     * Mode 3 callback handed to the adapter in onCreate.
     */
    public SwitchingCallback loadCallback;

    public ArrayList<GeneralCategory>categories=new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_booths, null, false);
        // Same pattern as the details screen: missingId follows the current lookup, so a null
        // result reaches the throw naming that view.
        int missingId = R.id.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
        if (coordinator != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    // The inflated root is the drawer; the cast fails if the layout root is a
                    // different type.
                    DrawerLayout drawer = (DrawerLayout) view;
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        missingId = R.id.chipGroupBox;
                        ChipGroupBox chipGroup = (ChipGroupBox) ViewFinder.findChildViewById(view, R.id.chipGroupBox);
                        if (chipGroup != null) {
                            missingId = R.id.filterList;
                            FilterListView filterList = (FilterListView) ViewFinder.findChildViewById(view, R.id.filterList);
                            if (filterList != null) {
                                missingId = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                                if (recyclerView != null) {
                                    missingId = R.id.swipeRefresh;
                                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                                    if (swipeRefresh != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            binding = new MyActivityGeneralBinding(drawer, coordinator, loading, shimmer, drawer, emptyResult, chipGroup, filterList,
                                                    recyclerView, swipeRefresh, toolbar, 2);
                                            setContentView(drawer);
                                            paginate=new Paginate();
                                            // Uses an empty search when the intent has no
                                            // "searchText" extra.
                                            filter.setTextSearch(getIntent().hasExtra("searchText") ?  getIntent().getStringExtra("searchText") : "");
                                            category=getIntent().hasExtra("generalCategory") ? (GeneralCategory) MyApp.getMessageHelper().getExtra(this,"generalCategory") : new GeneralCategory();
                                            subCategory=getIntent().hasExtra("generalSubCategory") ? (GeneralSubCategory) MyApp.getMessageHelper().getExtra(this,"generalSubCategory") : new GeneralSubCategory();
                                            filter.setCommonAction(5);
                                            // Booths are restricted to the city currently selected
                                            // in the app settings.
                                            filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
                                            // Created before the adapter, which receives it in its
                                            // constructor.
                                            loadCallback=new SwitchingCallback(this,3);

                                            ( (Toolbar)binding.toolbar).getActionIcon1().setOnClickListener(new ScreenClickDispatcher(this,8));
                                            ( (Toolbar)binding.toolbar).getSearchBox().setOnSearchClick(new BoothsCallback(this));
                                            ( (Toolbar)binding.toolbar).getSearchBox().getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 2));

                                            ((FilterListView)binding.filterList).getAdapter().itemListener=new BoothsCallback(this);

                                            // Page, category ids and title sort are set before the
                                            // first loadBooths, so the first request already
                                            // carries them.
                                            filter.setFirstPage();
                                            filter.setGeneralCategoryId(category.getId());
                                            filter.setGeneralSubCategoryId(subCategory.getId());
                                            filter.setSortBy("title");
                                            // When the screen opens with a search, the first
                                            // action icon's click handler (ScreenClickDispatcher
                                            // 8) is run directly; it works because that listener
                                            // was attached above.
                                            if(getIntent().hasExtra("searchText")) ( (Toolbar)binding.toolbar).getActionIcon1().callOnClick();

                                            ((RecyclerView)binding.recyclerView).setLayoutManager(new GridLayoutManager(this,1));
                                            // Must exist before loadBooths, which checks
                                            // adapter.isEmpty().
                                            adapter=new MultiTypeAdapter(this,loadCallback,6);
                                            ((RecyclerView)binding.recyclerView).setAdapter(adapter);
                                            ((RecyclerView)binding.recyclerView).addItemDecoration( MyApp.getMessageHelper().createDivider(this,((RecyclerView)binding.recyclerView).getContext()));

                                            ((SwipeRefreshLayout)binding.swipeRefresh).setOnRefreshListener(new BoothsCallback(this));
                                            ((Toolbar)binding.toolbar).setTitle(getIntent().hasExtra("generalCategory") ?  category.getTitle() : "غرفه ها");

                                            // Top-level categories come from the preference store
                                            // and are checked for null below; when null, the strip
                                            // holds only the catch-all entry.
                                            categories=MyApp.getPreferenceStore(this).getItems(5);
                                            ArrayList<FilterItem>lst=new ArrayList<>();
                                            // The catch-all entry has id -1 and is selected when
                                            // the subcategory has no id set.
                                            lst.add(new FilterItem(-1L,"همه",!subCategory.isSetId()));
                                            if(categories!=null){
                                                // With a category, the strip lists that category's
                                                // subcategories and marks the one whose id matches;
                                                // without one, it lists all top-level categories
                                                // with none selected.
                                                if(category.isSetId()){
                                                    ArrayList<GeneralSubCategory>subCategories=MyApp.getPreferenceStore(this).getSubCategories(category.getId());
                                                    for (int i=0;i<subCategories.size();i++) {
                                                        GeneralSubCategory item=subCategories.get(i);
                                                        lst.add(new FilterItem(item.getId(),item.getTitle(),item.getImage(),item.getImageLastModified(),item.getId()==subCategory.getId()));
                                                    }
                                                }
                                                else for (int i=0;i<categories.size();i++) {
                                                    GeneralCategory item=categories.get(i);
                                                    lst.add(new FilterItem(item.getId(),item.getTitle(),item.getImage(),item.getImageLastModified(),false));
                                                }
                                            }

                                            ((FilterListView)binding.filterList).setFilterList(lst);
                                            ((FilterListView)binding.filterList).getRecyclerView().scrollToPosition(((FilterListView)binding.filterList).getSelectedPosition());

                                            ((ChipGroupBox)binding.chipGroup).setVisibility(View.GONE);
                                            ((ChipGroupBox)binding.chipGroup).setItemRemoveListener(new BoothsCallback(this));

                                            // First page load, run after the adapter and every
                                            // filter field are set.
                                            loadBooths();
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Chips are rebuilt first so they show the filter about to be sent. The shimmer starts on an
     * empty adapter or the first page, and the same callback type is passed for both request
     * callbacks.
     */
    public final void loadBooths(){
        updateFilterChips();
        if(adapter.isEmpty()) ((ShimmerEffect)binding.shimmer).startShimmer();
        ((EmptyResult)binding.emptyResult).setContainerVisible(false);

        ((Loading)binding.loading).show();
        if(filter.isFirstPage()) ((ShimmerEffect)binding.shimmer).startShimmer();
        ((ApiClientPools) MyApp.getApiClient().pools).pool2.getBooths(this,filter,new BoothsCallback(this),new BoothsCallback(this));
    }

    /**
     * A new search always restarts at page one with the search box text, then hides the keyboard
     * before loading.
     */
    public final void applySearch(){
        filter.setFirstPage();
        filter.setTextSearch(((Toolbar)binding.toolbar).getSearchBox().getText());
        updateFilterChips();
        MyApp.getMessageHelper().toggleKeyboard(this, ((Toolbar)binding.toolbar).getSearchBox().getTxtSearch(), false);
        loadBooths();
    }

    /**
     * Clears the old chip views, applies the filter's current list, and shows the box only when
     * that list is non-empty.
     */
    public final void updateFilterChips(){
        ((ChipGroupBox)binding.chipGroup).getValueControl().removeAllViews();
        ((ChipGroupBox)binding.chipGroup).setFilterList(filter.getFilterList());
        ((ChipGroupBox)binding.chipGroup).setVisibility(((ChipGroupBox)binding.chipGroup).getFilterList().size()>0 ? View.VISIBLE : View.GONE);
    }
}
