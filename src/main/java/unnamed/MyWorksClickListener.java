package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyWorkActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyWorksActivity;

/**
 * Clicks of the user's works screen: mode 0 (the add button) opens the work editor in add mode
 * (the list reloads when the screen shows again); any other mode (the toolbar's search icon) asks
 * for a search text, which goes to the screen's callbacks.
 */
public final class MyWorksClickListener implements View.OnClickListener {
    public final MyWorksActivity activity;
    public final int mode;

    public MyWorksClickListener(MyWorksActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, MyWorkActionActivity.class);
                intent.putExtra("actionType", ActionType.add);
                activity.startActivity(intent);
                return;
            }
            default:
                new SearchFragment().showWithCallback(activity.getSupportFragmentManager(), activity.refreshAction);
        }
    }
}
