package unnamed;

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

/**
 * Shows the current filter as switches. Set filter before the view is created, because
 * onCreateView reads it without a null check.
 */
public class ProductsFilterDialog extends BaseDialogFragment{

    public ProductsFilter filter;
    public DialogBinding binding;
    public static final int INITIAL_STATE = 0;
    public FilterController controller;

    @Override
    public final int getTheme() {
        return 2132017453;
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container. Its root must be a
        // LinearLayout for the binding cast below to succeed.
        View v = inflater.inflate(2131558630, container, false);
        // Each required child is looked up in turn; missingId holds the one being checked
        int missingId = 2131361952;
        ProgressButton confirmButton = (ProgressButton) ViewBindingUtils.findChildViewById(v, 2131361952);
        if (confirmButton != null) {
            missingId = 2131362194;
            ImageView closeIcon = (ImageView) ViewBindingUtils.findChildViewById(v, 2131362194);
            if (closeIcon != null) {
                missingId = 2131362391;
                TextView titleView = (TextView) ViewBindingUtils.findChildViewById(v, 2131362391);
                if (titleView != null) {
                    missingId = 2131362722;
                    SwitchView bestDiscountSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, 2131362722);
                    if (bestDiscountSwitch != null) {
                        missingId = 2131362723;
                        SwitchView bestScoreSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, 2131362723);
                        if (bestScoreSwitch != null) {
                            missingId = 2131362724;
                            SwitchView bestSellingSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, 2131362724);
                            if (bestSellingSwitch != null) {
                                missingId = 2131362725;
                                SwitchView bestVisitedSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, 2131362725);
                                if (bestVisitedSwitch != null) {
                                    missingId = 2131362727;
                                    SwitchView onlyAvailableSwitch = (SwitchView) ViewBindingUtils.findChildViewById(v, 2131362727);
                                    if (onlyAvailableSwitch != null) {
                                        // The binding is built only after every child is found.
                                        // Any null falls through to the exception below.
                                        binding = new DialogBinding((LinearLayout) v, confirmButton, closeIcon, titleView,
                                                bestDiscountSwitch, bestScoreSwitch, bestSellingSwitch, bestVisitedSwitch,
                                                onlyAvailableSwitch, 9);
                                        // The title text is the fragment tag passed when the
                                        // dialog is shown.
                                        titleView.setValue(getTag());
                                        ((ImageView) binding.closeIcon).setOnClickListener(new FilterClickListener(this, 1));
                                        ((SwitchView) binding.bestDiscountSwitch).setValue(filter.isBestDiscount());
                                        ((SwitchView) binding.bestVisitedSwitch).setValue(filter.isBestVisited());
                                        ((SwitchView) binding.bestSellingSwitch).setValue(filter.isBestSelling());
                                        ((SwitchView) binding.bestScoreSwitch).setValue(filter.isBestScore());
                                        ((SwitchView) binding.onlyAvailableSwitch).setValue(filter.isOnlyAvailable());
                                        ((ProgressButton) binding.confirmButton).setOnClickListener(new FilterClickListener(this, 0));
                                        // The switches show the filter values as they were at
                                        // creation. The click listeners use codes 1 for close and
                                        // 0 for confirm.
                                        return binding.getLinearLayout();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this point means some required child was null. The resource name is looked up
        // so the error names the view.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Resize rather than pan, so the dialog shrinks to fit above the soft keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }
}
