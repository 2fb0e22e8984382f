package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the wallet charge screen (ChargeWalletActivity, variant 2): the amount input and the pay
 * button.
 */
public final class ChargeWalletBinding {
    public final RelativeLayout root;
    public final AppBarLayout appBarLayout;
    public final ProgressButton payButton;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final Toolbar toolbar;
    public final TextInput priceInput;
    public final int variant;

    // The names below are the same views under the names other callers read.
    public final ProgressButton button;

    public ChargeWalletBinding(RelativeLayout root, AppBarLayout appBarLayout, ProgressButton payButton, LinearLayout firstLayout, LinearLayout secondLayout, TextView firstText, TextView secondText, Toolbar toolbar, TextInput priceInput, int variant) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.payButton = payButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.toolbar = toolbar;
        this.priceInput = priceInput;
        this.variant = variant;
        this.button = payButton;
    }

    /**
     * The root view of the bound layout.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
