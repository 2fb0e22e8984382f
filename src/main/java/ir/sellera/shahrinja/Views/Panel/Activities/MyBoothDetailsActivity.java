/*
 * Loads the details of one booth passed in through the intent's "booth" extra. setupViews inflates
 * the layout and checks that every required view is present. It then builds the binding, hides the
 * info layout and shows the loading view. Finally it posts a BoothsFilter holding that booth's id
 * to the booth API, with a BoothDetailsCallbacks instance for each of the two handler slots.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.BoothsFilter;

import unnamed.AccountEditBinding;
import unnamed.AccountViewModel;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.BoothDetailsCallbacks;
import unnamed.ViewFinder;

public class MyBoothDetailsActivity extends BaseActivity {
    /**
     * Assigned only in setupViews.
     */
    public AccountEditBinding binding;
    public Booth booth;
    /**
     * Not assigned anywhere in this class.
     */
    public AccountViewModel tabAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setupViews() {
        // The root is cast to DrawerLayout further down, so the layout's top-level element must be
        // a DrawerLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_my_booth_details, null, false);

        // Look up every required view; the first missing one is reported by its resource name.
        int missingId = R.id.coordinator;
        // The coordinator is only checked for presence. From here on, missingId holds the id being
        // looked up, so the exception names the first view that came back null.
        if ((CoordinatorLayout) ViewFinder.find(root, R.id.coordinator) != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.find(root, R.id.loading);
            if (loading != null) {
                DrawerLayout drawer = (DrawerLayout) root;
                missingId = R.id.emptyResult;
                EmptyResult emptyResult = (EmptyResult) ViewFinder.find(root, R.id.emptyResult);
                if (emptyResult != null) {
                    missingId = R.id.contentLayout;
                    LinearLayout infoLayout = (LinearLayout) ViewFinder.find(root, R.id.contentLayout);
                    if (infoLayout != null) {
                        missingId = R.id.tabLayout;
                        TabLayout tabs = (TabLayout) ViewFinder.find(root, R.id.tabLayout);
                        if (tabs != null) {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewFinder.find(root, R.id.toolbar);
                            if (toolbar != null) {
                                missingId = R.id.viewPager;
                                ViewPager2 pager = (ViewPager2) ViewFinder.find(root, R.id.viewPager);
                                if (pager != null) {
                                    // Tabs and pager go into the binding, but this method does not
                                    // configure them.
                                    binding = new AccountEditBinding(drawer, loading, emptyResult, infoLayout, tabs,
                                            toolbar, pager, 1);
                                    setContentView(drawer);

                                    // The info layout starts hidden while the request is pending.
                                    binding.infoLayout.setVisibility(View.GONE);

                                    // getId is called on the result straight away, so a null here
                                    // would throw NullPointerException.
                                    Booth booth = (Booth) MyApp.getMessageHelper().readExtra(this, "booth");

                                    BoothsFilter filter = new BoothsFilter();
                                    filter.setId(booth.getId());
                                    // The id and common action 2 are sent together in the filter
                                    // JSON.
                                    filter.setCommonAction(2);

                                    // Loading is shown before sending, so the indicator is up for
                                    // the whole request.
                                    binding.loading.show();
                                    ((ApiClient) ((AppComponent) MyApp.getApiClient().boothApis).boothRequester)
                                            .sendJsonWithFiles(this, "https://app.example/api/booth/v1/booth/show",
                                                    filter.toJSONObject(),
                                                    new BoothDetailsCallbacks(this),
                                                    new BoothDetailsCallbacks(this));
                                    // Reached only when every lookup succeeded; otherwise
                                    // execution falls through to the throw.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the view whose lookup failed, using the value missingId held at that moment.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }


}
