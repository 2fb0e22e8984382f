/*
 * Handles a click in one of two ways, picked by the mode given at construction. Mode 0 opens the
 * product action screen in add mode through the screen's launcher. Any other mode opens a
 * SearchFragment that reports back to the screen's item edit listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstateProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstatesActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value, negative or positive, takes the search branch.
     */
    public final int mode;
    public final MyRealEstatesActivity activity;

    @Override
    public final void onClick(View view) {
        int i;
        switch (mode) {
            case 0:
                MyRealEstatesActivity activity = this.activity;
                i = MyRealEstatesActivity.DEFAULT_POSITION;
                Intent intent = new Intent(activity, MyRealEstateProductActionActivity.class);
                // The add action type is sent as an extra; the result comes back through the
                // activity's launcher.
                intent.putExtra("actionType", ActionType.add);
                activity.launcher.launch(intent);
                return;
            default:
                MyRealEstatesActivity activity2 = this.activity;
                i = MyRealEstatesActivity.DEFAULT_POSITION;
                // The fragment gets activity2.w() as given, and its callback is the screen's item
                // edit listener.
                new SearchFragment().showWithCallback(activity2.w(), activity2.itemEditListener);
                return;
        }
    }

    public ActivityClickListener(MyRealEstatesActivity myRealEstatesActivity, int i) {
        this.mode = i;
        this.activity = myRealEstatesActivity;
    }
}
