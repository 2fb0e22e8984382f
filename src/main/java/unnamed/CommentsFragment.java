/*
 * Shows a booth's comments in a one-column list, fetched from the client comment service page by
 * page through a CommentsFilter. onCreate must run first to read the Booth from the arguments.
 * onCreateView then binds the child views and calls initialize, which copies the booth's id and
 * type into the filter and starts the first load. loadComments hides the empty view, shows
 * loading, starts the shimmer only on the first page, and hands the response to
 * BoothCommentsCallbacks built on this fragment. The public fields let code outside the fragment,
 * such as those callbacks, reach the binding, filter and adapter.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.CommentsFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Views.Client.Fragments.BoothCommentsCallbacks;

public class CommentsFragment extends Fragment {

    /**
     * Null until onCreateView finds every required view; loadComments and onResume dereference it.
     */
    public LayoutBinding binding;
    /**
     * Made once with the fragment and reused for every load; initialize resets it to the first
     * page.
     */
    public CommentsFilter filter = new CommentsFilter();
    public CommentsAdapter adapter;
    public Paginate paginate;
    /**
     * Read from the "booth" argument in onCreate; initialize calls its getId and getType, so it
     * must be set before the view is created.
     */
    public Booth booth;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        // missingId always holds the id of the view about to be looked up. When a lookup returns
        // null, the error names that view. For example, if loading and shimmer are found but
        // emptyResult is not, the message carries R.id.emptyResult's resource name.
        int missingId = R.id.loading;
        Loading loading = (Loading) ViewUtils.findChildViewById(view, R.id.loading);
        if (loading != null) {
            missingId = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewUtils.findChildViewById(view, R.id.shimmer);
            if (shimmer != null) {
                missingId = R.id.emptyResult;
                EmptyResult emptyResult = (EmptyResult) ViewUtils.findChildViewById(view, R.id.emptyResult);
                if (emptyResult != null) {
                    missingId = R.id.itemsList;
                    RecyclerView list = (RecyclerView) ViewUtils.findChildViewById(view, R.id.itemsList);
                    if (list != null) {
                        binding = new LayoutBinding((FrameLayout) view, loading, shimmer, emptyResult, list, 4);
                        initialize();
                        return binding.getRoot();
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void initialize() {
        // Starting from the first page makes the first loadComments call start the shimmer.
        filter.setFirstPage();
        filter.setBoothId(booth.getId());
        filter.setType(booth.getType());
        ((RecyclerView) binding.list).setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new CommentsAdapter(getActivity(), true);
        ((RecyclerView) binding.list).setAdapter(adapter);
        loadComments();
    }

    public final void loadComments() {
        ((EmptyResult) binding.emptyResult).show(false);
        ((Loading) binding.loading).show();
        // Later pages show only the loading view and skip the shimmer.
        if (filter.isFirstPage()) {
            ((ShimmerEffect) binding.shimmer).startShimmer();
        }
        ApiService service = ((ClientServices) MyApp.getInstance().clientServices).commentService;
        // Two BoothCommentsCallbacks instances on this fragment are passed, one for each callback
        // slot of postJson.
        service.postJson(getActivity(),
                "https://api.example/api/client/v1/comment/index",
                filter.toJSONObject(),
                new BoothCommentsCallbacks(this),
                new BoothCommentsCallbacks(this));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests a fresh layout pass of the root each time the fragment resumes.
        binding.getRoot().requestLayout();
    }
}
