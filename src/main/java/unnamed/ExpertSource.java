package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertsActivity;

/**
 * Row taps of the user's experts list and the list's reload after a plan purchase: a tap shows
 * the expert's details dialog, whose actions go to the activity's itemEditListener.
 */
public final class ExpertSource implements ItemActionListener, RefreshListener {
    public final MyExpertsActivity activity;

    public ExpertSource(MyExpertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        new ListingDetailFragment(activity.adapter.getExpert(position), position, activity.itemEditListener, 3)
                .show(activity.getSupportFragmentManager(), "\u062c\u0632\u0626\u06cc\u0627\u062a \u062a\u062e\u0635\u0635");
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void refreshList() {
        activity.filter.setFirstPage();
        activity.loadExperts();
    }
}
