/*
 * Runs the booth management screen. It binds a drawer layout that contains an included booth
 * header, hides parts of the header, wires six click targets, and then loads the booth list.
 * loadBooths asks for the list in one large page, and showBooth asks for one booth's details,
 * using the first loaded booth when it is given -1. Both requests turn on toolbar progress and
 * answer through BoothsManageCallback instances built with different ints. The booths, booth,
 * statistic and fragmentHost fields are public, so the callbacks and listeners that receive this
 * activity can reach them.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.ObjectsStatistic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityResultHandler;
import unnamed.ApiCallable;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.BoothHeaderBinding;
import unnamed.BoothsManageBinding;
import unnamed.BoothsManageClickListener;
import unnamed.BoothsManageHelper;
import unnamed.BoothsStatisticHolder;
import unnamed.ViewFinder;

public class BoothsManageActivity extends BaseActivity {
    public static final int requestCode = 0;
    public BoothsManageBinding binding;
    /**
     * Not assigned anywhere in this class; it stays null until code holding this activity sets it.
     */
    public Booth booth;
    /**
     * Starts empty; showBooth reads its first entry, and only when the list is non-empty.
     */
    public List booths = new ArrayList<>();
    public ObjectsStatistic statistic;
    /**
     * Created in bindViews after the binding is set, so it is null before that.
     */
    public ActivityResultHandler resultHandler;
    public BoothsManageHelper helper;
    /**
     * Replaces the dashboard fragment of the shown booth; made again for each booth response.
     */
    public BoothsStatisticHolder fragmentHost;

    @Override
    public final void bindViews() {
        // The root is cast to DrawerLayout further down, so the layout's root must be a
        // DrawerLayout or a ClassCastException follows.
        View view = getLayoutInflater().inflate(R.layout.activity_booths_manage, null, false);
        // id holds the view being looked up, so a missing one can be reported by name
        int id = R.id.coordinator;
        // Lookups of the outer layout run in order, with id set before each one, so the first
        // missing view is the one reported by the throw at the end.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
        // The labelled block lets a missing toolbar, which is checked only after the whole header,
        // jump straight to the outer throw instead of the header-level one.
        lookup:
        {
            if (coordinatorLayout != null) {
                id = R.id.loading;
                Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
                if (loading != null) {
                    // The root is cast here and passed to the binding twice, once as the root and
                    // once in a drawer slot.
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        id = R.id.fragmentContainer;
                        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.fragmentContainer);
                        if (fragmentContainer != null) {
                            id = R.id.boothHeader;
                            // The header is a nested layout. Its children are searched inside
                            // headerView only, and a separate headerId tracks which of them is
                            // being looked up.
                            View headerView = ViewFinder.findChildViewById(view, R.id.boothHeader);
                            if (headerView != null) {
                                // Header lookups follow the same chain. If logoImage is absent,
                                // for example, headerId is logoImage when the chain stops, and the
                                // header-level throw names it.
                                int headerId = R.id.actionText;
                                TextView firstText = (TextView) ViewFinder.findChildViewById(headerView, R.id.actionText);
                                if (firstText != null) {
                                    headerId = R.id.secondActionText;
                                    TextView secondText = (TextView) ViewFinder.findChildViewById(headerView, R.id.secondActionText);
                                    if (secondText != null) {
                                        headerId = R.id.headerThirdText;
                                        TextView thirdText = (TextView) ViewFinder.findChildViewById(headerView, R.id.headerThirdText);
                                        if (thirdText != null) {
                                            headerId = R.id.logoImage;
                                            ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(headerView,
                                                    R.id.logoImage);
                                            if (imageView != null) {
                                                headerId = R.id.actionLayout;
                                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(headerView, R.id.actionLayout);
                                                if (linearLayout != null) {
                                                    // The header root is itself cast to LinearLayout and
                                                    // appears twice in the header binding.
                                                    LinearLayout headerLayout = (LinearLayout) headerView;
                                                    headerId = R.id.logoFrame;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(headerView,
                                                            R.id.logoFrame);
                                                    if (relativeLayout != null) {
                                                        headerId = R.id.headerFourthText;
                                                        TextView fourthText = (TextView) ViewFinder.findChildViewById(headerView, R.id.headerFourthText);
                                                        if (fourthText != null) {
                                                            headerId = R.id.titleText;
                                                            TextView fifthText = (TextView) ViewFinder.findChildViewById(headerView, R.id.titleText);
                                                            if (fifthText != null) {
                                                                headerId = R.id.headerSixthText;
                                                                TextView sixthText = (TextView) ViewFinder.findChildViewById(headerView,
                                                                        R.id.headerSixthText);
                                                                if (sixthText != null) {
                                                                    headerId = R.id.headerSeventhText;
                                                                    TextView seventhText = (TextView) ViewFinder.findChildViewById(headerView,
                                                                            R.id.headerSeventhText);
                                                                    if (seventhText != null) {
                                                                        headerId = R.id.statusText;
                                                                        TextView eighthText = (TextView) ViewFinder.findChildViewById(headerView,
                                                                                R.id.statusText);
                                                                        if (eighthText != null) {
                                                                            // All ten header children were found, so the header
                                                                            // binding is complete before the toolbar is checked.
                                                                            BoothHeaderBinding header = new BoothHeaderBinding(
                                                                                    headerLayout, firstText, secondText,
                                                                                    thirdText, imageView, linearLayout,
                                                                                    headerLayout, relativeLayout, fourthText,
                                                                                    fifthText, sixthText, seventhText,
                                                                                    eighthText, 5);
                                                                            // The toolbar is searched in the outer view, not in
                                                                            // the header; if it is missing, id is set and the
                                                                            // code breaks to the outer throw.
                                                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view,
                                                                                    R.id.toolbar);
                                                                            if (toolbar != null) {
                                                                                // The content view is set, and the header's
                                                                                // container and action layout are hidden from the
                                                                                // start; nothing in this class makes them visible
                                                                                // again.
                                                                                setContentView((this.binding = new BoothsManageBinding(
                                                                                        drawerLayout, coordinatorLayout,
                                                                                        loading, drawerLayout, emptyResult,
                                                                                        fragmentContainer, header, toolbar,
                                                                                        3)).getRoot());
                                                                                ((LinearLayout) ((BoothHeaderBinding) this.binding.header).container)
                                                                                        .setVisibility(View.GONE);
                                                                                ((LinearLayout) ((BoothHeaderBinding) this.binding.header).actionLayout)
                                                                                        .setVisibility(View.GONE);
                                                                                // Made once the binding is in place, with this
                                                                                // activity, and kept in a field.
                                                                                this.resultHandler = new ActivityResultHandler(this, 4);
                                                                                ((Toolbar) this.binding.toolbar).getActionIcon1()
                                                                                        .setOnClickListener(new BoothsManageClickListener(this, 0));
                                                                                ((Toolbar) this.binding.toolbar).getActionIcon2()
                                                                                        .setOnClickListener(new BoothsManageClickListener(this, 1));
                                                                                ((Toolbar) this.binding.toolbar).getActionIcon3()
                                                                                        .setOnClickListener(new BoothsManageClickListener(this, 2));
                                                                                ((TextView) ((BoothHeaderBinding) this.binding.header).firstAction)
                                                                                        .setOnClickListener(new BoothsManageClickListener(this, 3));
                                                                                ((TextView) ((BoothHeaderBinding) this.binding.header).secondAction)
                                                                                        .setOnClickListener(new BoothsManageClickListener(this, 4));
                                                                                ((LinearLayout) ((BoothHeaderBinding) this.binding.header).actionLayout)
                                                                                        .setOnClickListener(new BoothsManageClickListener(this, 5));
                                                                                // Every listener is wired before loadBooths, so a
                                                                                // tap while the request is pending already reaches
                                                                                // its handler.
                                                                                loadBooths();
                                                                                // Returning here skips both throws below, which run
                                                                                // only when a lookup failed.
                                                                                return;
                                                                            }
                                                                            // Toolbar missing: breaking out of the labelled
                                                                            // block skips the header-level throw, and the outer
                                                                            // throw names the toolbar.
                                                                            id = R.id.toolbar;
                                                                            break lookup;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when a header child was missing; its name is
                                // resolved through the header view's resources.
                                String resourceName = headerView.getResources().getResourceName(headerId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // Reached when an outer view or the toolbar was missing; id holds the view that was not
        // found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Asks for booths with a page size of 10000, so the list is requested as one page of up to
     * that many entries. The toolbar progress is turned on first, and the replies go to the two
     * callbacks made with 0 and 1.
     */
    public final void loadBooths() {
        BoothsFilter filter = new BoothsFilter();
        filter.setPerPage(10000);
        ((Toolbar) this.binding.toolbar).setProgressVisible(true);
        // Booth API taken from the app component; requireNonNull fails with a NullPointerException
        // when it is null, before any request is built.
        ApiCallable api = (ApiClient) ((AppComponent) MyApp.getInstance().appComponent).boothApi;
        BoothsManageCallback listener = new BoothsManageCallback(this, 0);
        BoothsManageCallback errorListener = new BoothsManageCallback(this, 1);
        Objects.requireNonNull(api);
        // Posts the filter as JSON to the booth index endpoint, with this activity and both
        // callbacks.
        api.sendRequest(this, "https://city-market.example/api/booth/v1/booth/index", filter.toJSONObject(),
                listener, errorListener);
    }

    /**
     * Given -1, this picks the first loaded booth. With booths of ids 7 and 9, showBooth(-1) asks
     * for booth 7. With an empty list, -1 itself is sent. Any other id is used as given.
     */
    public final void showBooth(long boothId) {
        if (boothId == -1 && !this.booths.isEmpty()) {
            boothId = ((Booth) this.booths.get(0)).getId();
        }
        ((Toolbar) this.binding.toolbar).setProgressVisible(true);
        ApiCallable api = (ApiClient) ((AppComponent) MyApp.getInstance().appComponent).boothApi;
        // The filter carries only the chosen booth id.
        BoothsFilter filter = new BoothsFilter(boothId);
        BoothsManageCallback listener = new BoothsManageCallback(this, 3);
        BoothsManageCallback errorListener = new BoothsManageCallback(this, 4);
        Objects.requireNonNull(api);
        // Posts that filter to the booth show endpoint, along with this activity and both
        // callbacks.
        api.sendRequest(this, "https://city-market.example/api/booth/v1/booth/show", filter.toJSONObject(),
                listener, errorListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Adds no behaviour of its own beyond the base class's onCreate.
        super.onCreate(savedInstanceState);
    }
}
