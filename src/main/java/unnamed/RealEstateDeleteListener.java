/*
 * Click handler for the real-estate product edit fragment, where kind picks the action. Kind 0
 * dismisses the fragment. Kind 1 collects the form input, shows loading on the secondary button
 * and submits the item through the API client, passing ProductRequestCallback instances in modes 2
 * and 3. Any other kind asks for confirmation in a dialog whose confirm action is an
 * ActionDialogClickListener in mode 5.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.RealEstateProduct;

public final class RealEstateDeleteListener implements View.OnClickListener {
    public final int kind;
    public final ProductEditFragment owner;

    public RealEstateDeleteListener(ProductEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseDialogFragment dialog = owner;
                int defaultKind = ProductEditFragment.DEFAULT_KIND;
                dialog.dismiss();
                return;
            }
            case 1: {
                final ProductEditFragment productEditFragment = owner;
                int defaultKind = ProductEditFragment.DEFAULT_KIND;
                // Input is collected before submitProduct reads the item, so the request follows
                // the current form.
                productEditFragment.collectInput();
                ((ProgressButton) ((AdvertisesBinding) productEditFragment.binding).secondaryButton).showLoading();
                ((ApiClient) ((AppComponent) MyApp.getApiClient().component).api).submitProduct(productEditFragment.getContext(), (RealEstateProduct) productEditFragment.item, new ProductRequestCallback(productEditFragment, 2), new ProductRequestCallback(productEditFragment, 3));
                return;
            }
            default: {
                final ProductEditFragment productEditFragment = owner;
                // With no item loaded there is nothing to delete, so no dialog is shown.
                if (((RealEstateProduct) productEditFragment.item) != null) {
                    DialogBuilder builder = new DialogBuilder(productEditFragment.getContext()).setTitle("پیغام سیستم");
                    builder.params.message = "آیا برای حذف محصول مطمئن هستید؟";
                    builder.setConfirmAction(new ActionDialogClickListener(productEditFragment, 5));
                    builder.setCancelButton("خیر", ActivityDismissListener.DEFAULT_FOURTH);
                    // The dialog shows the platform's stock alert icon.
                    builder.params.iconId = android.R.drawable.ic_dialog_alert;
                    builder.display();
                    return;
                }
                return;
            }
        }
    }
}
