/*
 * Shows the checkout screen for one booth's basket, passed in the intent as a BasketItem. onCreate
 * resolves each required view into a binding and reads the current user and the basket item. It
 * registers a result launcher with a PickerContract, then fills in the booth logo, title, product
 * count, sender time and the user's address. The pay button is shown to logged-in users and the
 * login button to everyone else. BasketAcceptClicks and BasketAcceptCallbacks instances handle the
 * clicks, the picker result and text changes in the delivery box.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketItem;
import ir.sellera.shahrinja.Models.User;

import unnamed.ActivityLauncher;
import unnamed.SimpleBaseActivity;
import unnamed.BasketAcceptBinding;
import unnamed.BasketAcceptCallbacks;
import unnamed.BasketAcceptClicks;
import unnamed.PickerContract;
import unnamed.ViewLookup;

public class BasketAcceptActivity extends SimpleBaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Snapshot of the session user taken in onCreate; its address prefills the address input.
     */
    public User user;
    public BasketAcceptBinding binding;
    /**
     * Registered during onCreate, before the click listeners are attached.
     */
    public ActivityLauncher launcher;
    public BasketItem basketItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_basket_accept, null, false);
        // Views are looked up one by one; the id of the first missing one is reported
        int missingId;
        missingView:
        {
            // missingId is set before each lookup, so the throw after the block names the view
            // that was null.
            missingId = R.id.payButton;
            ProgressButton payButton = (ProgressButton) ViewLookup.findChildViewById(root, R.id.payButton);
            if (payButton == null) break missingView;
            missingId = R.id.loginButton;
            ProgressButton loginButton = (ProgressButton) ViewLookup.findChildViewById(root, R.id.loginButton);
            if (loginButton == null) break missingView;
            missingId = R.id.actionView;
            TextView actionView = (TextView) ViewLookup.findChildViewById(root, R.id.actionView);
            if (actionView == null) break missingView;
            missingId = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewLookup.findChildViewById(root, R.id.coordinator);
            if (coordinator == null) break missingView;
            // The root is cast, so a layout whose root is not a DrawerLayout fails here with
            // ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.logoImage;
            ImageView logo = (ImageView) ViewLookup.findChildViewById(root, R.id.logoImage);
            if (logo == null) break missingView;
            missingId = R.id.titleText;
            TextView firstText = (TextView) ViewLookup.findChildViewById(root, R.id.titleText);
            if (firstText == null) break missingView;
            missingId = R.id.basketCountText;
            TextView secondText = (TextView) ViewLookup.findChildViewById(root, R.id.basketCountText);
            if (secondText == null) break missingView;
            missingId = R.id.deliveryTimeText;
            TextView thirdText = (TextView) ViewLookup.findChildViewById(root, R.id.deliveryTimeText);
            if (thirdText == null) break missingView;
            missingId = R.id.basketTotalText;
            TextView fourthText = (TextView) ViewLookup.findChildViewById(root, R.id.basketTotalText);
            if (fourthText == null) break missingView;
            missingId = R.id.deliveryBox;
            SelectDialogBox deliveryBox = (SelectDialogBox) ViewLookup.findChildViewById(root, R.id.deliveryBox);
            if (deliveryBox == null) break missingView;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) break missingView;
            missingId = R.id.addressInput;
            TextInput input = (TextInput) ViewLookup.findChildViewById(root, R.id.addressInput);
            if (input == null) break missingView;

            binding = new BasketAcceptBinding(drawerLayout, payButton, loginButton, actionView, coordinator, logo,
                    firstText, secondText, thirdText, fourthText, deliveryBox, toolbar, input);
            setContentView(binding.getRoot());

            user = MyApp.getUserSessionManager(this).getCurrentUser();
            // The basket item must be present; its booth and product list are dereferenced below
            // without a null check.
            basketItem = (BasketItem) MyApp.getMessageHelper().getExtra(this, "basketItem");

            // The result of registerLauncher is cast to ActivityLauncher, and
            // BasketAcceptCallbacks receives the picker result.
            launcher = (ActivityLauncher) registerLauncher(new PickerContract(),new BasketAcceptCallbacks(this));

            // The logo is loaded together with its last-modified value. The count text is the
            // product list size followed by a fixed suffix, so a basket of 3 products shows "3
            // کالا".
            MyApp.getMessageHelper().loadImage(this, basketItem.getBooth().getLogo(), basketItem.getBooth().getLogoLastModified(), (ImageView) binding.logo);
            ((TextView) binding.titleView).setValue(basketItem.getBooth().getTitle());
            ((TextView) binding.countView).setValue(basketItem.getProductList().size() + " کالا");
            ((TextView) binding.timeView).setValue(basketItem.getBooth().getSenderTime());
            // Uses the address of the user captured above.
            binding.addressInput.setTextAndNotify(user.getAddress());

            // Login state is read from the session again here rather than from the user field, and
            // exactly one of the pay and login buttons ends up visible. The delivery box below
            // gets both a click listener and a text-change callback.
            if(MyApp.getUserSessionManager(this).getCurrentUser().isLogin()) {
                ((ProgressButton) binding.payButton).setVisibility(View.VISIBLE);
                ((ProgressButton) binding.loginButton).setVisibility(View.GONE);
            } else {
                ((ProgressButton) binding.payButton).setVisibility(View.GONE);
                ((ProgressButton) binding.loginButton).setVisibility(View.VISIBLE);
            }

            ((ProgressButton) binding.loginButton).setOnClickListener(new BasketAcceptClicks(this, 0));
            ((SelectDialogBox) binding.deliveryBox).setOnClickListener(new BasketAcceptClicks(this, 1));
            ((SelectDialogBox) binding.deliveryBox).setOnTextChange(new BasketAcceptCallbacks(this));
            ((TextView) binding.actionView).setOnClickListener(new BasketAcceptClicks(this, 2));
            ((ProgressButton) binding.payButton).setOnClickListener(new BasketAcceptClicks(this, 3));
            // Returning keeps a fully bound screen from reaching the missing-view throw.
            return;
        }
        // Reached only through a break in the lookup block.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
