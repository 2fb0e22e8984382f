package unnamed;

/**
 * The "activity time" tab of the booth settings: the booth's working hours form, shown inside the
 * tab instead of as a dialog. The booth comes in the "booth" argument.
 */
public class WorkingHoursFragment extends ActivityTimeDialog {
}
