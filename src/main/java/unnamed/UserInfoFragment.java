/*
 * Shows the booth owner's details and the card and shaba number inputs, read from the Booth passed
 * under the "booth" argument. onCreate reads the booth, and onCreateView inflates the layout and
 * checks that every required view exists, throwing with the first missing view's resource name.
 * onResume fills the texts, fills the two inputs once per created view and locks them when the
 * user's auth level is set.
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
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Models.Booth;

public class UserInfoFragment extends Fragment {

    /**
     * Filled in onCreate; onResume reads booth.getUser(), so the fragment needs a "booth"
     * argument.
     */
    public Booth booth;

    public UserInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    /**
     * Assigned in onCreateView only when every required view is found; onResume uses it without a
     * null check.
     */
    public UserInfoBinding binding;
    /**
     * The binding whose inputs already got the stored values, compared by identity in onResume.
     */
    private UserInfoBinding filledBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        // Looks up every child view; the first missing one is reported by its resource name
        int missingId = R.id.saveButton;
        // The loading view and both layouts are only checked to exist and are not passed to the
        // binding.
        ProgressButton saveButton = (ProgressButton) ViewLookup.findChildView(view, R.id.saveButton);
        if (saveButton != null) {
            missingId = R.id.loading;
            if ((Loading) ViewLookup.findChildView(view, R.id.loading) != null) {
                missingId = R.id.formLayout;
                if ((LinearLayout) ViewLookup.findChildView(view, R.id.formLayout) != null) {
                    missingId = R.id.contentLayout;
                    if ((LinearLayout) ViewLookup.findChildView(view, R.id.contentLayout) != null) {
                        missingId = R.id.ownerMobileText;
                        TextView firstText = (TextView) ViewLookup.findChildView(view, R.id.ownerMobileText);
                        if (firstText != null) {
                            missingId = R.id.ownerNameText;
                            TextView secondText = (TextView) ViewLookup.findChildView(view, R.id.ownerNameText);
                            if (secondText != null) {
                                missingId = R.id.nationalCodeText;
                                TextView thirdText = (TextView) ViewLookup.findChildView(view, R.id.nationalCodeText);
                                if (thirdText != null) {
                                    missingId = R.id.cardNumberInput;
                                    TextInput firstInput = (TextInput) ViewLookup.findChildView(view, R.id.cardNumberInput);
                                    if (firstInput != null) {
                                        missingId = R.id.shabaNumberInput;
                                        TextInput secondInput = (TextInput) ViewLookup.findChildView(view, R.id.shabaNumberInput);
                                        if (secondInput != null) {
                                            // The inflated root is cast to FrameLayout, and the
                                            // new binding is kept in the field before its root is
                                            // returned.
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
        // Reached only after a failed lookup, with missingId naming that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.getRoot().requestLayout();

        // The two inputs show the booth's stored values on the first resume of each created view,
        // so what was typed stays when the fragment resumes.
        binding.saveButton.setOnClickListener(new ScreenClickDispatcher(this, 27));
        // The three texts are reset on every resume, unlike the inputs, and the save listener set
        // just above is also replaced each time.
        binding.nameText.setValue(booth.getUser().getName());
        binding.mobileText.setValue(booth.getUser().getMobile());
        binding.nationalCodeText.setValue(booth.getUser().getNationalCode());
        if (filledBinding != binding) {
            filledBinding = binding;
            binding.cardNumberInput.setTextAndNotify(booth.getUser().getCardNumber());
            binding.shabaNumberInput.setTextAndNotify(booth.getUser().getShabaNumber());
        }

        // Checked on every resume; both inputs are then disabled and their labels marked as
        // confirmed, and nothing here enables them again for a user without the level.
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
