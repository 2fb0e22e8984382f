/*
 * Shows a paged list of site messages filtered by a category title taken from the launching
 * intent. onCreate resolves each required view into a binding, sets the filter's category, puts
 * the adapter into a single-column RecyclerView, and registers AnnouncementsCallback instances for
 * pull-to-refresh and infinite scrolling. loadAnnouncements then sends the filtered request
 * through the site-messages pool, passing two more callback instances. The filter, adapter and
 * binding fields are shared by all of these, so onCreate must finish wiring them before the first
 * load.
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

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.SiteMessageFilter;

import java.util.Objects;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.BoothOrdersBinding;
import unnamed.InfiniteScrollHelper;
import unnamed.MultiTypeAdapter;
import unnamed.SwitchingCallback;
import unnamed.ViewLookup;

public class AnnouncementsActivity extends SimpleBaseActivity {
    public BoothOrdersBinding binding;
    public MultiTypeAdapter adapter;
    /**
     * Created with the activity, so it is non-null before onCreate sets its category title; the
     * same instance goes out with every load.
     */
    public SiteMessageFilter filter = new SiteMessageFilter();
    public Paginate paginate;
    public SwitchingCallback adapterListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_announcements, null, false);
        // Views are looked up one by one; the id of the first missing one is reported
        int missingId;
        missingView:
        {
            // missingId is set before each lookup, so on a break it names exactly the view that
            // came back null.
            missingId = R.id.coordinator;
            if ((CoordinatorLayout) ViewLookup.findChildViewById(root, R.id.coordinator) == null) break missingView;
            missingId = R.id.loading;
            Loading loading = (Loading) ViewLookup.findChildViewById(root, R.id.loading);
            if (loading == null) break missingView;
            missingId = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewLookup.findChildViewById(root, R.id.shimmer);
            if (shimmer == null) break missingView;
            // The inflated root itself is cast, so a layout whose root is not a DrawerLayout fails
            // here with ClassCastException instead of reaching the missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewLookup.findChildViewById(root, R.id.emptyResult);
            if (emptyResult == null) break missingView;
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, R.id.recyclerView);
            if (recyclerView == null) break missingView;
            missingId = R.id.swipeRefresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewLookup.findChildViewById(root, R.id.swipeRefresh);
            if (refreshLayout == null) break missingView;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) break missingView;

            binding = new BoothOrdersBinding(drawerLayout, loading, shimmer, emptyResult, recyclerView, refreshLayout, toolbar, 0);
            setContentView(binding.getRoot());

            paginate = new Paginate();

            Objects.requireNonNull(MyApp.getMessageHelper());
            // getStringExtra returns null when the intent has no "announcementSection" extra, and
            // the category title is then set to null.
            filter.setCategoryTitle(getIntent().getStringExtra("announcementSection"));

            adapterListener = new SwitchingCallback(this, 2);

            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            adapter = new MultiTypeAdapter(this, adapterListener, 3);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().createItemDecoration(this, binding.recyclerView.getContext()));
            binding.refreshLayout.setOnRefreshListener(new AnnouncementsCallback(this));
            new InfiniteScrollHelper().attach(binding.recyclerView, new AnnouncementsCallback(this));

            // The first load runs only after adapter and binding are assigned, because
            // loadAnnouncements reads both.
            loadAnnouncements();
            return;
        }
        // Reached only through a break. getResourceName gives the package:type/entry form, so a
        // missing toolbar yields a message ending in "id/toolbar".
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the full-screen loading view only while the adapter reports no items, so a refresh or
     * next page over an existing list does not cover it. The empty-result panel is hidden and the
     * shimmer started before the request goes out with the shared filter.
     */
    public final void loadAnnouncements() {
        if (adapter.isEmpty()) binding.loading.show();
        binding.emptyResult.setContainerVisible(false);
        binding.shimmer.startShimmer();
        ((ApiClientPools) MyApp.getApiClient().pools).siteMessages.fetchSiteMessages(this, filter, new AnnouncementsCallback(this), new AnnouncementsCallback(this));
    }
}
