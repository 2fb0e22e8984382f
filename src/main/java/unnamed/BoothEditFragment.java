package unnamed;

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

/**
 * Edits the contact details of the Booth passed in the "booth" argument.
 */
public class BoothEditFragment extends Fragment {
    public static final int CAMERA_MODE;
    public BoothRegisterBinding binding;
    public Booth booth;
    public ResultLauncher imageLauncher;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558553, viewGroup, false);
        // i always holds the id of the view being looked up, so a failed lookup can name it in the
        // exception.
        int i = 2131361951;
        ProgressButton progressButton = (ProgressButton) ViewFinder.findView(inflate, 2131361951);
        if (progressButton != null) {
            i = 2131362013;
            Loading loading = (Loading) ViewFinder.findView(inflate, 2131362013);
            if (loading != null) {
                i = 2131362250;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, 2131362250);
                if (linearLayout != null) {
                    i = 2131362263;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(inflate, 2131362263);
                    if (linearLayout2 != null) {
                        i = 2131362790;
                        TextInput textInput = (TextInput) ViewFinder.findView(inflate, 2131362790);
                        if (textInput != null) {
                            i = 2131362824;
                            TextInput textInput2 = (TextInput) ViewFinder.findView(inflate, 2131362824);
                            if (textInput2 != null) {
                                i = 2131362826;
                                SelectDialogBox selectDialogBox = (SelectDialogBox) ViewFinder.findView(inflate, 2131362826);
                                if (selectDialogBox != null) {
                                    i = 2131362842;
                                    TextInput textInput3 = (TextInput) ViewFinder.findView(inflate, 2131362842);
                                    if (textInput3 != null) {
                                        i = 2131362865;
                                        TextInput textInput4 = (TextInput) ViewFinder.findView(inflate, 2131362865);
                                        if (textInput4 != null) {
                                            i = 2131362875;
                                            TextInput textInput5 = (TextInput) ViewFinder.findView(inflate, 2131362875);
                                            if (textInput5 != null) {
                                                i = 2131362877;
                                                TextInput textInput6 = (TextInput) ViewFinder.findView(inflate, 2131362877);
                                                if (textInput6 != null) {
                                                    // The binding is created only after every required
                                                    // view has been found.
                                                    this.binding = new BoothRegisterBinding((FrameLayout) inflate, progressButton, loading, linearLayout, linearLayout2, textInput, textInput2, selectDialogBox, textInput3, textInput4, textInput5, textInput6, 4);
                                                    // Registering here is allowed because onCreateView
                                                    // runs before the fragment is started, and
                                                    // registration must happen before that point.
                                                    this.imageLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), new LocationPickerCallback(this)));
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
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Listeners are reattached and every field is refilled from booth on each resume, so
        // unsaved edits are replaced by the booth values. booth must be set by then.
        super.onResume();
        ((FrameLayout) this.binding.root).requestLayout();
        ((SelectDialogBox) this.binding.locationBox).getImageEndIconControl().setOnClickListener(new ProfileClickListener(this, 0));
        ((ProgressButton) this.binding.actionButton).setOnClickListener(new ProfileClickListener(this, 1));
        ((TextInput) this.binding.phoneInput).setTextAndNotify(this.booth.getPhone());
        ((SelectDialogBox) this.binding.locationBox).setValueAndNotify(this.booth.getLocation().getLatLongString());
        ((TextInput) this.binding.addressInput).setTextAndNotify(this.booth.getAddress());
        ((TextInput) this.binding.instagramInput).setTextAndNotify(this.booth.getInstagram());
        ((TextInput) this.binding.telegramInput).setTextAndNotify(this.booth.getTelegram());
        ((TextInput) this.binding.websiteInput).setTextAndNotify(this.booth.getWebsite());
        ((TextInput) this.binding.whatsappInput).setTextAndNotify(this.booth.getWhatsapp());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // booth stays null when the fragment has no arguments.
            this.booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    static {
        CAMERA_MODE = 0;
    }
}
