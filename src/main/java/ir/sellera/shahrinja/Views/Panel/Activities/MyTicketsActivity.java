/*
 * Lists the user's tickets with pull-to-refresh and endless scrolling. initViews binds the views
 * and wires the adapter, the refresh listener and an InfiniteScrollHelper, each with its own
 * MyTicketsCallbacks instance, but sends no request. Loading starts in onResume, which resets the
 * filter to its first page and calls fetchTickets. fetchTickets shows the loading indicators and
 * posts the filter to the ticket index endpoint through the client pool's requester.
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

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.TicketFilter;

import unnamed.ApiClientPools;
import unnamed.ApiRequester;
import unnamed.BaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.CommentsActivityBinding;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemAdapter;
import unnamed.ViewFinder;

public class MyTicketsActivity extends BaseActivity {

    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
    }

    public ItemAdapter adapter;
    public Paginate paginate;
    /**
     * Passed to the adapter; refresh, scrolling and request outcomes each get their own separate
     * MyTicketsCallbacks instance.
     */
    public MyTicketsCallbacks pageCallback;
    /**
     * Created with the activity; onResume sets it back to the first page each time, so the list
     * reloads from the start.
     */
    public TicketFilter ticketFilter = new TicketFilter();
    public CommentsActivityBinding binding;

    @Override
    public final void initViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_tickets, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name.
        int missingId = R.id.coordinator;
        // The coordinator is only checked for presence and is not kept in the binding.
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.shimmer;
                ShimmerEffect effect = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (effect != null) {
                    DrawerLayout layout = (DrawerLayout) view;
                    missingId = R.id.emptyResult;
                    EmptyResult result = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (result != null) {
                        missingId = R.id.fab;
                        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
                        if (button != null) {
                            missingId = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                missingId = R.id.swipeRefresh;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                                if (refreshLayout != null) {
                                    missingId = R.id.toolbar;
                                    // The toolbar is only checked for presence, because
                                    // CommentsActivityBinding takes no toolbar argument.
                                    if ((Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                                        binding = new CommentsActivityBinding(layout, loading, effect, result, button,
                                                recyclerView, refreshLayout, 1);
                                        setContentView(layout);
                                        this.paginate = new Paginate();

                                        // Must be set before the adapter below, which takes it as
                                        // a constructor argument.
                                        this.pageCallback = new MyTicketsCallbacks(this);

                                        // A grid with one span lays the tickets out as a single
                                        // column.
                                        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                        adapter = new ItemAdapter(this, pageCallback, 8);
                                        binding.recyclerView.setAdapter(adapter);
                                        // The decoration is added only here, because each
                                        // addItemDecoration call would add more spacing between
                                        // rows.
                                        binding.recyclerView.addItemDecoration(MyApp.getHelper().getSpacingDecoration(this, binding.recyclerView.getContext()));
                                        binding.floatingButton.setOnClickListener(new ScreenClickDispatcher(this, 19));
                                        binding.swipeRefresh.setOnRefreshListener(new MyTicketsCallbacks(this));
                                        // The scroll helper is attached to the recycler view and
                                        // reports through yet another MyTicketsCallbacks instance.
                                        new InfiniteScrollHelper().attach(binding.recyclerView, new MyTicketsCallbacks(this));
                                        return;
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
     * The shimmer is shown only when the adapter has no items, so loading a further page leaves
     * the shown rows in place with just the loading view.
     */
    public final void fetchTickets() {
        if (adapter.isItemsEmpty()) {
            binding.shimmerEffect.show();
        }
        binding.emptyResult.setContainerVisible(false);
        binding.loading.show();

        ApiRequester requester = ((ApiClientPools) MyApp.getInstance().clientPools).requester;
        // The filter's JSON is the request body; both callback arguments are MyTicketsCallbacks
        // instances built with this activity.
        requester.sendJsonWithFiles(this, "https://marketplace.example/api/client/v1/myTicket/index", ticketFilter.toJSONObject(),
                new MyTicketsCallbacks(this),
                new MyTicketsCallbacks(this));

    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after initViews on every resume, the first included, e.g. after two pages have loaded,
     * coming back resets to the first page and fetches again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ticketFilter.setFirstPage();
        fetchTickets();
    }

}
