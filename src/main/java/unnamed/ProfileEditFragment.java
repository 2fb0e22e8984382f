package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.R;

/**
 * A booth's profile form: header and logo images, title, subtitle, tax, extra profit, payment
 * method, message, description, city and online chat status. The booth (profile) comes in the
 * "booth" argument. The two image picks and the city pick each return through their own launcher;
 * subclasses give the click listener of each action (0 logo, 1 header, 2 city, 3 submit, 4 chat
 * status) and the result callback of each pick (0 city, 1 header, 2 logo).
 */
public abstract class ProfileEditFragment extends Fragment {
    public static final int MODE = 0;

    public Booth profile;
    public ProfileEditBinding binding;
    /**
     * Set when an image was picked: the next onResume keeps the picked images instead of loading
     * the stored ones, and clears it.
     */
    public boolean changed = false;
    public ResultLauncher cityLauncher;
    public ResultLauncher coverPickLauncher;
    public ResultLauncher logoPickLauncher;
    private ProfileEditBinding filledBinding;

    /** The listener of a form action: 0 logo, 1 header, 2 city, 3 submit, 4 chat status. */
    public abstract View.OnClickListener clickListener(int action);

    /** The callback of a pick's result: 0 city, 1 header image, 2 logo image. */
    public abstract ActivityResultCallback resultCallback(int kind);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "booth" argument is required; without it onResume throws at the first profile access.
        if (getArguments() != null) {
            profile = (Booth) getArguments().getSerializable("booth");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_edit, container, false);
        // missingId is set before each lookup so the exception names the first absent view.
        int missingId = R.id.headerEditIcon;
        ImageView headerEditIcon = ViewFinder.findChildViewById(view, R.id.headerEditIcon);
        if (headerEditIcon != null) {
            missingId = R.id.logoEditIcon;
            ImageView logoEditIcon = ViewFinder.findChildViewById(view, R.id.logoEditIcon);
            if (logoEditIcon != null) {
                missingId = R.id.headerImage;
                ImageView headerImage = ViewFinder.findChildViewById(view, R.id.headerImage);
                if (headerImage != null) {
                    missingId = R.id.logoImage;
                    ImageView logoImage = ViewFinder.findChildViewById(view, R.id.logoImage);
                    if (logoImage != null) {
                        missingId = R.id.titleInput;
                        TextInput titleInput = ViewFinder.findChildViewById(view, R.id.titleInput);
                        if (titleInput != null) {
                            missingId = R.id.subTitleInput;
                            TextInput subTitleInput = ViewFinder.findChildViewById(view, R.id.subTitleInput);
                            if (subTitleInput != null) {
                                missingId = R.id.taxInput;
                                TextInput taxInput = ViewFinder.findChildViewById(view, R.id.taxInput);
                                if (taxInput != null) {
                                    missingId = R.id.extraProfitInput;
                                    TextInput extraProfitInput = ViewFinder.findChildViewById(view, R.id.extraProfitInput);
                                    if (extraProfitInput != null) {
                                        missingId = R.id.paymentMethodInput;
                                        TextInput paymentMethodInput = ViewFinder.findChildViewById(view, R.id.paymentMethodInput);
                                        if (paymentMethodInput != null) {
                                            missingId = R.id.messageInput;
                                            TextInput messageInput = ViewFinder.findChildViewById(view, R.id.messageInput);
                                            if (messageInput != null) {
                                                missingId = R.id.descriptionInput;
                                                TextInput descriptionInput = ViewFinder.findChildViewById(view, R.id.descriptionInput);
                                                if (descriptionInput != null) {
                                                    missingId = R.id.citySelect;
                                                    SelectDialogBox citySelect = ViewFinder.findChildViewById(view, R.id.citySelect);
                                                    if (citySelect != null) {
                                                        missingId = R.id.chatSelect;
                                                        SelectDialogBox chatSelect = ViewFinder.findChildViewById(view, R.id.chatSelect);
                                                        if (chatSelect != null) {
                                                            missingId = R.id.saveButton;
                                                            ProgressButton saveButton = ViewFinder.findChildViewById(view, R.id.saveButton);
                                                            if (saveButton != null) {
                                                                // The cast requires the root of the
                                                                // layout to be a FrameLayout.
                                                                binding = new ProfileEditBinding((FrameLayout) view, headerEditIcon,
                                                                        logoEditIcon, headerImage, logoImage, titleInput, subTitleInput,
                                                                        taxInput, extraProfitInput, paymentMethodInput, messageInput,
                                                                        descriptionInput, citySelect, chatSelect, saveButton);
                                                                // Registered before the fragment starts,
                                                                // each with the callback of its own pick.
                                                                if (cityLauncher == null) {
                                                                    cityLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), resultCallback(0)));
                                                                    coverPickLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), resultCallback(1)));
                                                                    logoPickLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), resultCallback(2)));
                                                                }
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.logoEditIcon.setOnClickListener(clickListener(0));
        binding.headerEditIcon.setOnClickListener(clickListener(1));
        binding.citySelect.setOnClickListener(clickListener(2));
        binding.submitButton.setOnClickListener(clickListener(3));
        binding.activeChatSelector.setOnClickListener(clickListener(4));
        if (!changed) {
            MyApp.getMessageHelper().loadImage(getContext(), profile.getHeaderImage(), profile.getHeaderLastModified(), binding.headerImage);
            MyApp.getMessageHelper().loadImage(getContext(), profile.getLogo(), profile.getLogoLastModified(), binding.logoImage);
        }
        // The fields show the booth's values on the first resume of each created view.
        if (filledBinding != binding) {
            filledBinding = binding;
            binding.titleInput.setTextAndNotify(profile.getTitle());
            binding.subTitleInput.setTextAndNotify(profile.getSubTitle());
            binding.taxInput.setFormattedNumber(profile.getTax());
            binding.extraProfitInput.setFormattedNumber(profile.getExtraProfit());
            binding.paymentMethodInput.setTextAndNotify(profile.getPaymentMethod());
            binding.messageInput.setTextAndNotify(profile.getMessage());
            binding.descriptionInput.setTextAndNotify(profile.getDescription());
            // The city select keeps the city id as its temp value and shows the state and city.
            binding.citySelect.setTempValue((int) profile.getCityModel().getId());
            binding.citySelect.setValueAndNotify(profile.getCityModel().getStateAndCity());
            // The chat status is 1 (active) or 0 for both the shown label and the temp value.
            binding.activeChatSelector.setTempValue(profile.isActiveChat() ? 1 : 0);
            binding.activeChatSelector.setValueAndNotify(ListUtils.getChatStatusText(profile.isActiveChat() ? 1 : 0));
        }
        changed = false;
    }
}
