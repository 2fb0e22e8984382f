/*
 * Displays a paged list of appointments from the client API in a single-column RecyclerView.
 * setupViews inflates the layout, checks that every required child view exists, builds the
 * binding, and wires the adapter, divider and swipe-to-refresh listener. Each onResume resets the
 * AppointmentFilter to its first page and calls loadAppointments. That method shows the shimmer
 * and loading indicators, then posts the filter as JSON with two AppointmentsCallback handlers.
 * All callback objects receive this activity plus an integer code that picks their role.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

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
import ir.sellera.shahrinja.Models.AppointmentFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.ActivityResultHandler;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.BoothOrdersBinding;
import unnamed.MultiTypeAdapter;
import unnamed.ViewFinder;

public class MyAppointmentsActivity extends BaseActivity {

    /**
     * Assigned only in setupViews, so it stays null until that method has run.
     */
    public BoothOrdersBinding binding;
    /**
     * Final, so paging is reset in place with setFirstPage rather than by replacing the object.
     */
    public final AppointmentFilter filter = new AppointmentFilter();
    /**
     * AppointmentsCallback with code 2, created in setupViews.
     */
    public AppointmentsCallback retryListener;
    public Paginate paginate;
    public MultiTypeAdapter adapter;
    /**
     * Result handler with code 8, created in setupViews and handed to the adapter.
     */
    public ActivityResultHandler pageLoader;
    public static final int START_INDEX = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting before loading makes every resume refetch page one rather than the next page.
        // loadAppointments dereferences adapter and binding, so setupViews must already have run
        // or this throws NullPointerException.
        filter.setFirstPage();
        loadAppointments();
    }

    @Override
    public final void setupViews() {
        // Inflated with no parent. The root is later cast to DrawerLayout, so the layout's
        // top-level element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_my_appointments, null, false);

        // Look up every required view; the first missing one is reported by its resource name.
        int missingId = R.id.coordinator;
        // missingId always holds the id about to be looked up, so whichever lookup returns null is
        // the one named in the exception. For example, if swipeRefresh is absent, missingId is
        // R.id.swipeRefresh when the throw is reached. The coordinator is only checked for
        // presence and is not kept.
        if ((CoordinatorLayout) ViewFinder.find(root, R.id.coordinator) != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.find(root, R.id.loading);
            if (loading != null) {
                missingId = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.find(root, R.id.shimmer);
                if (shimmer != null) {
                    DrawerLayout drawer = (DrawerLayout) root;
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.find(root, R.id.emptyResult);
                    if (emptyResult != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(root, R.id.recyclerView);
                        if (recyclerView != null) {
                            missingId = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.find(root, R.id.swipeRefresh);
                            if (swipeRefresh != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.find(root, R.id.toolbar);
                                if (toolbar != null) {
                                    // The binding receives the drawer root and each found view;
                                    // its getRoot becomes the content view.
                                    binding = new BoothOrdersBinding(drawer, loading, shimmer, emptyResult,
                                            recyclerView, swipeRefresh, toolbar, 5);
                                    setContentView(binding.getRoot());

                                    paginate = new Paginate();
                                    // Callbacks share one class and differ by code: 2 here, 3 for
                                    // swipe refresh, and 0 and 1 for the request in
                                    // loadAppointments.
                                    retryListener = new AppointmentsCallback(this, 2);
                                    pageLoader = new ActivityResultHandler(this, 8);

                                    filter.setFirstPage();

                                    // A span count of 1 makes the grid a single column.
                                    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                    adapter = new MultiTypeAdapter(this, pageLoader, 10);
                                    binding.recyclerView.setAdapter(adapter);
                                    // The divider comes from the app's message helper and uses the
                                    // RecyclerView's own context.
                                    binding.recyclerView.addItemDecoration(MyApp.getMessageHelper()
                                            .createDivider(this, binding.recyclerView.getContext()));

                                    binding.swipeRefresh.setOnRefreshListener(new AppointmentsCallback(this, 3));
                                    // Returning here skips the throw, which is reached only after
                                    // a lookup fails.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into its package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Fetch appointment list for current paging state.
     */
    public final void loadAppointments() {
        // The shimmer starts if the adapter has no items or the filter is on its first page. So
        // reloading page one shows it even when rows are already present.
        if (adapter.isEmpty()) {
            binding.shimmer.startShimmer();
        }
        // Clears any earlier empty-result state before the request begins.
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();

        if (filter.isFirstPage()) {
            binding.shimmer.startShimmer();
        }

        ((ApiClientPools) MyApp.getApiClient().clientApis).appointmentRequester.sendJsonWithFiles(this,
                "https://app.example/api/client/v1/myAppointment/index",
                filter.toJSONObject(),
                new AppointmentsCallback(this, 0),
                new AppointmentsCallback(this, 1)
        );
    }
}
