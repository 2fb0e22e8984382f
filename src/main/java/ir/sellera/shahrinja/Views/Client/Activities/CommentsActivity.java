/*
 * Shows the comments matching a CommentsFilter supplied by the caller. onCreate checks and binds
 * the layout, reads the filter from the "commentsFilter" extra and wires the list adapter,
 * pull-to-refresh and floating button, but loads nothing. onResume resets the filter to its first
 * page, clears the adapter and calls loadComments, so the list is rebuilt from scratch each time
 * the screen comes back to the foreground. loadComments shows progress views and posts the filter
 * as JSON to the comment index API, with CommentsListener instances handling the reply.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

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
import ir.sellera.shahrinja.Models.CommentsFilter;
import ir.sellera.shahrinja.Models.Paginate;

import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.SimpleBaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.CommentsActivityBinding;
import unnamed.CommentsAdapter;
import unnamed.ViewFinder;

public class CommentsActivity extends SimpleBaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Created in onCreate; onResume and loadComments use it, relying on onCreate having run first.
     */
    public CommentsAdapter adapter;
    public CommentsActivityBinding binding;
    public Paginate paginate = new Paginate();
    /**
     * Replaced in onCreate by the filter read from the "commentsFilter" extra, and every request
     * sends that object.
     */
    public CommentsFilter filter = new CommentsFilter();

    /**
     * All required views are checked in order before any setup; a missing one sends control to the
     * exception at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_comments, null, false);
        // Look up every required view; the id of the first missing one is reported below.
        int id = R.id.coordinator;
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            id = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                id = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    // The layout root is assumed to be a DrawerLayout; any other root type would
                    // throw ClassCastException here.
                    DrawerLayout root = (DrawerLayout) view;
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        id = R.id.commentFab;
                        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, R.id.commentFab);
                        if (fab != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                id = R.id.swipeRefresh;
                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                                if (swipeRefresh != null) {
                                    id = R.id.toolbar;
                                    if ((Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                                        this.binding = new CommentsActivityBinding(root, loading, shimmer, emptyResult, fab, recyclerView, swipeRefresh, 0);
                                        setContentView(root);
                                        // This filter has no default when the extra is absent;
                                        // setFirstPage is called on whatever readExtra returns.
                                        this.filter = (CommentsFilter) MyApp.getMessageHelper().readExtra(this, "commentsFilter");
                                        this.filter.setFirstPage();
                                        // A span count of 1 makes the grid a single-column list.
                                        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                        this.adapter = new CommentsAdapter(this, false);
                                        this.binding.recyclerView.setAdapter(this.adapter);
                                        // Pull-to-refresh is handled by a CommentsListener, the
                                        // same type that handles the API replies.
                                        this.binding.swipeRefresh.setOnRefreshListener(new CommentsListener(this));
                                        this.binding.fab.setOnClickListener(new ScreenClickDispatcher(this, 9));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resetting to page one and clearing the adapter before loading means returning to the screen
     * never shows old comments, and the empty adapter also makes loadComments show the shimmer.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.filter.setFirstPage();
        this.adapter.clearComments();
        loadComments();
    }

    public final void loadComments() {
        // The shimmer shows when the adapter is empty or the filter is on its first page; right
        // after onResume both are true.
        if (this.adapter.isEmpty()) {
            this.binding.shimmer.show();
        }
        this.binding.emptyResult.show(false);
        this.binding.loading.show();
        if (this.filter.isFirstPage()) {
            this.binding.shimmer.show();
        }
        // The current filter is sent as JSON to the comment index endpoint; two CommentsListener
        // instances are passed to handle the reply.
        ApiRequester requester = ((AppComponent) MyApp.getApiClient().component).commentApi;
        CommentsFilter commentsFilter = this.filter;
        requester.post(this, "https://cityapp.example/api/client/v1/comment/index", commentsFilter.toJSONObject(), new CommentsListener(this), new CommentsListener(this));
    }
}
