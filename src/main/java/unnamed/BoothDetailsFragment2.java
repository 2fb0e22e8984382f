/*
 * Shows an edit form for one Booth taken from the fragment arguments. onCreate reads the booth.
 * onCreateView inflates the layout, checks every required child view in a fixed order, wraps them
 * in a BoothEditBinding and registers three image result launchers. onResume wires the click
 * listeners, loads the header and logo images and fills the form. Clicks and picker results go to
 * BoothEditClickListener and BoothImageCallback objects, each built with this fragment and a
 * numeric kind.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;

public class BoothDetailsFragment2 extends Fragment {
    /**
     * Replaced on every onCreateView, so a recreated view gets a new instance; onResume reads all
     * views through it and needs it set first.
     */
    public BoothEditBinding binding;
    /**
     * Binding whose inputs were last filled from booth; it is compared by reference with binding,
     * so a new view from onCreateView gets filled again.
     */
    private BoothEditBinding filledBinding;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Read in onCreate from the "booth" argument; onResume dereferences it, so the fragment needs
     * arguments carrying a booth.
     */
    public Booth booth;
    public ResultLauncher cameraLauncher;
    /**
     * Like cameraLauncher, these are created in onCreateView and replaced whenever the view is
     * recreated.
     */
    public ResultLauncher logoPicker, coverPicker;
    /**
     * When true, the next onResume leaves the header and logo image views as they are instead of
     * loading the booth's images; onResume clears it each time.
     */
    public boolean skipNextLoad = false;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_booth_details2, container, false);
        // Id of the view that is looked up; reported if it is missing.
        int missingId = R.id.headerEditIcon;
        // Before each lookup, missingId is set to that view's id, so the first lookup that returns
        // null leaves its id behind; if headerEditIcon and logoEditIcon are found but saveButton
        // is not, the exception names saveButton.
        ImageView headerEditIcon = (ImageView) ViewLookup.findById(view, R.id.headerEditIcon);
        if (headerEditIcon != null) {
            missingId = R.id.logoEditIcon;
            ImageView logoEditIcon = (ImageView) ViewLookup.findById(view, R.id.logoEditIcon);
            if (logoEditIcon != null) {
                missingId = R.id.saveButton;
                ProgressButton saveButton = (ProgressButton) ViewLookup.findById(view, R.id.saveButton);
                if (saveButton != null) {
                    missingId = R.id.loading;
                    // The loading, formLayout and contentLayout views are only checked for
                    // presence and are not kept in the binding.
                    if ((Loading) ViewLookup.findById(view, R.id.loading) != null) {
                        missingId = R.id.headerImage;
                        ImageView headerImage = (ImageView) ViewLookup.findById(view, R.id.headerImage);
                        if (headerImage != null) {
                            missingId = R.id.logoImage;
                            ImageView logoImage = (ImageView) ViewLookup.findById(view, R.id.logoImage);
                            if (logoImage != null) {
                                missingId = R.id.formLayout;
                                if ((LinearLayout) ViewLookup.findById(view, R.id.formLayout) != null) {
                                    missingId = R.id.contentLayout;
                                    if ((LinearLayout) ViewLookup.findById(view, R.id.contentLayout) != null) {
                                        missingId = R.id.chatSelect;
                                        SelectDialogBox chatSelect = (SelectDialogBox) ViewLookup.findById(view, R.id.chatSelect);
                                        if (chatSelect != null) {
                                            missingId = R.id.citySelect;
                                            SelectDialogBox citySelect = (SelectDialogBox) ViewLookup.findById(view, R.id.citySelect);
                                            if (citySelect != null) {
                                                missingId = R.id.descriptionInput;
                                                TextInput descriptionInput = (TextInput) ViewLookup.findById(view, R.id.descriptionInput);
                                                if (descriptionInput != null) {
                                                    missingId = R.id.messageInput;
                                                    TextInput messageInput = (TextInput) ViewLookup.findById(view, R.id.messageInput);
                                                    if (messageInput != null) {
                                                        missingId = R.id.paymentMethodInput;
                                                        TextInput paymentMethodInput = (TextInput) ViewLookup.findById(view, R.id.paymentMethodInput);
                                                        if (paymentMethodInput != null) {
                                                            missingId = R.id.subTitleInput;
                                                            TextInput subTitleInput = (TextInput) ViewLookup.findById(view, R.id.subTitleInput);
                                                            if (subTitleInput != null) {
                                                                missingId = R.id.taxInput;
                                                                TextInput taxInput = (TextInput) ViewLookup.findById(view, R.id.taxInput);
                                                                if (taxInput != null) {
                                                                    missingId = R.id.titleInput;
                                                                    TextInput titleInput = (TextInput) ViewLookup.findById(view, R.id.titleInput);
                                                                    if (titleInput != null) {
                                                                        // The root is cast to FrameLayout, so the layout's
                                                                        // root view must be one.
                                                                        binding = new BoothEditBinding((FrameLayout) view, headerEditIcon,
                                                                                logoEditIcon, saveButton, headerImage, logoImage,
                                                                                chatSelect, citySelect, descriptionInput, messageInput,
                                                                                paymentMethodInput, subTitleInput, taxInput, titleInput);
                                                                        // Each launcher wraps its own registration with a
                                                                        // BoothImageCallback of a distinct kind: 0 for
                                                                        // cameraLauncher, 1 for logoPicker and 2 for
                                                                        // coverPicker. This lets one callback class tell
                                                                        // which request a result belongs to.
                                                                        cameraLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(),
                                                                                new BoothImageCallback(this, 0)));
                                                                        logoPicker = new ResultLauncher(registerForActivityResult(new PickerContract(),
                                                                                new BoothImageCallback(this, 1)));
                                                                        coverPicker = new ResultLauncher(registerForActivityResult(new PickerContract(),
                                                                                new BoothImageCallback(this, 2)));
                                                                        return binding.root;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.root.requestLayout();
        // Listeners are created anew on each resume, replacing the previous ones; the kind picks
        // the action: 0 logo edit, 1 header edit, 2 city select, 3 save, 4 chat select.
        binding.logoEditIcon.setOnClickListener(new BoothEditClickListener(this, 0));
        binding.headerEditIcon.setOnClickListener(new BoothEditClickListener(this, 1));
        binding.citySelect.setOnClickListener(new BoothEditClickListener(this, 2));
        binding.saveButton.setOnClickListener(new BoothEditClickListener(this, 3));
        binding.chatSelect.setOnClickListener(new BoothEditClickListener(this, 4));

        // Loading is skipped for one resume when skipNextLoad is set, so whatever the image views
        // show at that point stays in place.
        if (!this.skipNextLoad) {
            MyApp.getMessageHelper().loadImage(this.getContext(), this.booth.getHeaderImage(), this.booth.getHeaderLastModified(), this.binding.headerImage);
            MyApp.getMessageHelper().loadImage(this.getContext(), this.booth.getLogo(), this.booth.getLogoLastModified(), this.binding.logoImage);
        }

        // The inputs show booth's values on the first resume of each created view, so a return
        // from a picker keeps unsaved edits.
        if (filledBinding != binding) {
            filledBinding = binding;
            this.binding.titleInput.setTextAndNotify(this.booth.getTitle());
            this.binding.subTitleInput.setTextAndNotify(this.booth.getSubTitle());
            this.binding.taxInput.setFormattedNumber(this.booth.getTax());
            this.binding.paymentMethodInput.setTextAndNotify(this.booth.getPaymentMethod());
            this.binding.messageInput.setTextAndNotify(this.booth.getMessage());
            this.binding.descriptionInput.setTextAndNotify(this.booth.getDescription());
            // The city select keeps the city id, cast to int, as its temporary value and shows the
            // combined state and city text.
            this.binding.citySelect.setTempValue((int) this.booth.getCityModel().getId());
            this.binding.citySelect.setValueAndNotify(this.booth.getCityModel().getStateAndCity());

            // The chat flag becomes 1 for true and 0 for false, and that number gives both the
            // label from ListUtils.answerLabel and the temporary value.
            this.binding.chatSelect.setValueAndNotify(ListUtils.answerLabel(this.booth.isActiveChat() ? 1 : 0));
            this.binding.chatSelect.setTempValue(this.booth.isActiveChat() ? 1 : 0);
        }
        // Cleared after every resume, so a set flag suppresses image loading only once.
        this.skipNextLoad = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable restores the booth stored under the key "booth"; if that key is absent,
        // booth stays null.
        if (this.getArguments() != null) {
            Bundle bundle = this.getArguments();
            this.booth = (Booth) bundle.getSerializable("booth");
        }
    }
}
