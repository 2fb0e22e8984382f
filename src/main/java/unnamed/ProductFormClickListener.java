package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;

/**
 * The buttons of ProductEditFragment's product forms: kind 0 (the close icon) closes the dialog,
 * 1 (the secondary button) sends the edited product (replies to ProductRequestCallback 2 and 3),
 * any other kind (the primary button) asks for confirmation first, then ActionDialogClickListener
 * sends it. Nothing happens while no product is loaded.
 */
public class ProductFormClickListener implements View.OnClickListener {
    public final ProductEditFragment fragment;
    public final int kind;

    public ProductFormClickListener(ProductEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.dismiss();
                return;
            case 1: {
                if (!(fragment.item instanceof Product)) {
                    return;
                }
                fragment.collectInput();
                secondaryButton().showLoading();
                ((ApiClient) ((AppComponent) MyApp.getApiClient().component).api).submitProduct(fragment.getContext(),
                        (Product) fragment.item, new ProductRequestCallback(fragment, 2), new ProductRequestCallback(fragment, 3));
                return;
            }
            default: {
                if (!(fragment.item instanceof Product)) {
                    return;
                }
                fragment.collectInput();
                DialogBuilder builder = new DialogBuilder(fragment.getContext()).setTitle("پیغام سیستم");
                builder.params.message = "آیا برای ثبت تغییرات محصول مطمئن هستید؟";
                builder.setConfirmAction(new ActionDialogClickListener(fragment, sendAction()));
                builder.setCancelButton("خیر", ActivityDismissListener.DEFAULT_FOURTH);
                builder.params.iconId = android.R.drawable.ic_dialog_alert;
                builder.display();
            }
        }
    }

    /** ActionDialogClickListener's action that sends the fragment's kind of product. */
    private int sendAction() {
        switch (fragment.kind) {
            case 0:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            default:
                return 6;
        }
    }

    private ProgressButton secondaryButton() {
        if (fragment.kind == 0 || fragment.kind == 3) {
            return (ProgressButton) ((AdvertisesBinding) fragment.binding).secondaryButton;
        }
        return ((ProductItemBinding) fragment.binding).secondaryButton;
    }
}
