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

import unnamed.BaseActivity;
import unnamed.ChargeWalletBinding;
import unnamed.ScreenClickDispatcher;
import unnamed.WalletChargeCallback;
import unnamed.ViewFinder;

/**
 * Wallet charge screen. Once the views are bound, it loads the site message keyed
 * "app_charge_wallet".
 */
public class ChargeWalletActivity extends BaseActivity {
    public static final int requestCode = 0;
    public ChargeWalletBinding binding;

    @Override
    public final void bindViews() {
        View view = getLayoutInflater().inflate(2131558449, null, false);
        // id holds the view being looked up, so a missing one can be reported by name
        int id = 2131361893;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, 2131361893);
        if (appBarLayout != null) {
            id = 2131361949;
            ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(view, 2131361949);
            if (progressButton != null) {
                id = 2131362250;
                LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362250);
                if (firstLayout != null) {
                    id = 2131362263;
                    LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362263);
                    if (secondLayout != null) {
                        id = 2131362379;
                        TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131362379);
                        if (firstText != null) {
                            id = 2131362380;
                            TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131362380);
                            if (secondText != null) {
                                id = 2131362773;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131362773);
                                if (toolbar != null) {
                                    id = 2131362844;
                                    TextInput textInput = (TextInput) ViewFinder.findChildViewById(view, 2131362844);
                                    if (textInput != null) {
                                        // The root must stay a RelativeLayout or this cast throws
                                        // ClassCastException.
                                        setContentView((this.binding = new ChargeWalletBinding((RelativeLayout) view,
                                                appBarLayout, progressButton, firstLayout, secondLayout, firstText,
                                                secondText, toolbar, textInput, 2)).getRoot());
                                        ((ProgressButton) this.binding.button).setOnClickListener(new ScreenClickDispatcher(this, 15));
                                        // Runs after setContentView, so the binding field is
                                        // already assigned when the message request starts.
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
        // Only reached when a lookup returned null; id names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
