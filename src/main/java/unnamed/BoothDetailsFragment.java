/*
 * Shows a booth's editable details. onCreateView inflates the layout, checks that each expected
 * child view exists, wraps them in a binding and registers three image picker launchers. onCreate
 * reads the booth from the arguments. onResume relies on both: it wires the click listeners, loads
 * the header and logo images and fills the form from the booth. The binding, booth, launchers and
 * imagesLoaded flag are public, so the listener objects, each built with this fragment and an
 * index, can share them.
 */
package unnamed;

import ir.sellera.shahrinja.R;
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
    /**
     * Replaced on every onCreateView, which is what lets onResume spot a fresh view by comparing
     * it with filledBinding.
     */
    public BoothDetailsBinding binding;
    /**
     * The binding whose form was last filled from booth; it is compared by reference, not by
     * content.
     */
    private BoothDetailsBinding filledBinding;
    /**
     * Set in onCreate from the "booth" argument and read by onResume without a null check, so the
     * fragment must be created with that argument.
     */
    public Booth booth;
    /**
     * When true at resume time, the header and logo reloads are skipped for that one resume only,
     * because onResume clears it again at its end.
     */
    public boolean imagesLoaded = false;
    /**
     * The three launchers differ only in the index 0, 1 or 2 given to their
     * ImagePickResultListener.
     */
    public ResultLauncher firstLauncher;
    public ResultLauncher secondLauncher;
    public ResultLauncher thirdLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booth_details, container, false);
        // Id of the view being looked up, reported when it is missing
        int missingId = R.id.headerEditIcon;
        // Lookups run in a fixed order and stop at the first null, so only the first missing view
        // is reported; with both logoImage and titleInput absent, only logoImage is named.
        ImageView firstIcon = (ImageView) ViewFinder.findView(view, R.id.headerEditIcon);
        if (firstIcon != null) {
            missingId = R.id.logoEditIcon;
            ImageView secondIcon = (ImageView) ViewFinder.findView(view, R.id.logoEditIcon);
            if (secondIcon != null) {
                missingId = R.id.saveButton;
                ProgressButton button = (ProgressButton) ViewFinder.findView(view, R.id.saveButton);
                if (button != null) {
                    missingId = R.id.loading;
                    // The loading view, formLayout and contentLayout are only checked for presence
                    // here and are not passed to the binding.
                    if ((Loading) ViewFinder.findView(view, R.id.loading) != null) {
                        missingId = R.id.headerImage;
                        ImageView firstImage = (ImageView) ViewFinder.findView(view, R.id.headerImage);
                        if (firstImage != null) {
                            missingId = R.id.logoImage;
                            ImageView secondImage = (ImageView) ViewFinder.findView(view, R.id.logoImage);
                            if (secondImage != null) {
                                missingId = R.id.formLayout;
                                if ((LinearLayout) ViewFinder.findView(view, R.id.formLayout) != null) {
                                    missingId = R.id.contentLayout;
                                    if ((LinearLayout) ViewFinder.findView(view, R.id.contentLayout) != null) {
                                        missingId = R.id.chatSelect;
                                        SelectDialogBox firstBox = (SelectDialogBox) ViewFinder.findView(view, R.id.chatSelect);
                                        if (firstBox != null) {
                                            missingId = R.id.citySelect;
                                            SelectDialogBox secondBox = (SelectDialogBox) ViewFinder.findView(view, R.id.citySelect);
                                            if (secondBox != null) {
                                                missingId = R.id.descriptionInput;
                                                TextInput firstInput = (TextInput) ViewFinder.findView(view, R.id.descriptionInput);
                                                if (firstInput != null) {
                                                    missingId = R.id.messageInput;
                                                    TextInput secondInput = (TextInput) ViewFinder.findView(view, R.id.messageInput);
                                                    if (secondInput != null) {
                                                        missingId = R.id.subTitleInput;
                                                        TextInput thirdInput = (TextInput) ViewFinder.findView(view, R.id.subTitleInput);
                                                        if (thirdInput != null) {
                                                            missingId = R.id.titleInput;
                                                            TextInput fourthInput = (TextInput) ViewFinder.findView(view, R.id.titleInput);
                                                            if (fourthInput != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the root is cast to FrameLayout, so any other root
                                                                // type throws ClassCastException.
                                                                binding = new BoothDetailsBinding((FrameLayout) view, firstIcon, secondIcon,
                                                                        button, firstImage, secondImage, firstBox, secondBox, firstInput,
                                                                        secondInput, thirdInput, fourthInput, 1);
                                                                // registerForActivityResult runs while the view is
                                                                // being created, before the fragment starts, as the
                                                                // AndroidX result API requires; each launcher wraps
                                                                // one registration.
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
        // getResourceName turns the id into its full resource name for the exception message.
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
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.getRoot().requestLayout();
        // Listeners are recreated on every resume; each ChatSettingClickListener gets this
        // fragment and an index from 0 to 4, one per control.
        binding.headerEditButton.setOnClickListener(new ChatSettingClickListener(this, 0));
        binding.logoEditButton.setOnClickListener(new ChatSettingClickListener(this, 1));
        binding.cityBox.setOnClickListener(new ChatSettingClickListener(this, 2));
        binding.submitButton.setOnClickListener(new ChatSettingClickListener(this, 3));
        binding.chatBox.setOnClickListener(new ChatSettingClickListener(this, 4));
        if (!imagesLoaded) {
            // Each image is passed to the message helper along with its last-modified value from
            // the booth.
            MyApp.getMessageHelper().loadImage(getContext(), booth.getHeaderImage(), booth.getHeaderLastModified(), binding.headerImage);
            MyApp.getMessageHelper().loadImage(getContext(), booth.getLogo(), booth.getLogoLastModified(), binding.logoImage);
        }
        // The fields show booth's values on the first resume of each created view, so a return
        // from a picker keeps unsaved edits.
        if (filledBinding != binding) {
            filledBinding = binding;
            binding.titleInput.setTextAndNotify(booth.getTitle());
            binding.subTitleInput.setTextAndNotify(booth.getSubTitle());
            binding.messageInput.setTextAndNotify(booth.getMessage());
            binding.descriptionInput.setTextAndNotify(booth.getDescription());
            // The city box keeps the city id, cast to int, as its temporary value and shows the
            // state-and-city text.
            binding.cityBox.setTempValue((int) booth.getCityModel().getId());
            binding.cityBox.setValueAndNotify(booth.getCityModel().getStateAndCity());
            // isActiveChat maps to 1 or 0, and that same number picks the shown text and is stored
            // as the temporary value.
            binding.chatBox.setValueAndNotify(ListUtils.getChatStatusText(booth.isActiveChat() ? 1 : 0));
            binding.chatBox.setTempValue(booth.isActiveChat() ? 1 : 0);
        }
        // Cleared on every resume, so a true value set before a resume suppresses the image reload
        // once only.
        imagesLoaded = false;
    }

}
