/*
 * Builds the contact tab's view from the booth edit layout, checks that every view it needs is
 * there, and wires the location picker and the save button to ContactInfoCallback. The user read
 * in onCreate is the state the tab shares with its callbacks: onResume fills the form from it once
 * for each created view, and the callbacks write picks and edits back into it. The launcher is
 * registered while the view is created, before any click can launch the picker.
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
import ir.sellera.shahrinja.Models.User;

/**
 * The "contact and address" tab of the account edit screen: the user's mobile, map location,
 * address and social ids, on the contact form the booth settings use. The user comes in the
 * "user" argument; a user has no website, so that input stays hidden, and the mobile is shown
 * but not edited here.
 */
public class ContactInfoFragment extends Fragment {
    /**
     * Replaced by each onCreateView with the holder of the newly inflated view.
     */
    public BoothRegisterBinding binding;
    /**
     * The binding the form was last filled for; when it differs from binding, the view is new and
     * has not been filled yet.
     */
    private BoothRegisterBinding filledBinding;
    public User user;
    /**
     * Launches the location picker; its result goes to a mode 2 ContactInfoCallback.
     */
    public ResultLauncher locationLauncher;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_booth_edit, viewGroup, false);
        // The same views as the booth contact form, looked up in the same order; the first one
        // missing is named in the exception.
        int i = R.id.saveButton;
        // i is moved to each id just before that id is looked up, so when a lookup returns null
        // the throw at the end reads the failing id. For example, a missing telegramInput leaves i
        // at R.id.telegramInput.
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
                                                    // The eleven views are passed in the order the booth
                                                    // form uses, with 4 as this screen's number.
                                                    this.binding = new BoothRegisterBinding((FrameLayout) inflate, progressButton, loading, linearLayout, linearLayout2, textInput, textInput2, selectDialogBox, textInput3, textInput4, textInput5, textInput6, 4);
                                                    // registerForActivityResult is called here, during
                                                    // view creation; its results go to a mode 2
                                                    // callback, which updates the user and the form.
                                                    this.locationLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), new ContactInfoCallback(this, 2)));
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
        // Reached only when a lookup returned null; the message carries the resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Fills the form from the user on the first resume of each created view, so a return from the
     * location picker keeps unsaved edits.
     */
    @Override
    public final void onResume() {
        // The listeners are set again with new callback instances on every resume: mode 0 on the
        // location box's end icon opens the picker, and mode 1 on the save button sends the form.
        super.onResume();
        ((FrameLayout) this.binding.root).requestLayout();
        ((SelectDialogBox) this.binding.locationBox).getImageEndIconControl().setOnClickListener(new ContactInfoCallback(this, 0));
        ((ProgressButton) this.binding.actionButton).setOnClickListener(new ContactInfoCallback(this, 1));
        // The mobile is filled but disabled, and the website input hidden, only in this first
        // fill. A new view from onCreateView brings a new binding, so it is filled again.
        if (filledBinding != binding) {
            filledBinding = binding;
            ((TextInput) this.binding.phoneInput).setTextAndNotify(this.user.getMobile());
            ((TextInput) this.binding.phoneInput).setEnabled(false);
            ((TextInput) this.binding.websiteInput).setVisibility(View.GONE);
            ((SelectDialogBox) this.binding.locationBox).setValueAndNotify(this.user.getLocation().getLatLongString());
            ((TextInput) this.binding.addressInput).setTextAndNotify(this.user.getAddress());
            ((TextInput) this.binding.instagramInput).setTextAndNotify(this.user.getInstagramId());
            ((TextInput) this.binding.telegramInput).setTextAndNotify(this.user.getTelegramId());
            ((TextInput) this.binding.whatsappInput).setTextAndNotify(this.user.getWhatsAppNumber());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The "user" argument must be present before the view is shown, because onResume reads the
        // user's fields.
        super.onCreate(bundle);
        // With no arguments, user stays null.
        if (getArguments() != null) {
            this.user = (User) getArguments().getSerializable("user");
        }
    }
}
