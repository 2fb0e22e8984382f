/*
 * Runs a text search with a type filter and shows the results in a paged list. onCreate binds the
 * required views the same way as the details screen, reads the "searchFilter" extra, sets its city
 * and fills a filter list with nine type entries, marking the one equal to the filter's type as
 * selected. It then wires listeners and calls refreshSearch. refreshSearch resets the filter to
 * its first page, rebuilds the results adapter, attaches an InfiniteScrollHelper and calls search.
 * search cancels any request still held in searchRequests.request before starting a new one, so at
 * most one search is pending at a time.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.SearchFilter;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdvertisesBinding;
import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.EditorActionListener;
import unnamed.FilterItem;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemAdapter;
import unnamed.ListUtils;
import unnamed.ViewFinder;

public class SearchActivity extends SimpleBaseActivity {
    public static final int defaultIndex = 0;
    public AdvertisesBinding binding;
    /**
     * Created in onCreate before setupResults runs, because setupResults passes it to the new
     * ItemAdapter.
     */
    public SearchResultsListener searchListener;
    public Paginate paginate=new Paginate();
    /**
     * Shared by search, refreshSearch and the listeners; it comes from the "searchFilter" extra
     * and must be non-null, since onCreate dereferences it right away.
     */
    public SearchFilter searchFilter;
    public ItemAdapter resultsAdapter;
    /**
     * Requires searchFilter and binding to be set, so it can only run after onCreate has bound the
     * views.
     */
    public final void search(){
        // An empty query returns before any indicator is shown, so no request is sent and the
        // screen stays as it was.
        if (searchFilter.getTextSearch().isEmpty())
            return;

        ((ShimmerEffect) binding.shimmerEffect).show();
        ((EmptyResult) binding.emptyResult).show(false);
        ((Loading) binding.loading).show();
        // cancel the search still running before starting a new one
               if (((ApiClientPools) MyApp.getApiClient().pools).searchRequests.request != null)
                         ((ApiClientPools) MyApp.getApiClient().pools).searchRequests.request.cancel();



               ((ApiClientPools) MyApp.getApiClient().pools).searchRequests.search(SearchActivity.this, searchFilter, new SearchResultsListener(SearchActivity.this), new SearchResultsListener(SearchActivity.this));

    }
    /**
     * Each call resets paging to the first page and attaches a new InfiniteScrollHelper to the
     * same RecyclerView before starting the search.
     */
    public final void refreshSearch(){
        searchFilter.setTextSearch(searchFilter.getTextSearch());
        searchFilter.setFirstPage();
        setupResults();
        InfiniteScrollHelper infiniteScrollHelper=new InfiniteScrollHelper();
        infiniteScrollHelper.attach((RecyclerView) binding.recyclerView, new SearchResultsListener(SearchActivity.this));
        search();
    }
    public final void setupResults(){
        ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(SearchActivity.this, 1));
        // Adds the divider only when none exists, so repeated calls from refreshSearch do not
        // stack dividers; on the second call the count is already 1 and this step is skipped.
        if (((RecyclerView) binding.recyclerView).getItemDecorationCount() == 0)
            ((RecyclerView) binding.recyclerView).addItemDecoration(MyApp.getMessageHelper().createDivider(SearchActivity.this, ((RecyclerView) binding.recyclerView).getContext()));
        resultsAdapter = null;
        resultsAdapter = new ItemAdapter(SearchActivity.this,searchListener, 7);
        (((RecyclerView) binding.recyclerView)).setAdapter(resultsAdapter);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is only attached by setContentView after every
        // lookup succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.coordinator;
        // Any failed lookup breaks out of this labeled block and reaches the throw below, which
        // names the resource stored in missingId.
        bind:
        {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
            if (coordinatorLayout == null)
                break bind;
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading == null)
                break bind;
            missingId = R.id.shimmer;
            ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
            if (shimmerEffect == null)
                break bind;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
            if (emptyResult == null)
                break bind;
            missingId = R.id.filterList;
            FilterListView filterListView = (FilterListView) ViewFinder.findChildViewById(view, R.id.filterList);
            if (filterListView == null)
                break bind;
            missingId = R.id.filterButton;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.filterButton);
            if (imageView == null)
                break bind;
            missingId = R.id.itemsList;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.itemsList);
            if (recyclerView == null)
                break bind;
            missingId = R.id.searchBox;
            SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(view, R.id.searchBox);
            if (searchBox == null)
                break bind;
            missingId = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
            if (swipeRefreshLayout == null)
                break bind;

            // The root is cast to DrawerLayout without a check.
            binding=new AdvertisesBinding((DrawerLayout) view, coordinatorLayout, loading, shimmerEffect,
                    emptyResult, filterListView, imageView, recyclerView, searchBox, swipeRefreshLayout, 3);
            setContentView(binding.getRoot());
            searchFilter=(SearchFilter)MyApp.getMessageHelper().getExtra(SearchActivity.this,"searchFilter");
            searchFilter.setCityId(MyApp.getSetting().getSelectedCity().getId());
            searchListener=new SearchResultsListener(SearchActivity.this);
            ((SearchBox) binding.searchBox).setText(searchFilter.getTextSearch());
            // Shows the keyboard on the search field when the screen opens.
            MyApp.getMessageHelper().showKeyboard(SearchActivity.this, ((SearchBox) binding.searchBox).getTxtSearch(), true);

            ArrayList<FilterItem> filterItems = new ArrayList<>();
            // Holds titles for type keys 0 to 8, so the map has nine entries.
            HashMap<Integer,String> types = new HashMap<>();
            types.put(0, ListUtils.getItemTypeTitle(0));
            types.put(1, ListUtils.getItemTypeTitle(1));
            types.put(2, ListUtils.getItemTypeTitle(2));
            types.put(3, ListUtils.getItemTypeTitle(3));
            types.put(4, ListUtils.getItemTypeTitle(4));
            types.put(5, ListUtils.getItemTypeTitle(5));
            types.put(6, ListUtils.getItemTypeTitle(6));
            types.put(7, ListUtils.getItemTypeTitle(7));
            types.put(8, ListUtils.getItemTypeTitle(8));


            // Keys are consecutive from 0, so index i matches key i. For example, a filter type of
            // 3 marks only the fourth item as selected; a type outside 0 to 8 leaves none
            // selected.
            for(int i = 0; i < types.size(); i++) {
                filterItems.add(new FilterItem(i, types.get(i),i==searchFilter.getType()));
            }
            ((FilterListView) binding.filterListView).setFilterList(filterItems);
            ((FilterListView) binding.filterListView).getRecyclerView().scrollToPosition(((FilterListView) binding.filterListView).getSelectedPosition());
            ((ImageView) binding.imageView).setOnClickListener(new ScreenClickDispatcher(this, 11));
            ((SearchBox) binding.searchBox).setOnSearchClick(new SearchResultsListener(SearchActivity.this));
            ((SearchBox) binding.searchBox).setOnTextChange(new SearchResultsListener(SearchActivity.this));
            ((SearchBox) binding.searchBox).getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 9));
            ((FilterListView) binding.filterListView).getAdapter().onItemClickListener = new SearchResultsListener(SearchActivity.this);

            setupResults();
            (( SwipeRefreshLayout)binding.swipeRefreshLayout).setOnRefreshListener(new SearchResultsListener(SearchActivity.this));
            // Starts the first search with the text taken from the extra; if that text is empty,
            // search returns without sending anything.
            refreshSearch();
            return;
        }
        // Reached only by a break out of the block; names the view that was looked up last.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

}
