/*
 * Shows the user's referral screen. initViews binds the layout, hides the action button and the
 * status text, puts the toolbar into its loading state and asks the client held in MyApp's
 * apiClientPools for the referral info. The two ReferralCallback instances, codes 0 and 1, receive
 * the outcome of that request and are the only code here that can change the screen afterwards.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;

import unnamed.AdvertisesBinding;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.ReferralCallback;
import unnamed.ViewFinder;

public class ReferralActivity extends BaseActivity {
    public AdvertisesBinding binding;

    public static final int DEFAULT_STATE=0;

    public User user;

    @Override
    public final void initViews() {
        // Inflate the layout and bind its views; the first missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_referral, null, false);
        AdvertisesBinding inflated = null;
        int id = R.id.appBarLayout;
        // Unlike the product screens, this screen keeps the app bar in its binding.
        AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.submitButton;
            ProgressButton actionButton = (ProgressButton) ViewFinder.findChildViewById(view, id);
            if (actionButton != null) {
                id = R.id.formLayout;
                LinearLayout formContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
                if (formContainer != null) {
                    id = R.id.contentLayout;
                    LinearLayout detailsContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
                    if (detailsContainer != null) {
                        id = R.id.dialogMessageText;
                        TextView firstText = (TextView) ViewFinder.findChildViewById(view, id);
                        if (firstText != null) {
                            id = R.id.referralText;
                            TextView secondText = (TextView) ViewFinder.findChildViewById(view, id);
                            if (secondText != null) {
                                id = R.id.noticeText;
                                TextView thirdText = (TextView) ViewFinder.findChildViewById(view, id);
                                if (thirdText != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = R.id.referralCodeInput;
                                        TextInput textInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                        if (textInput != null) {
                                            // The root must be a RelativeLayout for this cast.
                                            inflated = new AdvertisesBinding((RelativeLayout) view, appBar,
                                                    actionButton, formContainer, detailsContainer, firstText,
                                                    secondText, thirdText, toolbar, textInput);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the failing lookup, since each step sets it before searching.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding=inflated;
        setContentView(binding.getRoot());
        ((ProgressButton) binding.actionButton).setVisibility(View.GONE);
        ((TextView) binding.statusText).setVisibility(View.GONE);
        ((Toolbar) binding.toolbar).setLoading(true);

        ((ApiClientPools)MyApp.getInstance().apiClientPools).client.fetchReferralInfo(this,new ReferralCallback(this, 0)
                                                ,new ReferralCallback(this, 1));
    }

    /**
     * Adds nothing to the base onCreate.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
