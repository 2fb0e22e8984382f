/*
 * Dialog that shows a products filter as a set of switches, with a title and confirm and close
 * controls. onCreateView inflates the layout, finds each required child by hand and copies the
 * current filter flags into the switches. It then wires confirm and close to FilterClickListener
 * codes 0 and 1. The filter field must be set before the view is created, or reading it throws a
 * NullPointerException. onStart makes the dialog window resize for the soft keyboard.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SwitchView;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Models.ProductsFilter;

public class ProductsFilterDialog extends BaseDialogFragment{

    /**
     * This field is read in onCreateView but never assigned in this class, so whoever shows the
     * dialog has to set it first.
     */
    public ProductsFilter filter;
    /**
     * Assigned only after every required child view has been found; until then it stays null.
     */
    public DialogBinding binding;
    public static final int INITIAL_STATE = 0;
    public FilterController controller;

    @Override
    public final int getTheme() {
        return R.style.AppDialogTheme;
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container supplies only layout parameters and the dialog
        // fragment attaches the returned view itself.
        View v = inflater.inflate(R.layout.dialog_products_filter, container, false);
        // Each required child is looked up in turn; missingId holds the one being checked
        int missingId = R.id.confirmButton;
        ProgressButton confirmButton = (ProgressButton) ViewBindingUtils.findChildViewById(v, R.id.confirmButton);
        if (confirmButton != null) {
            missingId = R.id.closeImage;
            ImageView closeIcon = (ImageView) ViewBindingUtils.findChildViewById(v, R.id.closeImage);
            if (closeIcon != null) {
                missingId = R.id.titleView;
                TextView titleView = (TextView) ViewBindingUtils.findChildViewById(v, R.id.titleView);
                if (titleView != null) {
                    missingId = R.id.bestDiscountSwitch;
                    SwitchView bestDiscountSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, R.id.bestDiscountSwitch);
                    if (bestDiscountSwitch != null) {
                        missingId = R.id.bestScoreSwitch;
                        SwitchView bestScoreSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, R.id.bestScoreSwitch);
                        if (bestScoreSwitch != null) {
                            missingId = R.id.bestSellingSwitch;
                            SwitchView bestSellingSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, R.id.bestSellingSwitch);
                            if (bestSellingSwitch != null) {
                                missingId = R.id.bestVisitedSwitch;
                                SwitchView bestVisitedSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, R.id.bestVisitedSwitch);
                                if (bestVisitedSwitch != null) {
                                    missingId = R.id.onlyAvailableSwitch;
                                    SwitchView onlyAvailableSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, R.id.onlyAvailableSwitch);
                                    if (onlyAvailableSwitch != null) {
                                        // The root view is cast to LinearLayout here, so the
                                        // layout's root must be one.
                                        binding = new DialogBinding((LinearLayout) v, confirmButton, closeIcon, titleView,
                                                bestDiscountSwitch, bestScoreSwitch, bestSellingSwitch, bestVisitedSwitch,
                                                onlyAvailableSwitch, 9);
                                        // The title text is the tag the dialog fragment was shown
                                        // with.
                                        titleView.setValue(getTag());
                                        ((ImageView) binding.closeIcon).setOnClickListener(new FilterClickListener(this, 1));
                                        ((SwitchView) binding.bestDiscountSwitch).setValue(filter.isBestDiscount());
                                        ((SwitchView) binding.bestVisitedSwitch).setValue(filter.isBestVisited());
                                        ((SwitchView) binding.bestSellingSwitch).setValue(filter.isBestSelling());
                                        ((SwitchView) binding.bestScoreSwitch).setValue(filter.isBestScore());
                                        ((SwitchView) binding.onlyAvailableSwitch).setValue(filter.isOnlyAvailable());
                                        ((ProgressButton) binding.confirmButton).setOnClickListener(new FilterClickListener(this, 0));
                                        // Returning the binding's root keeps the view that was
                                        // bound and the view handed to the fragment the same.
                                        return binding.getLinearLayout();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, and missingId then names the first child that was
        // missing. For example, if the confirm button and close image are found but the title view
        // is not, missingId is R.id.titleView and the message carries that resource name.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after super.onStart. With ADJUST_RESIZE the window shrinks when the keyboard opens
        // instead of letting the keyboard cover the content.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }
}
