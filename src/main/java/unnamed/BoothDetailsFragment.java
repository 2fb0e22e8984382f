package unnamed;

import android.content.Context;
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

public class BoothDetailsFragment extends Fragment {
    public static final int NONE = 0;
    public BoothDetailsBinding binding;
    public Booth booth;
    public boolean imagesLoaded = false;
    public ResultLauncher firstLauncher;
    public ResultLauncher secondLauncher;
    public ResultLauncher thirdLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, so the container only supplies layout parameters.
        View view = inflater.inflate(2131558557, container, false);
        // Id of the view being looked up, reported when it is missing
        int missingId = 2131361795;
        ImageView firstIcon = (ImageView) ViewFinder.findView(view, 2131361795);
        if (firstIcon != null) {
            missingId = 2131361796;
            ImageView secondIcon = (ImageView) ViewFinder.findView(view, 2131361796);
            if (secondIcon != null) {
                missingId = 2131361951;
                ProgressButton button = (ProgressButton) ViewFinder.findView(view, 2131361951);
                if (button != null) {
                    missingId = 2131362013;
                    // The loading view and the two linear layouts are required to exist but are
                    // not passed into the binding.
                    if ((Loading) ViewFinder.findView(view, 2131362013) != null) {
                        missingId = 2131362200;
                        ImageView firstImage = (ImageView) ViewFinder.findView(view, 2131362200);
                        if (firstImage != null) {
                            missingId = 2131362210;
                            ImageView secondImage = (ImageView) ViewFinder.findView(view, 2131362210);
                            if (secondImage != null) {
                                missingId = 2131362250;
                                if ((LinearLayout) ViewFinder.findView(view, 2131362250) != null) {
                                    missingId = 2131362263;
                                    if ((LinearLayout) ViewFinder.findView(view, 2131362263) != null) {
                                        missingId = 2131362642;
                                        SelectDialogBox firstBox = (SelectDialogBox) ViewFinder.findView(view, 2131362642);
                                        if (firstBox != null) {
                                            missingId = 2131362653;
                                            SelectDialogBox secondBox = (SelectDialogBox) ViewFinder.findView(view, 2131362653);
                                            if (secondBox != null) {
                                                missingId = 2131362807;
                                                TextInput firstInput = (TextInput) ViewFinder.findView(view, 2131362807);
                                                if (firstInput != null) {
                                                    missingId = 2131362827;
                                                    TextInput secondInput = (TextInput) ViewFinder.findView(view, 2131362827);
                                                    if (secondInput != null) {
                                                        missingId = 2131362861;
                                                        TextInput thirdInput = (TextInput) ViewFinder.findView(view, 2131362861);
                                                        if (thirdInput != null) {
                                                            missingId = 2131362869;
                                                            TextInput fourthInput = (TextInput) ViewFinder.findView(view, 2131362869);
                                                            if (fourthInput != null) {
                                                                // The inflated root must be a FrameLayout for this
                                                                // cast to succeed.
                                                                binding = new BoothDetailsBinding((FrameLayout) view, firstIcon, secondIcon,
                                                                        button, firstImage, secondImage, firstBox, secondBox, firstInput,
                                                                        secondInput, thirdInput, fourthInput, 1);
                                                                // Each launcher gets its own index, 0, 1 or 2, so
                                                                // the shared listener class can tell which pick
                                                                // returned. Registration happens here, before the
                                                                // fragment is started.
                                                                firstLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), new ImagePickResultListener(this, 0)));
                                                                secondLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), new ImagePickResultListener(this, 1)));
                                                                thirdLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), new ImagePickResultListener(this, 2)));
                                                                return binding.getRoot();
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
        // missingId always holds the id of the lookup that failed, so the error names exactly the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, booth stays null, and onResume then fails on its first access.
        // Callers must pass a "booth" entry.
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.getRoot().requestLayout();
        // Listeners are set again on every resume; the index 0 to 4 picks the action for each
        // view.
        binding.headerEditButton.setOnClickListener(new ChatSettingClickListener(this, 0));
        binding.logoEditButton.setOnClickListener(new ChatSettingClickListener(this, 1));
        binding.cityBox.setOnClickListener(new ChatSettingClickListener(this, 2));
        binding.submitButton.setOnClickListener(new ChatSettingClickListener(this, 3));
        binding.chatBox.setOnClickListener(new ChatSettingClickListener(this, 4));
        // imagesLoaded is reset to false at the end of this method, so setting it to true skips
        // reloading the images for one resume only.
        if (!imagesLoaded) {
            MyApp.getMessageHelper().loadImage(getContext(), booth.getHeaderImage(), booth.getHeaderLastModified(), binding.headerImage);
            MyApp.getMessageHelper().loadImage(getContext(), booth.getLogo(), booth.getLogoLastModified(), binding.logoImage);
        }
        // The fields are refilled from booth on every resume, so they show the booth's stored
        // values rather than unsaved edits.
        binding.titleInput.setTextAndNotify(booth.getTitle());
        binding.subTitleInput.setTextAndNotify(booth.getSubTitle());
        binding.messageInput.setTextAndNotify(booth.getMessage());
        binding.descriptionInput.setTextAndNotify(booth.getDescription());
        // The city id is narrowed to int before it is stored as the box's temporary value.
        binding.cityBox.setTempValue((int) booth.getCityModel().getId());
        binding.cityBox.setValueAndNotify(booth.getCityModel().getStateAndCity());
        // The chat state is mapped to 1 or 0 for both the text and the temporary value, so the two
        // always agree.
        binding.chatBox.setValueAndNotify(ListUtils.getChatStatusText(booth.isActiveChat() ? 1 : 0));
        binding.chatBox.setTempValue(booth.isActiveChat() ? 1 : 0);
        imagesLoaded = false;
    }

}
