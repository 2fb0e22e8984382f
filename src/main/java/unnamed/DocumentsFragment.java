package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.DocumentFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.R;

/**
 * The "sent documents" tab: the documents of the booth passed in the "booth" argument, or, with a
 * "user" argument and no booth, the user's own documents (booth id 0). A tap on a document offers
 * to view or delete it, and the add button opens the register form for the same booth. The list
 * is loaded again from the first page each time the tab resumes.
 */
public class DocumentsFragment extends Fragment {
    public static final int DEFAULT_PAGE = 0;

    public Booth booth;
    public User user;
    public DocumentsBinding binding;
    public ItemAdapter adapter;
    public DocumentFilter filter = new DocumentFilter();
    public Paginate paginate = new Paginate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
            user = (User) getArguments().getSerializable("user");
        }
        // The user's own documents belong to no booth.
        if (booth == null) {
            booth = new Booth(0L);
        }
        filter.setBoothId(booth.getId());
        if (user != null) {
            filter.setUserId(user.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_documents, container, false);
        // missingId is set before each lookup, so the exception names the first view missing.
        int missingId = R.id.loading;
        Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
        if (loading != null) {
            missingId = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
            if (shimmer != null) {
                missingId = R.id.emptyResult;
                EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                if (emptyResult != null) {
                    missingId = R.id.fab;
                    ExtendedFloatingActionButton addButton = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
                    if (addButton != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            missingId = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                            if (swipeRefresh != null) {
                                binding = new DocumentsBinding((FrameLayout) view, loading, shimmer, emptyResult, addButton, recyclerView, swipeRefresh);
                                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                adapter = new ItemAdapter(getContext(), new DocumentsCallback(this, 1), 4);
                                binding.recyclerView.setAdapter(adapter);
                                new InfiniteScrollHelper().attach(binding.recyclerView, new DocumentsCallback(this, 0));
                                binding.swipeRefresh.setOnRefreshListener(new DocumentsCallback(this, 0));
                                // Opens the register form for this booth (ScreenClickDispatcher's
                                // documents case).
                                binding.addButton.setOnClickListener(new ScreenClickDispatcher(this, 29));
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        filter.setFirstPage();
        loadDocuments();
    }

    /**
     * Requests the current page; the shimmer shows while the list is empty or the first page is
     * loading.
     */
    public final void loadDocuments() {
        if (adapter.isItemsEmpty() || filter.isFirstPage()) {
            binding.stateView.startShimmer();
        }
        binding.emptyView.setContainerVisible(false);
        binding.loading.show();
        ((ApiClientPools) MyApp.getApiClient().pools).requester.post(getContext(),
                "https://app.example/api/client/v1/myDocument/index", filter.toJSONObject(),
                new DocumentsCallback(this, 0), new DocumentsCallback(this, 0));
    }
}
