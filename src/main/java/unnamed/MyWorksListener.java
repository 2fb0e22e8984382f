/*
 * Handles item clicks and refresh requests for a MyWorksActivity list. A click opens a detail
 * fragment for the work at that position, passing the activity's refresh action. A refresh resets
 * the filter to its first page and reloads the works. Cancel and view-based clicks do nothing.
 */
package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyWorksActivity;

public final class MyWorksListener implements WorkItemListener, RefreshListener {

    public final MyWorksActivity activity;

    @Override
    public final void onItemClick(final int position) {
        new ListingDetailFragment(this.activity.adapter.getWork(position), position, this.activity.refreshAction, 5).show(this.activity.getSupportFragmentManager(), "\u062c\u0632\u0626\u06cc\u0627\u062a \u062a\u062e\u0635\u0635");
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void refreshList() {
        this.activity.filter.setFirstPage();
        this.activity.loadWorks();
    }

    @Override
    public final void onItemClick(final View view, final int position) {}

    public MyWorksListener(final MyWorksActivity activity) {
        this.activity = activity;
    }
}
