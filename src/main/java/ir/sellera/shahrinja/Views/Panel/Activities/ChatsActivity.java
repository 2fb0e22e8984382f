/*
 * Lists the conversation partners returned by the chat user-list endpoint. inflateViews checks the
 * required views, wraps them in a BoothOrdersBinding, shows rows through a ProductAdapter in a
 * one-column grid, and calls loadUsers for the first page. loadUsers hides the empty state, starts
 * the shimmer, shows the full loading view only on the first page, and posts filter as JSON on
 * pool3. The request callbacks and swipe-to-refresh both go to ChatsListener objects that receive
 * this activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import ir.sellera.shahrinja.Models.UsersFilter;

import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.BoothOrdersBinding;
import unnamed.ChatsActivityListener;
import unnamed.ProductAdapter;
import unnamed.ViewFinder;

/**
 * Implements ChatsActivityListener and passes itself to ProductAdapter, so row events come back to
 * this activity.
 */
public class ChatsActivity extends BaseActivity implements ChatsActivityListener {
    public BoothOrdersBinding binding;
    public ProductAdapter adapter;
    /**
     * Page state sent by loadUsers; inflateViews resets it to the first page once.
     */
    public final UsersFilter filter = new UsersFilter();
    public Paginate paginate;

    @Override
    public final void inflateViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_chats, null, false);
        // i tracks the ID under lookup so the final exception names the first missing view.
        int i = R.id.coordinator;
        // The coordinator is only checked for presence; it is not kept in the binding.
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            i = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                i = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    // The root must be a DrawerLayout, or this cast throws.
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    i = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                            if (swipeRefresh != null) {
                                i = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    // The trailing 2 is passed to BoothOrdersBinding along with
                                    // the views; FavoritesActivity passes 3 to the same class.
                                    this.binding=new BoothOrdersBinding(drawerLayout, loading, shimmer, emptyResult, recyclerView, swipeRefresh, toolbar, 2);
                                    setContentView(this.binding.getRoot());
                                    paginate = new Paginate();
                                    filter.setFirstPage();

                                    // A span count of 1 makes the grid a single-column vertical
                                    // list.
                                    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                    // The adapter gets the session user and this activity as its
                                    // listener.
                                    adapter = new ProductAdapter(this, MyApp.getUserSessionManager(this).getUser(), this);
                                    binding.recyclerView.setAdapter(adapter);
                                    binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().getItemDecoration(this, binding.recyclerView.getContext()));
                                    // Pull-to-refresh is handled by a ChatsListener that holds
                                    // this activity.
                                    binding.swipeRefresh.setOnRefreshListener(new ChatsListener(this));

                                    // First request, made once everything above is wired.
                                    loadUsers();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call hides the empty state and starts the shimmer, while the full Loading view appears
     * only when filter is on the first page, so later pages show just the shimmer; the same
     * ChatsListener type receives both callbacks of the pool3 request.
     */
    public final void loadUsers() {
        binding.emptyResult.setContainerVisible(false);
        binding.shimmer.startShimmer();
        if (filter.isFirstPage()) {
            binding.loading.show();
        }
        ((AppComponent) MyApp.getInstance().appComponent).pool3.sendJsonWithFiles(this, "https://service.example/api/client/v1/chat/userListChat", filter.toJSONObject(), new ChatsListener(this), new ChatsListener(this));

    }

    /**
     * Adds nothing to the superclass resume, and this screen registers no receiver.
     */
    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
