package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertisesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertiseActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.AdvertisesCallback;

/**
 * Mode 0 (the add button) opens the add screen; the list is loaded again when MyAdvertisesActivity resumes. Any
 * other mode (the toolbar's search icon) shows the search dialog, whose text filters the list.
 */
public final class MyAdvertisesClickListener implements View.OnClickListener {
    public final MyAdvertisesActivity activity;
    public final int mode;

    public MyAdvertisesClickListener(MyAdvertisesActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, MyAdvertiseActionActivity.class);
                intent.putExtra("actionType", ActionType.add);
                activity.startActivity(intent);
                return;
            default:
                new SearchFragment().showWithCallback(activity.getSupportFragmentManager(), new AdvertisesCallback(activity, 7));
        }
    }
}
