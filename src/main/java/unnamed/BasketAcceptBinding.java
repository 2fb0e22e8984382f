/*
 * Holds the views of the basket confirmation layout as fields that BasketAcceptClicks and the
 * screen read. Several views are reachable under two names: the first ProgressButton is both
 * payButton and submitButton, the SelectDialogBox is both deliveryBox and shippingSelect, and the
 * TextInput is both addressField and addressInput. Changing a view through either name changes the
 * same view.
 */
package unnamed;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the order confirmation screen of one booth's basket.
 */
public final class BasketAcceptBinding {
    private final DrawerLayout layoutRoot;
    public TextView actionView;
    public TextInput addressField;
    public TextInput addressInput;
    public TextView countView;
    public SelectDialogBox deliveryBox;
    public ProgressButton loginButton;
    public ImageView logo;
    public ProgressButton payButton;
    public SelectDialogBox shippingSelect;
    public ProgressButton submitButton;
    public TextView timeView;
    public TextView titleView;
    public Toolbar toolbar;
    public TextView totalPriceText;

    /**
     * The views of basket confirmation screen.
     */
    public BasketAcceptBinding(DrawerLayout root, ProgressButton view1, ProgressButton view2, TextView view3, CoordinatorLayout view4, ImageView view5, TextView view6, TextView view7, TextView view8, TextView view9, SelectDialogBox view10, Toolbar view11, TextInput view12) {
        this.layoutRoot = root;
        // Same object as submitButton; BasketAcceptClicks shows its loading state on pay.
        this.payButton = view1;
        this.submitButton = view1;
        this.loginButton = view2;
        this.actionView = view3;
        this.logo = view5;
        this.titleView = view6;
        this.countView = view7;
        this.timeView = view8;
        this.totalPriceText = view9;
        // The box the user taps to pick a shipping way, stored under both names.
        this.deliveryBox = view10;
        this.shippingSelect = view10;
        this.toolbar = view11;
        // BasketAcceptClicks reads the order address from this input through addressInput.
        this.addressField = view12;
        this.addressInput = view12;
    }

    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
