package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertisesActivity;

/**
 * Row taps and list refreshes of MyAdvertisesActivity. A tap on a row opens the advertisement in the details dialog,
 * whose buttons report to the activity's refreshAction; refreshList reloads the list from the
 * first page, e.g. after a plan was bought for an advertisement.
 */
public final class MyAdvertisesItemListener implements ItemActionListener, RefreshListener {
    public final MyAdvertisesActivity activity;

    public MyAdvertisesItemListener(MyAdvertisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        new ListingDetailFragment(activity.adapter.getAdvertise(position), position, activity.refreshAction, 1)
                .show(activity.getSupportFragmentManager(), "جزئیات تبلیغ");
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
        activity.loadAdvertises();
    }
}
