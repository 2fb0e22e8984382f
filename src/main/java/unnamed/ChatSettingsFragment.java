package unnamed;

import android.view.View;

/**
 * The booth profile form with its online chat setting, whose actions go to
 * ChatSettingsClickListener. The booth comes in the "booth" argument.
 */
public class ChatSettingsFragment extends ProfileEditor {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public View.OnClickListener clickListener(int action) {
        return new ChatSettingsClickListener(this, action);
    }
}
