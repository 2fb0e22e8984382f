/*
 * Lists the stories of one booth, which arrives as the "booth" extra. initViews looks up every
 * required child view, wraps them in a CategoriesBinding, sets the filter's booth id and first
 * page, wires the adapter and listeners, and then calls fetchStories. fetchStories posts the
 * filter's JSON to the story index endpoint. Success and error responses both go to
 * MyStoriesCallbacks instances built with this activity. The binding, adapter and storyFilter
 * fields are shared by initViews, fetchStories and those callbacks, so initViews has to finish
 * before any fetch.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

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
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.StoryFilter;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.CategoriesBinding;
import unnamed.ScreenClickDispatcher;
import unnamed.MultiTypeAdapter;
import unnamed.PickerContract;
import unnamed.ViewFinder;

public class MyStoriesActivity extends BaseActivity {

    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Registered with a PickerContract; its result goes to a MyStoriesCallbacks built with this
     * activity.
     */
    public ActivityLauncher launcher;
    public MultiTypeAdapter adapter;
    /**
     * Read from the "booth" intent extra, and its id is read at once in initViews, so the screen
     * cannot be set up without it.
     */
    public Booth booth;
    public Paginate paginate;
    /**
     * Built with this activity and 0, and handed to the adapter constructor, so it must exist
     * before the adapter is created.
     */
    public ActivityResultHandler pageCallback;
    public CategoriesBinding binding;
    /**
     * Final and created with the activity, so the booth id set in initViews stays in place across
     * later fetches; fetchStories sends its JSON form as the request body.
     */
    public final StoryFilter storyFilter = new StoryFilter();

    @Override
    public final void initViews() {
        // Inflated with no parent; the root is later cast to DrawerLayout and used directly as the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_my_stories, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name.
        int missingId = R.id.coordinator;
        // The coordinator is only checked for presence and is not kept, so the binding never
        // refers to it.
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.shimmer;
                ShimmerEffect effect = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (effect != null) {
                    // The root is cast only after three lookups succeed, so a root of another type
                    // fails with ClassCastException, not the missing-view message.
                    DrawerLayout layout = (DrawerLayout) view;
                    missingId = R.id.emptyResult;
                    EmptyResult result = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (result != null) {
                        missingId = R.id.fab;
                        FloatingActionButton button = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
                        if (button != null) {
                            missingId = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                missingId = R.id.swipeRefresh;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                                if (refreshLayout != null) {
                                    missingId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        // From here on, views are reached only through this
                                        // binding, so every field that fetchStories touches must
                                        // be passed here.
                                        binding = new CategoriesBinding(layout, loading, effect, result, button,
                                                recyclerView, refreshLayout, toolbar, 1);
                                        setContentView(layout);

                                        paginate = new Paginate();
                                        // Must come before setBoothId below; if the helper returns
                                        // null for an absent extra, the getId call throws.
                                        booth = (Booth) MyApp.getHelper().getExtra(this, "booth");

                                        // Set before the first fetchStories so that even the first
                                        // index request is scoped to this booth.
                                        storyFilter.setBoothId(booth.getId());

                                        this.pageCallback = new ActivityResultHandler(this, 0);
                                        this.launcher = (ActivityLauncher) registerLauncher(new PickerContract(), new MyStoriesCallbacks(this));

                                        // Puts the filter on its first page, which also makes
                                        // fetchStories show the shimmer for the first load.
                                        resetPaging();

                                        // A grid with one span lays the stories out as a single
                                        // column.
                                        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                        adapter = new MultiTypeAdapter(this, pageCallback, 16);
                                        binding.recyclerView.setAdapter(adapter);
                                        // Refresh gestures go to a separate MyStoriesCallbacks
                                        // instance built with this activity.
                                        binding.swipeRefresh.setOnRefreshListener(new MyStoriesCallbacks(this));
                                        binding.floatingButton.setOnClickListener(new ScreenClickDispatcher(this, 17));
                                        // The first load is started straight from initViews, and
                                        // the return skips the missing-view throw below.
                                        fetchStories();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that id, e.g. a layout
        // without the shimmer view reports the shimmer's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void resetPaging() {
        storyFilter.setFirstPage();
    }

    /**
     * Shows the shimmer when the adapter is empty or the filter is on its first page, hides the
     * empty-result container and shows the loading view before posting; a later page with rows
     * already shown gets only the loading view.
     */
    public final void fetchStories() {
        if (adapter.isEmpty()) {
            binding.shimmerEffect.show();
        }
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();
        if(storyFilter.isFirstPage()){
            binding.shimmerEffect.show();
        }

        // The client is fetched from the booth component on every call rather than kept in a
        // field.
        ApiRequester requester = (ApiClient) ((AppComponent) MyApp.getInstance().boothComponent).apiClient;
        requester.sendJsonWithFiles(this, "https://marketplace.example/api/booth/v1/story/index", storyFilter.toJSONObject(),
                new MyStoriesCallbacks(this),
                new MyStoriesCallbacks(this));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
