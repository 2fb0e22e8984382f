/*
 * Edits a booth's details through a form of text inputs, a location select box and a save button.
 * onCreate reads the Booth from the "booth" argument. onCreateView inflates the layout, gathers
 * the required views into a BoothRegisterBinding and registers a PickerContract launcher whose
 * results go to LocationPickerCallback. onResume copies the booth's values into the inputs and
 * attaches ProfileClickListener modes 0 and 1 to the location box's end icon and the save button.
 * These calls must run in that lifecycle order, because each step uses state the one before it
 * set.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Models.Booth;

public class BoothEditFragment extends Fragment {
    public static final int CAMERA_MODE;
    /**
     * Replaced on each onCreateView call; onResume reads its views and compares it by reference
     * with filledBinding.
     */
    public BoothRegisterBinding binding;
    /**
     * The binding whose inputs were last filled from booth; a binding from a newer onCreateView
     * differs from it, so its inputs get filled once.
     */
    private BoothRegisterBinding filledBinding;
    /**
     * Read from the "booth" argument in onCreate; stays null when the fragment has no arguments.
     */
    public Booth booth;
    /**
     * Rebuilt around a newly registered launcher on every onCreateView.
     */
    public ResultLauncher imageLauncher;

    /**
     * Each lookup first stores its ID in i, so when one returns null the nested ifs fall through
     * to the throw with the ID that failed. For example, a layout without the loading view gives a
     * message ending in R.id.loading's resource name.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_booth_edit, viewGroup, false);
        int i = R.id.saveButton;
        ProgressButton progressButton = (ProgressButton) ViewFinder.findView(inflate, R.id.saveButton);
        if (progressButton != null) {
            i = R.id.loading;
            Loading loading = (Loading) ViewFinder.findView(inflate, R.id.loading);
            if (loading != null) {
                i = R.id.formLayout;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, R.id.formLayout);
                if (linearLayout != null) {
                    i = R.id.contentLayout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(inflate, R.id.contentLayout);
                    if (linearLayout2 != null) {
                        i = R.id.addressInput;
                        TextInput textInput = (TextInput) ViewFinder.findView(inflate, R.id.addressInput);
                        if (textInput != null) {
                            i = R.id.instagramInput;
                            TextInput textInput2 = (TextInput) ViewFinder.findView(inflate, R.id.instagramInput);
                            if (textInput2 != null) {
                                i = R.id.locationSelect;
                                SelectDialogBox selectDialogBox = (SelectDialogBox) ViewFinder.findView(inflate, R.id.locationSelect);
                                if (selectDialogBox != null) {
                                    i = R.id.phoneInput;
                                    TextInput textInput3 = (TextInput) ViewFinder.findView(inflate, R.id.phoneInput);
                                    if (textInput3 != null) {
                                        i = R.id.telegramInput;
                                        TextInput textInput4 = (TextInput) ViewFinder.findView(inflate, R.id.telegramInput);
                                        if (textInput4 != null) {
                                            i = R.id.websiteInput;
                                            TextInput textInput5 = (TextInput) ViewFinder.findView(inflate, R.id.websiteInput);
                                            if (textInput5 != null) {
                                                i = R.id.whatsappInput;
                                                TextInput textInput6 = (TextInput) ViewFinder.findView(inflate, R.id.whatsappInput);
                                                if (textInput6 != null) {
                                                    // The views are passed by position; onResume casts
                                                    // actionButton and locationBox back to the
                                                    // ProgressButton and SelectDialogBox types found
                                                    // here.
                                                    this.binding = new BoothRegisterBinding((FrameLayout) inflate, progressButton, loading, linearLayout, linearLayout2, textInput, textInput2, selectDialogBox, textInput3, textInput4, textInput5, textInput6, 4);
                                                    this.imageLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), new LocationPickerCallback(this)));
                                                    // The root is the inflated FrameLayout, and it is
                                                    // returned as the fragment's view.
                                                    return (FrameLayout) this.binding.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Listeners are reattached on each resume; the fields show booth's values on the first
        // resume of each created view, so a return from the location picker keeps unsaved edits.
        // booth must be set by then.
        super.onResume();
        ((FrameLayout) this.binding.root).requestLayout();
        ((SelectDialogBox) this.binding.locationBox).getImageEndIconControl().setOnClickListener(new ProfileClickListener(this, 0));
        ((ProgressButton) this.binding.actionButton).setOnClickListener(new ProfileClickListener(this, 1));
        // The comparison is by reference, so only a binding not yet filled triggers the copy
        // below; phone, location, address and the four link inputs are all taken from booth.
        if (filledBinding != binding) {
            filledBinding = binding;
            ((TextInput) this.binding.phoneInput).setTextAndNotify(this.booth.getPhone());
            ((SelectDialogBox) this.binding.locationBox).setValueAndNotify(this.booth.getLocation().getLatLongString());
            ((TextInput) this.binding.addressInput).setTextAndNotify(this.booth.getAddress());
            ((TextInput) this.binding.instagramInput).setTextAndNotify(this.booth.getInstagram());
            ((TextInput) this.binding.telegramInput).setTextAndNotify(this.booth.getTelegram());
            ((TextInput) this.binding.websiteInput).setTextAndNotify(this.booth.getWebsite());
            ((TextInput) this.binding.whatsappInput).setTextAndNotify(this.booth.getWhatsapp());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast expects the "booth" entry to be a serialized Booth; with no arguments nothing
        // is read.
        if (getArguments() != null) {
            this.booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    static {
        CAMERA_MODE = 0;
    }
}
