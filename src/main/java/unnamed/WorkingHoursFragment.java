package unnamed;

import android.os.Bundle;

/**
 * The "activity time" tab of the booth settings: the booth's working hours form, shown inside the
 * tab instead of as a dialog. The booth comes in the "booth" argument.
 */
public class WorkingHoursFragment extends ActivityTimeDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager adds its pages without a container, which a dialog fragment takes for a dialog.
        setShowsDialog(false);
    }
}
