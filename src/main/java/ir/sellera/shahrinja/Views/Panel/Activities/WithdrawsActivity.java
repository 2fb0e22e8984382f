/*
 * Builds the withdrawals screen by hand. It inflates the layout, looks up each required child view
 * in turn, and wraps them in a binding before setting the content view. Once the views are bound,
 * the floating button and the toolbar's first action icon get click listeners with modes 0 and 1.
 * A statistics request is then started with the toolbar progress showing. The statistic and
 * controller fields are not assigned in this class.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ObjectsStatistic;
import ir.sellera.shahrinja.Models.StatisticFilter;

import unnamed.AccountViewModel;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.ScreenBinding;
import unnamed.StatisticCallback;
import unnamed.ViewFinder;
import unnamed.WithdrawsClickListener;

public class WithdrawsActivity extends BaseActivity {
    public static final int INITIAL_TAB = 0;

    public ScreenBinding binding;
    public ObjectsStatistic statistic;
    public AccountViewModel controller;

    @Override
    public final void setupViews() {
        // Inflated with no parent and not attached; the root itself is the DrawerLayout cast
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_withdraws, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported.
        int missingId = R.id.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
        if (coordinator != null) {
            DrawerLayout drawer = (DrawerLayout) view;
            // Each lookup first records its id, so when one returns null the exception names that
            // view; for example, a missing tab layout leaves missingId at R.id.tabLayout.
            missingId = R.id.withdrawButton;
            ExtendedFloatingActionButton actionButton = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, R.id.withdrawButton);
            if (actionButton != null) {
                missingId = R.id.tabLayout;
                TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabLayout);
                if (tabs != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        missingId = R.id.viewPager;
                        ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.viewPager);
                        if (pager != null) {
                            // The binding is assigned before the listeners are set, because the
                            // listeners and loadStatistics read it.
                            setContentView((binding = new ScreenBinding(drawer, coordinator, drawer, actionButton, tabs, toolbar, pager, 5))
                                    .getRoot());
                            ((ExtendedFloatingActionButton) binding.actionButton).setOnClickListener(new WithdrawsClickListener(this, 0));
                            ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new WithdrawsClickListener(this, 1));
                            // Runs last because loadStatistics reads binding.toolbar, which exists
                            // only from this point.
                            loadStatistics();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only forwards to the superclass; view setup is done in setupViews.
        super.onCreate(savedInstanceState);
    }


    /**
     * The toolbar progress is shown before the request is sent, so binding must already be set.
     */
    public final void loadStatistics() {
        ((Toolbar) binding.toolbar).setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().clientPools).statisticService.getStatistic(this, new StatisticFilter(2), new StatisticCallback(this), new StatisticCallback(this));
    }
}
