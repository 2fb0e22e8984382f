/*
 * Serves both dashboards from one instance type and tells them apart with instanceof on each call.
 * Selecting an item starts an activity through the fragment's result launcher, and the result
 * callback then sets the bottom navigation's selection if the fragment's binding is still set.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothOrdersActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatsActivity;

/**
 * The bottom navigation of the shop (StatisticsFragment) and jewelry (BoothDashboardFragment)
 * booth dashboards: the orders item opens the booth's orders and the chat item the chats, through
 * the fragment's launcher. Back from a page it opened, the dashboard item is selected again.
 */
public final class StatisticsListener implements NavigationItemListener, OptionsListener<Object> {
    /**
     * Only the two constructors set this, so it is always a StatisticsFragment or a
     * BoothDashboardFragment, and the else branches below cast to the second type on that basis.
     */
    public final Fragment fragment;

    public StatisticsListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    public StatisticsListener(BoothDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each fragment type has its own menu ids and launcher field, so ids are matched only
        // against that type's menu; any other item launches nothing.
        if (fragment instanceof StatisticsFragment) {
            StatisticsFragment statistics = (StatisticsFragment) fragment;
            if (id == R.id.navi_statistics) {
                statistics.launcher.launch(ordersIntent(statistics.booth));
            } else if (id == R.id.navi_chat) {
                statistics.launcher.launch(new Intent(fragment.requireContext(), ChatsActivity.class));
            }
        } else {
            BoothDashboardFragment dashboard = (BoothDashboardFragment) fragment;
            if (id == R.id.nav_booth_orders) {
                dashboard.resultLauncher.launch(ordersIntent(dashboard.booth));
            } else if (id == R.id.nav_chat) {
                dashboard.resultLauncher.launch(new Intent(fragment.requireContext(), ChatsActivity.class));
            }
        }
    }

    /**
     * Both dashboards open the same orders screen, with the booth put under the "booth" extra by
     * the app's message helper.
     */
    private Intent ordersIntent(Booth booth) {
        Intent intent = new Intent(fragment.requireContext(), BoothOrdersActivity.class);
        MyApp.getMessageHelper().putExtra(intent, "booth", booth);
        return intent;
    }

    @Override
    public void onActivityResult(Object result) {
        if (fragment instanceof StatisticsFragment) {
            StatisticsFragment statistics = (StatisticsFragment) fragment;
            // With no binding there is no navigation view to select in, so the result is ignored.
            if (statistics.binding != null) {
                ((BottomNavigationView) statistics.binding.thirdValue).setSelectedItemId(R.id.navi_order);
            }
        } else {
            BoothDashboardFragment dashboard = (BoothDashboardFragment) fragment;
            if (dashboard.binding != null) {
                ((BottomNavigationView) dashboard.binding.navigation).setSelectedItemId(R.id.nav_booth_dahboard);
            }
        }
    }
}
