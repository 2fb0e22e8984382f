/*
 * Handles the payment statistics response for PaymentsActivity. On an accepted response it stores
 * the parsed statistics and builds a new pager adapter with two PaymentsFragment tabs. It then
 * attaches the adapter to the pager and tab layout and labels each tab with its count. onError
 * only turns off the toolbar progress.
 */
package unnamed;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ObjectsStatistic;
import ir.sellera.shahrinja.Models.PaymentsFilter;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentsActivity;

public final class PaymentsTabsCallback implements SuccessCallback, ErrorCallback {
	public final PaymentsActivity activity;

	public PaymentsTabsCallback(PaymentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JsonResponse jsonResponse) {
		PaymentsActivity activity = this.activity;
		// When applyToolbarState returns false nothing else runs, so the statistic, adapter and
		// tabs keep their previous values.
		if (UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, jsonResponse, "status")) {
			activity.statistic = (ObjectsStatistic) PriceFormatter.parseResponse(jsonResponse, "data", MyApp.getMessageHelper(), ObjectsStatistic.class);
			AccountViewModel pagerAdapter = activity.pagerAdapter = new AccountViewModel(activity);

			// Filter 0 goes to the first tab and filter 1 to the second, each in its own Bundle
			// under "paymentsFilter". getTabAt(0) and getTabAt(1) below rely on this order to pair
			// the unpaid and paid counts with the right tabs.
			PaymentsFilter paymentsFilter = new PaymentsFilter(0);

			Bundle bundle = new Bundle();
			bundle.putSerializable("paymentsFilter", paymentsFilter);

			PaymentsFragment paymentsFragment = new PaymentsFragment();
			paymentsFragment.setArguments(bundle);

			pagerAdapter.addTab(new FragmentTab("پرداخت نشده", paymentsFragment));

			pagerAdapter = activity.pagerAdapter;

			paymentsFilter = new PaymentsFilter(1);

			bundle = new Bundle();
			bundle.putSerializable("paymentsFilter", paymentsFilter);

			paymentsFragment = new PaymentsFragment();
			paymentsFragment.setArguments(bundle);
			pagerAdapter.addTab(new FragmentTab("پرداخت شده", paymentsFragment));
			((ViewPager2) activity.binding.viewPager).setAdapter(activity.pagerAdapter);
			AccountViewModel pagerAdapter2 = activity.pagerAdapter;
			DisplayLocationBinding displayLocationBinding = activity.binding;
			// The labels are overwritten only after attachTabs runs with the tab layout and pager, because
			// getTabAt returns null for tabs that do not exist yet.
			pagerAdapter2.attachTabs((TabLayout) displayLocationBinding.tabLayout, (ViewPager2) displayLocationBinding.viewPager);
			((TabLayout) activity.binding.tabLayout).getTabAt(0).setText(String.format("پرداخت نشده (%d)", Integer.valueOf(activity.statistic.getPaymentUnpaid())));
			((TabLayout) activity.binding.tabLayout).getTabAt(1).setText(String.format("پرداخت شده (%d)", Integer.valueOf(activity.statistic.getPaymentPaid())));
		}
	}

	@Override
	public void onError(String str) {
		((Toolbar) this.activity.binding.toolbar).setProgressVisible(false);
	}
}
