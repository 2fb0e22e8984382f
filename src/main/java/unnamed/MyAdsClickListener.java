package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsListener;

/**
 * Mode 0 (the add button) opens the add screen; the list is loaded again when MyAdsActivity resumes. Any
 * other mode (the toolbar's search icon) shows the search dialog, whose text filters the list.
 */
public final class MyAdsClickListener implements View.OnClickListener {
    public final MyAdsActivity activity;
    public final int mode;

    public MyAdsClickListener(MyAdsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, MyAdsActionActivity.class);
                intent.putExtra("actionType", ActionType.add);
                activity.startActivity(intent);
                return;
            default:
                new SearchFragment().showWithCallback(activity.getSupportFragmentManager(), new MyAdsListener(activity, 7));
        }
    }
}
