/*
 * Shows the wallet charge form. It inflates the layout, checks eight required views in order and
 * binds them, then routes taps on the submit button to a ScreenClickDispatcher built with this
 * activity and an int. It then asks the app's message helper for the site message keyed
 * app_charge_wallet, with a WalletChargeCallback holding this activity to receive it. The binding
 * keeps the price input and two text views for later use.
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

import unnamed.BaseActivity;
import unnamed.ChargeWalletBinding;
import unnamed.ScreenClickDispatcher;
import unnamed.WalletChargeCallback;
import unnamed.ViewFinder;

public class ChargeWalletActivity extends BaseActivity {
    public static final int requestCode = 0;
    /**
     * Holds the found views; it is null until bindViews succeeds.
     */
    public ChargeWalletBinding binding;

    @Override
    public final void bindViews() {
        // The root is cast to RelativeLayout when the binding is made, so the layout's root must
        // be one.
        View view = getLayoutInflater().inflate(R.layout.activity_charge_wallet, null, false);
        // id holds the view being looked up, so a missing one can be reported by name
        int id = R.id.appBarLayout;
        // Each lookup runs only if the one before succeeded, with id updated first; priceInput is
        // checked last, so its absence leaves id naming priceInput.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.submitButton;
            ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.submitButton);
            if (progressButton != null) {
                id = R.id.formLayout;
                LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                if (firstLayout != null) {
                    id = R.id.contentLayout;
                    LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                    if (secondLayout != null) {
                        id = R.id.noticeText;
                        TextView firstText = (TextView) ViewFinder.findChildViewById(view, R.id.noticeText);
                        if (firstText != null) {
                            id = R.id.noteText;
                            TextView secondText = (TextView) ViewFinder.findChildViewById(view, R.id.noteText);
                            if (secondText != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.priceInput;
                                    TextInput textInput = (TextInput) ViewFinder.findChildViewById(view, R.id.priceInput);
                                    if (textInput != null) {
                                        // The binding and the content view are set in one step
                                        // before the button is wired, so the button listener is
                                        // attached to a view already on screen.
                                        setContentView((this.binding = new ChargeWalletBinding((RelativeLayout) view,
                                                appBarLayout, progressButton, firstLayout, secondLayout, firstText,
                                                secondText, toolbar, textInput, 2)).getRoot());
                                        ((ProgressButton) this.binding.button).setOnClickListener(new ScreenClickDispatcher(this, 15));
                                        // Requested only after the binding is set and the button
                                        // wired; both this activity and the callback are handed to
                                        // the helper.
                                        MyApp.getMessageHelper().loadSiteMessage(this, "app_charge_wallet",
                                                new WalletChargeCallback(this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; id names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Adds no behaviour of its own beyond the base class's onCreate.
        super.onCreate(savedInstanceState);
    }
}
