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
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Models.Booth;

/**
 * Shows the booth owner's user details. Card and sheba numbers can be edited only while the user's
 * auth level is not set.
 */
public class UserInfoFragment extends Fragment {

    public Booth booth;

    public UserInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "booth" argument is required. Without it booth stays null and onResume throws at the
        // first booth.getUser().
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    public UserInfoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The container only supplies layout params here; the view is not attached to it by this
        // call.
        View view = inflater.inflate(2131558549, container, false);
        // Looks up every child view; the first missing one is reported by its resource name
        int missingId = 2131361951;
        // missingId is set before each lookup so the exception names the first absent view. The
        // Loading view and both LinearLayouts are only checked for presence and are not passed to
        // the binding.
        ProgressButton saveButton = (ProgressButton) ViewLookup.findChildView(view, 2131361951);
        if (saveButton != null) {
            missingId = 2131362013;
            if ((Loading) ViewLookup.findChildView(view, 2131362013) != null) {
                missingId = 2131362250;
                if ((LinearLayout) ViewLookup.findChildView(view, 2131362250) != null) {
                    missingId = 2131362263;
                    if ((LinearLayout) ViewLookup.findChildView(view, 2131362263) != null) {
                        missingId = 2131362284;
                        TextView firstText = (TextView) ViewLookup.findChildView(view, 2131362284);
                        if (firstText != null) {
                            missingId = 2131362285;
                            TextView secondText = (TextView) ViewLookup.findChildView(view, 2131362285);
                            if (secondText != null) {
                                missingId = 2131362286;
                                TextView thirdText = (TextView) ViewLookup.findChildView(view, 2131362286);
                                if (thirdText != null) {
                                    missingId = 2131362785;
                                    TextInput firstInput = (TextInput) ViewLookup.findChildView(view, 2131362785);
                                    if (firstInput != null) {
                                        missingId = 2131362788;
                                        TextInput secondInput = (TextInput) ViewLookup.findChildView(view, 2131362788);
                                        if (secondInput != null) {
                                            // The cast requires the root of the inflated layout to
                                            // be a FrameLayout.
                                            return (binding = new UserInfoBinding((FrameLayout) view, saveButton,
                                                    firstText, secondText, thirdText, firstInput, secondInput, 0))
                                                    .getRoot();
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

        binding.getRoot().requestLayout();

        // Values are written again on every resume, so anything typed into the two inputs is
        // replaced by the booth's stored values when the fragment resumes.
        binding.saveButton.setOnClickListener(new ScreenClickDispatcher(this, 27));
        binding.nameText.setValue(booth.getUser().getName());
        binding.mobileText.setValue(booth.getUser().getMobile());
        binding.nationalCodeText.setValue(booth.getUser().getNationalCode());
        binding.cardNumberInput.setTextAndNotify(booth.getUser().getCardNumber());
        binding.shabaNumberInput.setTextAndNotify(booth.getUser().getShabaNumber());

        // Once the auth level is set, both inputs are disabled and their labels show the verified
        // state instead.
        if (booth.getUser().isSetAuthLevel()) {
            binding.cardNumberInput.setEnabled(false);
            binding.shabaNumberInput.setEnabled(false);

            binding.cardNumberInput.getLayout()
                            .setText("شماره کارت: (تائید شده)");

            binding.shabaNumberInput.getLayout()
                            .setText("شماره شبا: (تائید شده)");
        }
    }

}
