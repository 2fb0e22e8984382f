package unnamed;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ObjectsStatistic;
import ir.sellera.shahrinja.Models.PaymentsFilter;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawsActivity;

/**
 * Both outcomes of the withdrawals statistics request: a success builds one tab of withdrawals per
 * status (pending, deposited, rejected) with its count; an error only stops the toolbar progress.
 */
public final class StatisticCallback implements SuccessCallback, ErrorCallback {
    /** The tabs' titles, in the order of the withdrawal statuses 0 to 2. */
    public static final String[] TITLES = {"\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc",
            "\u0648\u0627\u0631\u06cc\u0632 \u0634\u062f\u0647", "\u0631\u062f \u0634\u062f\u0647"};

    public final WithdrawsActivity activity;

    public StatisticCallback(WithdrawsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonResponse response) {
        if (!UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, response, "status")) {
            return;
        }
        activity.statistic = (ObjectsStatistic) PriceFormatter.parseResponse(response, "data", MyApp.getMessageHelper(), ObjectsStatistic.class);
        AccountViewModel pagerAdapter = activity.controller = new AccountViewModel(activity);
        for (int status = 0; status < TITLES.length; status++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("withdrawsFilter", new PaymentsFilter(status));
            WithdrawsFragment fragment = new WithdrawsFragment();
            fragment.setArguments(bundle);
            pagerAdapter.addTab(new FragmentTab(TITLES[status], fragment));
        }
        TabLayout tabLayout = (TabLayout) activity.binding.tabLayout;
        ViewPager2 viewPager = (ViewPager2) activity.binding.viewPager;
        viewPager.setAdapter(pagerAdapter);
        // The tabs exist only once the pager is attached, so their counts are written after.
        pagerAdapter.attachTabs(tabLayout, viewPager);
        if (activity.statistic != null) {
            int[] counts = {activity.statistic.getWithdrawPending(), activity.statistic.getWithdrawDeposited(),
                    activity.statistic.getWithdrawRejected()};
            for (int status = 0; status < TITLES.length; status++) {
                TabLayout.Tab tab = tabLayout.getTabAt(status);
                if (tab != null) {
                    tab.setText(String.format("%s (%d)", TITLES[status], counts[status]));
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }
}
