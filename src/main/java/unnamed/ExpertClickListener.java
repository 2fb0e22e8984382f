package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertsActivity;

/**
 * Clicks of the user's experts screen: mode 0 (the add button) opens the expert editor in add
 * mode (the list reloads when the screen shows again); any other mode (the toolbar's search icon)
 * asks for a search text, which goes to the activity's itemEditListener.
 */
public final class ExpertClickListener implements View.OnClickListener {
    public final MyExpertsActivity activity;
    public final int mode;

    public ExpertClickListener(MyExpertsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, MyExpertActionActivity.class);
                intent.putExtra("actionType", ActionType.add);
                activity.startActivity(intent);
                return;
            }
            default:
                new SearchFragment().showWithCallback(activity.getSupportFragmentManager(), activity.itemEditListener);
        }
    }
}
