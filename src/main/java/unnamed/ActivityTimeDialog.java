/*
 * Builds the activity time form from its layout. onCreate reads the booth from the arguments
 * before onCreateView, so the booth is known when the input is prefilled. onCreateView looks up
 * the input and the save button, fills the input from the booth when it has a time, and wires the
 * button. The Binding it creates is what other classes read, so it must exist before any save tap
 * is handled.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.R;

/**
 * The booth's activity time form: the booth (the "booth" argument) shows its activity time, and
 * the save button (ScreenClickDispatcher 28) sends the time entered (replies to ActivityTimeCallback).
 * Shown as a dialog, or inside a tab as a page.
 */
public class ActivityTimeDialog extends BaseDialogFragment {
    public Booth booth;
    public Binding binding;

    /** The form's views, looked up once. */
    public static final class Binding {
        public final View root;
        public final View activityTimeInput;
        public final View saveButton;

        Binding(View root, View activityTimeInput, View saveButton) {
            this.root = root;
            this.activityTimeInput = activityTimeInput;
            this.saveButton = saveButton;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the booth stays null, and the form opens with an empty input.
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    @Override
    public int getTheme() {
        return R.style.AppDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_activity_time, container, false);
        // The id variable always holds the id of the lookup in progress, so the exception at the
        // end names the view that was missing; if the input is found but the button is not, it
        // names saveButton.
        int id = R.id.activityTimeInput;
        TextInput activityTimeInput = ViewFinder.findChildViewById(view, id);
        if (activityTimeInput != null) {
            id = R.id.saveButton;
            View saveButton = ViewFinder.findChildViewById(view, id);
            if (saveButton != null) {
                binding = new Binding(view, activityTimeInput, saveButton);
                // Either the booth or its activity time may be null; in both cases the input keeps
                // the layout's empty text.
                if (booth != null && booth.getActivityTime() != null) {
                    activityTimeInput.setTextAndNotify(booth.getActivityTime());
                }
                saveButton.setOnClickListener(new ScreenClickDispatcher(this, 28));
                return view;
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
