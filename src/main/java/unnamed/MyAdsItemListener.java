package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActivity;

/**
 * Row taps and list refreshes of MyAdsActivity. A tap on a row opens the ad in the details dialog,
 * whose buttons report to the activity's refreshAction; refreshList reloads the list from the
 * first page, e.g. after a plan was bought for an ad.
 */
public final class MyAdsItemListener implements ItemActionListener, RefreshListener {
    public final MyAdsActivity activity;

    public MyAdsItemListener(MyAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        new ListingDetailFragment(activity.adapter.getAd(position), position, activity.refreshAction, 0)
                .show(activity.getSupportFragmentManager(), "جزئیات آگهی");
    }

    @Override
    public void onItemClick(View view, int position) {
        onItemClick(position);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void refreshList() {
        activity.filter.setFirstPage();
        activity.loadAds();
    }
}
