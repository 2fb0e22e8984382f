/*
 * Withdraw request form. bindViews resolves the app bar, submit button, two layouts, four text
 * views, toolbar and amount input, throwing with the resource name of the first one missing. It
 * then builds the binding, attaches click listeners to the link text, the submit button and the
 * toolbar action icon, and finally calls loadBalance. loadBalance turns on toolbar progress and
 * passes this activity, plus two WithdrawCallback instances, to the API's observe call.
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

import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.MapTransformHolder;
import unnamed.RequestClickListener;
import unnamed.ViewFinder;
import unnamed.WithdrawCallback;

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
        View view = getLayoutInflater().inflate(R.layout.activity_withdraw_request, null, false);
        // id tracks the current lookup, so the exception at the end names the first view that was
        // not found.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.submitButton;
            ProgressButton submitButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.submitButton);
            if (submitButton != null) {
                id = R.id.formLayout;
                // The names cross here: the local contentLayout holds R.id.formLayout and
                // footerLayout holds R.id.contentLayout, and the binding receives them in that
                // order.
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                if (contentLayout != null) {
                    id = R.id.contentLayout;
                    LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                    if (footerLayout != null) {
                        id = R.id.ownerNameText;
                        TextView firstTextView = (TextView) ViewFinder.findChildViewById(view, R.id.ownerNameText);
                        if (firstTextView != null) {
                            id = R.id.withdrawInfoText;
                            TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, R.id.withdrawInfoText);
                            if (secondTextView != null) {
                                id = R.id.linkView;
                                TextView linkView = (TextView) ViewFinder.findChildViewById(view, R.id.linkView);
                                if (linkView != null) {
                                    id = R.id.noticeText;
                                    TextView fourthTextView = (TextView) ViewFinder.findChildViewById(view, R.id.noticeText);
                                    if (fourthTextView != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            id = R.id.priceInput;
                                            TextInput amountInput = (TextInput) ViewFinder.findChildViewById(view, R.id.priceInput);
                                            if (amountInput != null) {
                                                // Arguments are positional and must match
                                                // MapTransformHolder's parameters. Unlike the
                                                // product screen, the app bar is kept in the binding
                                                // here.
                                                binding = new MapTransformHolder((RelativeLayout) view, appBarLayout, submitButton,
                                                        contentLayout, footerLayout, firstTextView, secondTextView, linkView,
                                                        fourthTextView, toolbar, amountInput, 4);
                                                setContentView(binding.getRelativeLayout());

                                                ((TextView) binding.linkView).setOnClickListener(new RequestClickListener(this, 0));

                                                ((ProgressButton) binding.submitButton).setOnClickListener(new RequestClickListener(this, 1));

                                                ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new RequestClickListener(this, 2));
                                                // Runs last, after every listener is attached, so
                                                // the balance request starts only on a fully wired
                                                // screen.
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
     * Shows toolbar progress before the request. This method never hides it again; callback
     * instances 0 and 1 go with the observe call.
     */
    public final void loadBalance() {
        ((Toolbar) binding.toolbar).setProgressVisible(true);
        ((ApiClientPools) MyApp.getInstance().apiClientPools).api.observe(this,
                new WithdrawCallback(this, 0),
                new WithdrawCallback(this, 1));
    }

    /**
     * Only delegates to the superclass; layout setup happens in bindViews.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }
}
