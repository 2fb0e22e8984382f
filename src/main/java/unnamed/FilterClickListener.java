/*
 * Handles a products filter dialog's buttons, chosen by kind. Kind 0 copies the five switch values
 * into the dialog's filter, hands that filter to the controller and dismisses the dialog. Any
 * other kind only dismisses, so switch changes never reach the filter on that path.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.SwitchView;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * 0 applies the filter; any other value only closes the dialog.
     */
    public final int kind;
    public final ProductsFilterDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductsFilterDialog productsFilterDialog2 = this.dialog;
                // Each binding field is cast to SwitchView, so it must hold one, or the click
                // throws before the filter is passed on.
                productsFilterDialog2.filter.setBestDiscount(((SwitchView) productsFilterDialog2.binding.bestDiscountSwitch).getValue());
                ProductsFilterDialog productsFilterDialog3 = this.dialog;
                productsFilterDialog3.filter.setBestVisited(((SwitchView) productsFilterDialog3.binding.bestVisitedSwitch).getValue());
                ProductsFilterDialog productsFilterDialog4 = this.dialog;
                productsFilterDialog4.filter.setBestSelling(((SwitchView) productsFilterDialog4.binding.bestSellingSwitch).getValue());
                ProductsFilterDialog productsFilterDialog5 = this.dialog;
                productsFilterDialog5.filter.setBestScore(((SwitchView) productsFilterDialog5.binding.bestScoreSwitch).getValue());
                ProductsFilterDialog productsFilterDialog6 = this.dialog;
                productsFilterDialog6.filter.setOnlyAvailable(((SwitchView) productsFilterDialog6.binding.onlyAvailableSwitch).getValue());
                // All five switches are read before onFilterChanged, so the controller gets the
                // full set of flags. The dialog's own filter object is passed.
                this.dialog.controller.onFilterChanged(this.dialog.filter);
                this.dialog.dismiss();
                return;
            default:
                ProductsFilterDialog productsFilterDialog7 = this.dialog;
                int state = ProductsFilterDialog.INITIAL_STATE;
                productsFilterDialog7.dismiss();
                return;
        }
    }

    /**
     * Kind is fixed at construction, while the dialog's switches and filter are read only when a
     * click arrives, so the values applied are those showing at that moment.
     */
    public FilterClickListener(ProductsFilterDialog productsFilterDialog, int kind) {
        this.kind = kind;
        this.dialog = productsFilterDialog;
    }
}
