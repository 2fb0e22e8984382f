package ir.sellera.shahrinja.Views.Panel.Activities;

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

import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.MapTransformHolder;
import unnamed.RequestClickListener;
import unnamed.ViewFinder;
import unnamed.WithdrawCallback;

/**
 * Withdrawal request screen. The balance is requested as soon as the views are bound.
 */
public class WithdrawRequestActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public MapTransformHolder binding;
    /**
     * Starts as an empty User rather than null.
     */
    public User user = new User();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void bindViews() {
        View view = getLayoutInflater().inflate(2131558509, null, false);
        // id is moved forward before each lookup, so the exception below names the first missing
        // view.
        int id = 2131361893;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, 2131361893);
        if (appBarLayout != null) {
            id = 2131361949;
            ProgressButton submitButton = (ProgressButton) ViewFinder.findChildViewById(view, 2131361949);
            if (submitButton != null) {
                id = 2131362250;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362250);
                if (contentLayout != null) {
                    id = 2131362263;
                    LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362263);
                    if (footerLayout != null) {
                        id = 2131362285;
                        TextView firstTextView = (TextView) ViewFinder.findChildViewById(view, 2131362285);
                        if (firstTextView != null) {
                            id = 2131362287;
                            TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, 2131362287);
                            if (secondTextView != null) {
                                id = 2131362301;
                                TextView linkView = (TextView) ViewFinder.findChildViewById(view, 2131362301);
                                if (linkView != null) {
                                    id = 2131362379;
                                    TextView fourthTextView = (TextView) ViewFinder.findChildViewById(view, 2131362379);
                                    if (fourthTextView != null) {
                                        id = 2131362773;
                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131362773);
                                        if (toolbar != null) {
                                            id = 2131362844;
                                            TextInput amountInput = (TextInput) ViewFinder.findChildViewById(view, 2131362844);
                                            if (amountInput != null) {
                                                // The trailing 4 is passed as given. The same holder
                                                // class takes other values elsewhere.
                                                binding = new MapTransformHolder((RelativeLayout) view, appBarLayout, submitButton,
                                                        contentLayout, footerLayout, firstTextView, secondTextView, linkView,
                                                        fourthTextView, toolbar, amountInput, 4);
                                                setContentView(binding.getRelativeLayout());

                                                ((TextView) binding.linkView).setOnClickListener(new RequestClickListener(this, 0));

                                                ((ProgressButton) binding.submitButton).setOnClickListener(new RequestClickListener(this, 1));

                                                ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new RequestClickListener(this, 2));
                                                // Called last, so the toolbar and listeners are in
                                                // place before any result arrives.
                                                loadBalance();
                                                return;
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows toolbar progress, then observes the request with this activity as owner.
     * WithdrawCallback 0 and 1 receive the outcome.
     */
    public final void loadBalance() {
        ((Toolbar) binding.toolbar).setProgressVisible(true);
        ((ApiClientPools) MyApp.getInstance().apiClientPools).api.observe(this,
                new WithdrawCallback(this, 0),
                new WithdrawCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }
}
