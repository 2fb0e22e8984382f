package unnamed;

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

/**
 * Edit screen for one booth, filled in from the "booth" argument.
 */
public class BoothDetailsFragment2 extends Fragment {
    public BoothEditBinding binding;
    public static final int DEFAULT_POSITION = 0;
    public Booth booth;
    public ResultLauncher cameraLauncher;
    public ResultLauncher logoPicker, coverPicker;
    /**
     * When true, the next onResume skips reloading the header and logo images; onResume always
     * clears it.
     */
    public boolean skipNextLoad = false;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without attaching it and must be a FrameLayout, since it is cast
        // when the binding is built.
        View view = inflater.inflate(2131558559, container, false);
        // Id of the view that is looked up; reported if it is missing.
        int missingId = 2131361795;
        ImageView headerEditIcon = (ImageView) ViewLookup.findById(view, 2131361795);
        if (headerEditIcon != null) {
            missingId = 2131361796;
            ImageView logoEditIcon = (ImageView) ViewLookup.findById(view, 2131361796);
            if (logoEditIcon != null) {
                missingId = 2131361951;
                ProgressButton saveButton = (ProgressButton) ViewLookup.findById(view, 2131361951);
                if (saveButton != null) {
                    missingId = 2131362013;
                    // This view and the two LinearLayouts are only checked for presence; the
                    // binding does not keep them.
                    if ((Loading) ViewLookup.findById(view, 2131362013) != null) {
                        missingId = 2131362200;
                        ImageView headerImage = (ImageView) ViewLookup.findById(view, 2131362200);
                        if (headerImage != null) {
                            missingId = 2131362210;
                            ImageView logoImage = (ImageView) ViewLookup.findById(view, 2131362210);
                            if (logoImage != null) {
                                missingId = 2131362250;
                                if ((LinearLayout) ViewLookup.findById(view, 2131362250) != null) {
                                    missingId = 2131362263;
                                    if ((LinearLayout) ViewLookup.findById(view, 2131362263) != null) {
                                        missingId = 2131362642;
                                        SelectDialogBox chatSelect = (SelectDialogBox) ViewLookup.findById(view, 2131362642);
                                        if (chatSelect != null) {
                                            missingId = 2131362653;
                                            SelectDialogBox citySelect = (SelectDialogBox) ViewLookup.findById(view, 2131362653);
                                            if (citySelect != null) {
                                                missingId = 2131362807;
                                                TextInput descriptionInput = (TextInput) ViewLookup.findById(view, 2131362807);
                                                if (descriptionInput != null) {
                                                    missingId = 2131362827;
                                                    TextInput messageInput = (TextInput) ViewLookup.findById(view, 2131362827);
                                                    if (messageInput != null) {
                                                        missingId = 2131362841;
                                                        TextInput paymentMethodInput = (TextInput) ViewLookup.findById(view, 2131362841);
                                                        if (paymentMethodInput != null) {
                                                            missingId = 2131362861;
                                                            TextInput subTitleInput = (TextInput) ViewLookup.findById(view, 2131362861);
                                                            if (subTitleInput != null) {
                                                                missingId = 2131362864;
                                                                TextInput taxInput = (TextInput) ViewLookup.findById(view, 2131362864);
                                                                if (taxInput != null) {
                                                                    missingId = 2131362869;
                                                                    TextInput titleInput = (TextInput) ViewLookup.findById(view, 2131362869);
                                                                    if (titleInput != null) {
                                                                        // The binding is built only after every required
                                                                        // view is found; any miss falls through to the
                                                                        // exception below.
                                                                        binding = new BoothEditBinding((FrameLayout) view, headerEditIcon,
                                                                                logoEditIcon, saveButton, headerImage, logoImage,
                                                                                chatSelect, citySelect, descriptionInput, messageInput,
                                                                                paymentMethodInput, subTitleInput, taxInput, titleInput);
                                                                        // Each launcher gets its own callback code (0, 1, 2)
                                                                        // so the shared callback class can tell the results
                                                                        // apart.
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
        // Reached only when a lookup returns null; the message gives the resource name of the
        // first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listeners are set again on every resume; setOnClickListener replaces the earlier
        // listener rather than adding one.
        binding.root.requestLayout();
        binding.logoEditIcon.setOnClickListener(new BoothEditClickListener(this, 0));
        binding.headerEditIcon.setOnClickListener(new BoothEditClickListener(this, 1));
        binding.citySelect.setOnClickListener(new BoothEditClickListener(this, 2));
        binding.saveButton.setOnClickListener(new BoothEditClickListener(this, 3));
        binding.chatSelect.setOnClickListener(new BoothEditClickListener(this, 4));

        if (!this.skipNextLoad) {
            MyApp.getMessageHelper().loadImage(this.getContext(), this.booth.getHeaderImage(), this.booth.getHeaderLastModified(), this.binding.headerImage);
            MyApp.getMessageHelper().loadImage(this.getContext(), this.booth.getLogo(), this.booth.getLogoLastModified(), this.binding.logoImage);
        }

        // Every resume rewrites all inputs from booth's current values.
        this.binding.titleInput.setTextAndNotify(this.booth.getTitle());
        this.binding.subTitleInput.setTextAndNotify(this.booth.getSubTitle());
        this.binding.taxInput.setFormattedNumber(this.booth.getTax());
        this.binding.paymentMethodInput.setTextAndNotify(this.booth.getPaymentMethod());
        this.binding.messageInput.setTextAndNotify(this.booth.getMessage());
        this.binding.descriptionInput.setTextAndNotify(this.booth.getDescription());
        // The city select keeps the city id as its temp value and shows the state-and-city text.
        this.binding.citySelect.setTempValue((int) this.booth.getCityModel().getId());
        this.binding.citySelect.setValueAndNotify(this.booth.getCityModel().getStateAndCity());

        // The chat flag maps to 1 or 0 for both the shown label and the temp value.
        this.binding.chatSelect.setValueAndNotify(ListUtils.answerLabel(this.booth.isActiveChat() ? 1 : 0));
        this.binding.chatSelect.setTempValue(this.booth.isActiveChat() ? 1 : 0);
        // Cleared here so only the first resume after it is set skips the image reload.
        this.skipNextLoad = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "booth" argument is required: onResume dereferences booth with no null check.
        if (this.getArguments() != null) {
            Bundle bundle = this.getArguments();
            this.booth = (Booth) bundle.getSerializable("booth");
        }
    }
}
