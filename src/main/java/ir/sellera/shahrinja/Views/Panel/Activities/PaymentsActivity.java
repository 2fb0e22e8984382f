/*
 * Holds a TabLayout and a ViewPager2 under a toolbar, and starts a statistics fetch once the views
 * are bound. bindViews checks each required child view, builds the binding, wires the toolbar
 * action icon to a ScreenClickDispatcher, and then calls loadStatistics. loadStatistics turns on
 * the toolbar progress indicator and asks the statistic API for a StatisticFilter(1), with
 * separate PaymentsTabsCallback instances for success and error.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ObjectsStatistic;
import ir.sellera.shahrinja.Models.StatisticFilter;

import unnamed.AccountViewModel;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.DisplayLocationBinding;
import unnamed.PaymentsTabsCallback;
import unnamed.ViewFinder;

public class PaymentsActivity extends BaseActivity {
    public static final int NONE = 0;
    public AccountViewModel pagerAdapter;
    public DisplayLocationBinding binding;
    public ObjectsStatistic statistic;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void bindViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_payments, null, false);
        // Every required child view is looked up; the id of the first missing one ends up in the exception below.
        int i = R.id.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findView(view, R.id.coordinator);
        if (coordinator != null) {
            // The root must be a DrawerLayout; it is passed to the binding twice, as the root and
            // in a later slot.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            i = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findView(view, R.id.tabLayout);
            if (tabLayout != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findView(view, R.id.toolbar);
                if (toolbar != null) {
                    i = R.id.viewPager;
                    ViewPager2 pager = (ViewPager2) ViewFinder.findView(view, R.id.viewPager);
                    if (pager != null) {
                        // The binding must be set before loadStatistics, which reads its toolbar.
                        setContentView((binding = new DisplayLocationBinding(drawerLayout, coordinator, drawerLayout,
                                tabLayout, toolbar, pager, 6)).getRoot());

                        ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new ScreenClickDispatcher(this, 22));

                        // Statistics are fetched only here, when views are bound, not on every
                        // resume.
                        loadStatistics();
                        return;
                    }
                }
            }
        }
        // i holds the id of the first required view that was not found, and that id is named in
        // the exception.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The progress indicator is only turned on here; this method never turns it off.
     */
    public final void loadStatistics() {
        ((Toolbar) binding.toolbar).setProgressVisible(true);

        ((AppComponent) MyApp.getApiClient().component).statisticApi.fetch(this, new StatisticFilter(1),
                new PaymentsTabsCallback(this), new PaymentsTabsCallback(this));
    }
}
