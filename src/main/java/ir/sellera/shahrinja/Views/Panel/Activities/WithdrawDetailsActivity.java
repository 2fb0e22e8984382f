/*
 * Read-only details screen for one Withdraw passed in the "withdraw" extra. bindViews looks up
 * each required text view and the toolbar, and throws with the resource name of the first one
 * missing. It then wraps them in the binding and, when the withdraw is present, writes its id,
 * dates, type, status, tracking number, description and price into them. UiMappings turns the type
 * and status into labels and also picks the status text appearance and background. PriceFormatter
 * writes the formatted price into its view.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Withdraw;

import unnamed.BaseActivity;
import unnamed.BoothRegisterBinding;
import unnamed.ScreenClickDispatcher;
import unnamed.PriceFormatter;
import unnamed.UiMappings;
import unnamed.ViewFinder;

public class WithdrawDetailsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public BoothRegisterBinding binding;

    public Withdraw withdraw;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void bindViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_withdraw_details, null, false);
        // id follows the current lookup, so the exception at the end names the first missing view.
        int id = R.id.coordinator;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
        if (coordinatorLayout != null) {
            // The inflated root itself is the DrawerLayout. It fills two argument positions of the
            // binding constructor and also becomes the content view.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            id = R.id.registerDateView;
            TextView registerDateView = (TextView) ViewFinder.findChildViewById(view, R.id.registerDateView);
            if (registerDateView != null) {
                id = R.id.typeView;
                TextView typeView = (TextView) ViewFinder.findChildViewById(view, R.id.typeView);
                if (typeView != null) {
                    id = R.id.withdrawPayDateView;
                    TextView payDateView = (TextView) ViewFinder.findChildViewById(view, R.id.withdrawPayDateView);
                    if (payDateView != null) {
                        id = R.id.descriptionView;
                        TextView descriptionView = (TextView) ViewFinder.findChildViewById(view, R.id.descriptionView);
                        if (descriptionView != null) {
                            id = R.id.withdrawIdView;
                            TextView idView = (TextView) ViewFinder.findChildViewById(view, R.id.withdrawIdView);
                            if (idView != null) {
                                id = R.id.withdrawPriceView;
                                TextView priceView = (TextView) ViewFinder.findChildViewById(view, R.id.withdrawPriceView);
                                if (priceView != null) {
                                    id = R.id.withdrawStatusView;
                                    TextView statusView = (TextView) ViewFinder.findChildViewById(view, R.id.withdrawStatusView);
                                    if (statusView != null) {
                                        id = R.id.trackingNumberView;
                                        TextView trackingNumberView = (TextView) ViewFinder.findChildViewById(view, R.id.trackingNumberView);
                                        if (trackingNumberView != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                // Arguments are positional. The binding fields
                                                // registerDate, type, payDate, description, id,
                                                // price, status and trackingNumber take the views
                                                // found above in that order, so swapping arguments
                                                // would put values in the wrong field.
                                                binding = new BoothRegisterBinding(drawerLayout, coordinatorLayout, drawerLayout,
                                                        registerDateView, typeView, payDateView, descriptionView, idView,
                                                        priceView, statusView, trackingNumberView, toolbar, 3);
                                                setContentView((DrawerLayout) binding.root);

                                                withdraw = (Withdraw) MyApp.getUtils().getExtra(this, "withdraw");

                                                // With no withdraw extra, every field keeps the text
                                                // from the layout and only the toolbar listener is
                                                // set. Otherwise pay date, tracking number and
                                                // description are given "-" as their fallback, and
                                                // the status drives three separate lookups: label,
                                                // appearance and background.
                                                if (withdraw != null) {
                                                    ((TextView) binding.id).setValueNumber(withdraw.getId());
                                                    ((TextView) binding.payDate).setValueOrFallback(withdraw.getPayDate(), "-");
                                                    ((TextView) binding.registerDate).setValue(withdraw.getRegisterDate());
                                                    ((TextView) binding.type).setValue(UiMappings.getTypeLabel(withdraw.getType()));
                                                    ((TextView) binding.status).setValue(UiMappings.getStatusLabel(withdraw.getStatus()));
                                                    ((TextView) binding.status).setValueAppearance(UiMappings.getButtonStyle(withdraw.getStatus()));
                                                    ((TextView) binding.status).setBackgroundRes(UiMappings.getIconResource(withdraw.getStatus()));
                                                    ((TextView) binding.trackingNumber).setValueOrFallback(withdraw.getTrackingNumber(), "-");
                                                    ((TextView) binding.description).setValueOrFallback(withdraw.getDescription(), "-");
                                                    // The formatter receives the target view and an
                                                    // empty third argument, and writes the price into
                                                    // that view.
                                                    PriceFormatter.formatPrice(MyApp.getUtils(), withdraw.getPrice(), "", (TextView) binding.price);
                                                }

                                                ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new ScreenClickDispatcher(this, 24));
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
        // Reached only when a lookup returned null. id then holds that view's resource id, e.g.
        // R.id.withdrawStatusView if the status view is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds nothing to the superclass; this screen's setup lives in bindViews.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
