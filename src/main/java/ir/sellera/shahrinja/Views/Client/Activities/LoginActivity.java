/*
 * Shows the login form. onCreate binds the submit button, register and help texts, code layout and
 * mobile input. It prefills the mobile number when a "user" extra is passed, requests the
 * messaging token and wires the three clickable views.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.firebase.messaging.FirebaseMessaging;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Models.User;

import unnamed.SimpleBaseActivity;
import unnamed.DisplayLocationBinding;
import unnamed.LoginClickListener;
import unnamed.TokenSuccessListener;
import unnamed.ViewFinder;

public class LoginActivity extends SimpleBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public DisplayLocationBinding binding;
    /**
     * An empty User by default, replaced when the intent carries a "user" extra.
     */
    public User user = new User();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);

        // Every view is required; a missing one is reported by its resource name.
        int id;
        // `id` is assigned before each lookup, so after a break it names the first missing view
        // for the throw below.
        missingId: {
            id = R.id.loginSubmitButton;
            ProgressButton submitButton = (ProgressButton) ViewFinder.findChildViewById(root, id);
            if (submitButton == null) break missingId;
            id = R.id.registerText;
            TextView registerText = (TextView) ViewFinder.findChildViewById(root, id);
            if (registerText == null) break missingId;
            id = R.id.helpText;
            TextView helpText = (TextView) ViewFinder.findChildViewById(root, id);
            if (helpText == null) break missingId;
            id = R.id.codeLayout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (linearLayout == null) break missingId;
            id = R.id.mobileInput;
            TextInput mobileInput = (TextInput) ViewFinder.findChildViewById(root, id);
            if (mobileInput == null) break missingId;

            // The root is cast, so the layout's top-level view must be a NestedScrollView.
            NestedScrollView scrollView = (NestedScrollView) root;
            binding = new DisplayLocationBinding(scrollView, submitButton, registerText, helpText, linearLayout,
                    mobileInput, 4);
            setContentView(scrollView);

            // The extra is cast to User and its mobile is read at once. setTextAndNotify then
            // fills the input with it.
            if (getIntent().hasExtra("user")) {
                user = (User) getIntent().getSerializableExtra("user");
                ((TextInput)binding.mobileInput).setTextAndNotify(user.getMobile());
            }

            // The token arrives asynchronously at TokenSuccessListener, so it may come after the
            // click listeners below are set.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TokenSuccessListener(this));

            ((TextInput)binding.mobileInput).requestFocus();
            ((ProgressButton)binding.submitButton).setOnClickListener(new LoginClickListener(this, 0));
            ((TextView)binding.registerText).setOnClickListener(new LoginClickListener(this, 1));
            ((TextView)binding.helpText).setOnClickListener(new LoginClickListener(this, 2));
            // Returning here skips the throw, which only a break reaches.
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
