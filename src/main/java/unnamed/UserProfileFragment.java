/*
 * Shows a user's profile for editing. onCreate reads the User from the user argument. onCreateView
 * binds the required views, registers two picker launchers and wires the two select boxes.
 * onResume refills every field from that User and attaches the photo and submit click handlers.
 * ProfileClickListener and ProfileResponseHandler receive this fragment plus an index that tells
 * them which view or launcher they serve, and skipAvatarLoad lets one resume leave the current
 * avatar image untouched.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.R;

public class UserProfileFragment extends Fragment {


       /**
        * When true, the next onResume keeps the displayed avatar instead of reloading it; onResume
        * clears the flag again, so it affects only one pass.
        */
       public boolean skipAvatarLoad = false;
       /**
        * Must be set before onResume, which dereferences it without a null check.
        */
       public User user;
       public ResultHolder pendingState = new ResultHolder(8, null);
       public static final int NO_ID = 0;
    public ProfileBinding binding;
    /**
     * Both launchers are created in onCreateView, so they are null until the view is first
     * created.
     */
    public ActivityLauncher pickFileLauncher;
    public ActivityLauncher pickImageLauncher;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // id tracks the last looked-up view ID, so the exception at the end names exactly the view
        // that was missing; the chain checks each required view in a fixed order.
        int id;
        id = R.id.btnName;
        ProgressButton btnName = (ProgressButton) ViewFinder.findChildViewById(rootView, id);
        if (btnName != null) {
            id = R.id.btnPhoto;
            ImageView btnPhoto = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (btnPhoto != null) {
                id = R.id.loading;
                Loading loading = (Loading) ViewFinder.findChildViewById(rootView, id);
                if (loading != null) {
                    id = R.id.profile;
                    ImageView profile = (ImageView) ViewFinder.findChildViewById(rootView, id);
                    if (profile != null) {
                        id = R.id.profileLay;
                        LinearLayout profileLay = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                        if (profileLay != null) {
                            id = R.id.progressLay;
                            RelativeLayout progressLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
                            if (progressLay != null) {
                                id = R.id.selectActiveChat;
                                SelectDialogBox selectActiveChat = (SelectDialogBox) ViewFinder.findChildViewById(rootView, id);
                                if (selectActiveChat != null) {
                                    id = R.id.selectVisibility;
                                    SelectDialogBox selectVisibility = (SelectDialogBox) ViewFinder.findChildViewById(rootView, id);
                                    if (selectVisibility != null) {
                                        id = R.id.txtEconomic;
                                        TextInput txtEconomic = (TextInput) ViewFinder.findChildViewById(rootView, id);
                                        if (txtEconomic != null) {
                                            id = R.id.txtEmail;
                                            TextInput txtEmail = (TextInput) ViewFinder.findChildViewById(rootView, id);
                                            if (txtEmail != null) {
                                                id = R.id.txtMobile;
                                                TextInput txtMobile = (TextInput) ViewFinder.findChildViewById(rootView, id);
                                                if (txtMobile != null) {
                                                    id = R.id.txtName;
                                                    TextInput txtName = (TextInput) ViewFinder.findChildViewById(rootView, id);
                                                    if (txtName != null) {
                                                        id = R.id.txtNationalCode;
                                                        TextInput txtNationalCode = (TextInput) ViewFinder.findChildViewById(rootView, id);
                                                        if (txtNationalCode != null) {
                                                            // The root is cast to FrameLayout, so the layout's
                                                            // root must be one; the bound views are later read
                                                            // back through binding fields cast to their concrete
                                                            // types.
                                                            binding =
                                                                    new ProfileBinding(
                                                                            (FrameLayout) rootView,
                                                                            btnName,
                                                                            btnPhoto,
                                                                            profile,
                                                                            profileLay,
                                                                            progressLay,
                                                                            selectActiveChat,
                                                                            selectVisibility,
                                                                            txtEconomic,
                                                                            txtEmail,
                                                                            txtMobile,
                                                                            txtName,
                                                                            txtNationalCode);
                                                            // registerForActivityResult must run before the
                                                            // fragment is started, and onCreateView precedes
                                                            // onStart, so registering here meets that rule. Both
                                                            // launchers use the same PickerContract and differ
                                                            // only in the handler index: 0 for pickImageLauncher
                                                            // and 1 for pickFileLauncher.
                                                            pickImageLauncher = new ActivityLauncher(registerForActivityResult(
                                                                    new PickerContract(), new ProfileResponseHandler(this, 0)));

                                                            pickFileLauncher = new ActivityLauncher(registerForActivityResult(
                                                                    new PickerContract(), new ProfileResponseHandler(this, 1)));

                                                            ((SelectDialogBox)binding.activeChatBox).setOnClickListener(new ProfileClickListener(this,0));
                                                            ((SelectDialogBox)binding.visibilityBox).setOnClickListener(new ProfileClickListener(this,1));
                                                            // Returns the same root that was inflated, now held
                                                            // by the binding.
                                                            return (FrameLayout) binding.root;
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
        // Resolves the ID of the first missing view to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // onResume needs user, so the arguments must carry a User under the key user.
          if(getArguments()!=null) {
           user = (User) getArguments().getSerializable("user");
          }
      }

      @Override
      public void onResume() {
		 // Each resume re-attaches the photo and submit click listeners (indices 2 and 3), shows
		 // the progress layout and reloads every field, so any edits not yet submitted are
		 // overwritten with the User's values.
		 super.onResume();
        ((FrameLayout) binding.root).requestLayout();
        ((ImageView) binding.photoButton).setOnClickListener(new ProfileClickListener(this,2));
        ((ProgressButton) binding.submitButton).setOnClickListener(new ProfileClickListener(this,3));
          ((RelativeLayout) binding.progressLayout).setVisibility(View.VISIBLE);

          // Passes the avatar and its last-modified value to the message helper, which draws into
          // the profile image view; this is skipped while skipAvatarLoad is set.
          if(!skipAvatarLoad) MyApp.getMessageHelper().loadImage(getContext(),user.getAvatar(), user.getAvatarLastModified(), (ImageView) binding.profileImage);
          ((TextInput)binding.nameInput).setTextAndNotify(user.getName());
          ((TextInput)binding.nationalCodeInput).setTextAndNotify(user.getNationalCode());
          ((TextInput)binding.emailInput).setTextAndNotify(user.getEmail());
          // Below, each select box receives both the raw value through setTempValue and its
          // ExpertStatusFormatter text through setValueAndNotify, for active chat and mobile
          // visibility alike; the two calls come in opposite order for the two boxes.
          binding.descriptionInput.setTextAndNotify(user.getDescription());
          ((TextInput)binding.economicCodeInput).setTextAndNotify(user.getEconomicCode());
          ((SelectDialogBox)binding.activeChatBox).setTempValue(user.getActiveChat());
          ((SelectDialogBox)binding.activeChatBox).setValueAndNotify(ExpertStatusFormatter.format(user.getActiveChat()));
          ((SelectDialogBox)binding.visibilityBox).setValueAndNotify(ExpertStatusFormatter.format(user.getDisplayMobile()));
          ((SelectDialogBox)binding.visibilityBox).setTempValue(user.getDisplayMobile());
          // When the user's auth level is set, name and national code become read-only and their
          // layout labels are replaced with fixed text. Nothing in this class re-enables them, so
          // they stay disabled on later resumes.
          if(user.isSetAuthLevel()){
              ((TextInput)binding.nameInput).setEnabled(false);
              ((TextInput)binding.nationalCodeInput).setEnabled(false);
              ((TextInput)binding.nameInput).getLayout().setText("\u0646\u0627\u0645: (\u062a\u0627\u0626\u06cc\u062f \u0634\u062f\u0647)");
              ((TextInput)binding.nationalCodeInput).getLayout().setText("\u06a9\u062f \u0645\u0644\u06cc: (\u062a\u0627\u0626\u06cc\u062f \u0634\u062f\u0647)");
          }
          // Cleared last, so a flagged resume skips the avatar reload only once.
          skipAvatarLoad =false;
	}
}
