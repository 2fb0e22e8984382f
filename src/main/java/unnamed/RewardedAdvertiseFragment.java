/*
 * Fragment that lists rewarded advertisements in a single-column list with pull-to-refresh.
 * onCreateView inflates the layout, checks each required view and builds the binding, filter
 * settings, adapter and click callback. Every other method reads that binding, so they only work
 * after onCreateView has succeeded. loadAdvertises resets the screen to its loading state and
 * posts the filter as JSON with two callback objects. showAuthPrompt and showAccessMessage switch
 * the screen to sign-in messages instead.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AdvertiseFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Views.Panel.Fragments.AdvertiseSpecialCallbacks;

import java.util.ArrayList;
import java.util.List;

public class RewardedAdvertiseFragment extends BaseFragment {
    public static final int DEFAULT_PAGE = 0;

    /**
     * Assigned only when onCreateView finds every required view. Its button, list and panel fields
     * are read through casts.
     */
    public MapTransformHolder binding;
    public MultiTypeAdapter adapter;
    /**
     * Request parameters: onCreateView sets the city, page, action code and page size, and
     * loadAdvertises reads isFirstPage and sends the filter as JSON.
     */
    public final AdvertiseFilter filter = new AdvertiseFilter();
    public List items = new ArrayList<>();
    public SwitchingCallback itemClickListener;
    public Paginate paginate;

    @Override
    public final void showAccessMessage() {
        // Shows a fixed message through the app helper, then reveals the login button that
        // onCreateView hid and gives it a click action built with code 0.
        MyApp.getHelper().showMessage(getContext(),
                "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u0633\u06cc\u0633\u062a\u0645 \u0634\u0648\u06cc\u062f.");

        ((ProgressButton) binding.button).setVisibility(View.VISIBLE);
        ((ProgressButton) binding.button).setOnClickListener(new ClickAction(this, 0));
    }

    /**
     * Pull-to-refresh is routed to an AdvertiseSpecialCallbacks with code 2, then the first load
     * starts right away. Both steps use binding, so onCreateView must already have succeeded.
     */
    @Override
    public final void setupListeners() {
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new AdvertiseSpecialCallbacks(this, 2));

        loadAdvertises();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The root must be a FrameLayout, because the
        // binding constructor casts it to one.
        View view = inflater.inflate(R.layout.fragment_rewarded_advertise, container, false);
        // Id of the first required view found missing, reported against the view it was looked up in
        int missingId = R.id.loginButton;
        // Before each lookup its id is stored in missingId, or in includeMissingId for views
        // inside a panel. A failed top-level lookup or a break from rootLookup falls through to
        // the last throw, which names missingId. A failure inside a panel falls to that panel's
        // own throw, which names includeMissingId resolved through the panel's resources.
        ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, R.id.loginButton);
        rootLookup:
        if (button != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.shimmer;
                ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        missingId = R.id.messagePanel1;
                        // The first panel needs authText as its button and noticeText. The other
                        // three panels need submitButton and noticeText, and the second panel also
                        // needs packageBox.
                        View firstInclude = ViewFinder.findChildViewById(view, R.id.messagePanel1);
                        if (firstInclude != null) {
                            int includeMissingId = R.id.authText;
                            ProgressButton firstButton = (ProgressButton) ViewFinder.findChildViewById(firstInclude, R.id.authText);
                            if (firstButton != null) {
                                includeMissingId = R.id.noticeText;
                                TextView firstText = (TextView) ViewFinder.findChildViewById(firstInclude, R.id.noticeText);
                                if (firstText != null) {
                                    // The three MessageViewBinding panels get 0, 1 and 2 as their
                                    // last argument. The second panel uses ItemBinding, which has
                                    // an extra select box.
                                    MessageViewBinding firstBinding = new MessageViewBinding((LinearLayout) firstInclude, firstButton, firstText, 0);
                                    missingId = R.id.messagePanel2;
                                    View secondInclude = ViewFinder.findChildViewById(view, R.id.messagePanel2);
                                    if (secondInclude == null) {
                                        break rootLookup;
                                    }
                                    includeMissingId = R.id.submitButton;
                                    ProgressButton secondButton = (ProgressButton) ViewFinder.findChildViewById(secondInclude, R.id.submitButton);
                                    if (secondButton != null) {
                                        includeMissingId = R.id.noticeText;
                                        TextView secondText = (TextView) ViewFinder.findChildViewById(secondInclude, R.id.noticeText);
                                        if (secondText != null) {
                                            includeMissingId = R.id.packageBox;
                                            SelectDialogBox selectBox = (SelectDialogBox) ViewFinder.findChildViewById(secondInclude, R.id.packageBox);
                                            if (selectBox != null) {
                                                ItemBinding secondBinding = new ItemBinding((LinearLayout) secondInclude, secondButton, secondText, selectBox, 19);
                                                missingId = R.id.messagePanel3;
                                                View thirdInclude = ViewFinder.findChildViewById(view, R.id.messagePanel3);
                                                if (thirdInclude == null) {
                                                    break rootLookup;
                                                }
                                                includeMissingId = R.id.submitButton;
                                                ProgressButton thirdButton = (ProgressButton) ViewFinder.findChildViewById(thirdInclude, R.id.submitButton);
                                                if (thirdButton != null) {
                                                    includeMissingId = R.id.noticeText;
                                                    TextView thirdText = (TextView) ViewFinder.findChildViewById(thirdInclude, R.id.noticeText);
                                                    if (thirdText != null) {
                                                        MessageViewBinding thirdBinding = new MessageViewBinding((LinearLayout) thirdInclude, thirdButton, thirdText, 1);
                                                        missingId = R.id.messagePanel4;
                                                        View fourthInclude = ViewFinder.findChildViewById(view, R.id.messagePanel4);
                                                        if (fourthInclude == null) {
                                                            break rootLookup;
                                                        }
                                                        includeMissingId = R.id.submitButton;
                                                        ProgressButton fourthButton = (ProgressButton) ViewFinder.findChildViewById(fourthInclude, R.id.submitButton);
                                                        if (fourthButton != null) {
                                                            includeMissingId = R.id.noticeText;
                                                            TextView fourthText = (TextView) ViewFinder.findChildViewById(fourthInclude, R.id.noticeText);
                                                            if (fourthText != null) {
                                                                MessageViewBinding fourthBinding = new MessageViewBinding((LinearLayout) fourthInclude, fourthButton, fourthText, 2);
                                                                missingId = R.id.itemsList;
                                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.itemsList);
                                                                if (recyclerView == null) {
                                                                    break rootLookup;
                                                                }
                                                                missingId = R.id.swipeRefresh;
                                                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                                                                if (refreshLayout == null) {
                                                                    break rootLookup;
                                                                }
                                                                // Reached only after every lookup above has
                                                                // succeeded, so every field handed to the binding is
                                                                // non-null.
                                                                binding = new MapTransformHolder((FrameLayout) view, button, loading, shimmer, emptyResult, firstBinding, secondBinding, thirdBinding, fourthBinding, recyclerView, refreshLayout, 5);
                                                                // 8 is View.GONE. The login button stays hidden
                                                                // until showAccessMessage reveals it.
                                                                button.setVisibility(8);
                                                                // The filter starts at the first page, using the
                                                                // city selected in the app settings, action code 28
                                                                // and 30 items per page.
                                                                filter.setCityId(MyApp.getSetting().getSelectedCity().getId());
                                                                filter.setFirstPage();
                                                                filter.setCommonAction(28);
                                                                filter.setPerPage(30);
                                                                // Created before the adapter, which receives this
                                                                // listener, so the order of these two steps matters.
                                                                itemClickListener = new SwitchingCallback(this, 11);
                                                                ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this.getContext(), 1));
                                                                // A GridLayoutManager with span count 1 lays items
                                                                // out in one column. The adapter is then given the
                                                                // activity, the click listener and 14, and the app
                                                                // helper supplies an item decoration.
                                                                adapter = new MultiTypeAdapter(this.getActivity(), itemClickListener, 14);
                                                                ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                                                                ((RecyclerView) binding.recyclerView).addItemDecoration(MyApp.getHelper().createItemDecoration(this.getActivity(), ((RecyclerView) binding.recyclerView).getContext()));
                                                                return binding.getRoot();
                                                            }
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(fourthInclude.getResources().getResourceName(includeMissingId)));
                                                    }
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(thirdInclude.getResources().getResourceName(includeMissingId)));
                                            }
                                        }
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(secondInclude.getResources().getResourceName(includeMissingId)));
                                }
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(firstInclude.getResources().getResourceName(includeMissingId)));
                        }
                    }
                }
            }
        }

        // Reached when a top-level view is missing or a break leaves rootLookup. The id's name is
        // resolved through the inflated root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Hides all four message panels and the empty view, shows the list and the loading view, and
     * then sends the request. Any earlier sign-in prompt is cleared before each load. The request
     * goes through the app's API client with the filter as JSON and two AdvertiseSpecialCallbacks
     * built with codes 0 and 1.
     */
    public final void loadAdvertises() {
        ((ItemBinding) binding.secondBinding).getRoot().setVisibility(View.GONE);
        ((MessageViewBinding) binding.thirdBinding).getRoot().setVisibility(View.GONE);
        ((MessageViewBinding) binding.fourthBinding).getRoot().setVisibility(View.GONE);
        ((MessageViewBinding) binding.firstBinding).getRoot().setVisibility(View.GONE);

        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);

        ((EmptyResult) binding.emptyResult).setContainerVisible(false);
        ((Loading) binding.loading).show();

        // The shimmer placeholder runs only when the filter is on its first page. Otherwise only
        // the loading view is shown.
        if (filter.isFirstPage())
            ((ShimmerEffect) binding.shimmer).startShimmer();

        ((ServiceRegistry) MyApp.getInstance().services).apiClient.sendJsonWithFiles(
                getActivity(),
                "https://app-backend.example/api/client/v1/myAdvertise/listOfRewarded",
                filter.toJSONObject(),
                new AdvertiseSpecialCallbacks(this, 0),
                new AdvertiseSpecialCallbacks(this, 1)
        );
    }

    /**
     * Switches to the sign-in panel. It hides panels two to four and the list, and shows the first
     * panel. It then opens a prompt keyed by app_user_auth_advertise with callback code 6, and
     * binds the panel's action button to a click action with code 1.
     */
    public final void showAuthPrompt() {
        ((ItemBinding) binding.secondBinding).getRoot().setVisibility(View.GONE);
        ((MessageViewBinding) binding.thirdBinding).getRoot().setVisibility(View.GONE);
        ((MessageViewBinding) binding.fourthBinding).getRoot().setVisibility(View.GONE);

        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);

        ((MessageViewBinding) binding.firstBinding).getRoot().setVisibility(View.VISIBLE);

        MyApp.getHelper().showPrompt(getContext(), "app_user_auth_advertise", new AdvertiseSpecialCallbacks(this, 6));

        ((MessageViewBinding) binding.firstBinding).actionButton.setOnClickListener(new ClickAction(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asks for a new layout pass on the root each time the fragment resumes. This reads
        // binding, so onCreateView must have completed.
        binding.getRoot().requestLayout();
    }
}
