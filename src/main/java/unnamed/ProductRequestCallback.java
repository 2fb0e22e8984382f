package unnamed;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AutoExpoProduct;
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Models.ShopProduct;

/**
 * The replies of ProductEditFragment's product requests, by kind: 0 the product loaded (it fills
 * the form), 1 its failure, 2 the reply to the secondary button's request and 4 to the primary
 * button's (the message is shown; on success the list is told of the product and the dialog
 * closes), 3 and 5 their failures. The product's class follows the fragment's kind.
 */
public class ProductRequestCallback implements SuccessCallback, ErrorCallback {
    public final ProductEditFragment fragment;
    public final int kind;

    public ProductRequestCallback(ProductEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(JsonResponse response) {
        if (kind == 0) {
            loading().hide();
            if (response.get("status").asBoolean()) {
                fragment.item = MyApp.getMessageHelper().fromJson(response.get("data"), productClass());
                fragment.refreshUi();
            } else {
                MyApp.getMessageHelper().showMessage(fragment.getContext(), response.get("message").asString());
            }
            return;
        }
        button().hideLoading();
        MyApp.getMessageHelper().showMessage(fragment.getContext(), response.get("message").asString());
        if (response.get("status").asBoolean()) {
            if (fragment.arg instanceof ProductChangeListener && fragment.item instanceof Product) {
                ((ProductChangeListener) fragment.arg).onProductChanged((Product) fragment.item, fragment.position);
            }
            fragment.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        if (kind == 1) {
            loading().hide();
        } else {
            button().hideLoading();
        }
    }

    /** The model class of the fragment's kind. */
    private Class<?> productClass() {
        switch (fragment.kind) {
            case 0:
                return AutoExpoProduct.class;
            case 2:
                return JewelryProduct.class;
            case 3:
                return RealEstateProduct.class;
            default:
                return ShopProduct.class;
        }
    }

    private Loading loading() {
        if (fragment.kind == 0 || fragment.kind == 3) {
            return (Loading) ((AdvertisesBinding) fragment.binding).loading;
        }
        return ((ProductItemBinding) fragment.binding).loading;
    }

    /** The button whose request this reply answers: secondary for kinds 2 and 3, else primary. */
    private ProgressButton button() {
        boolean secondary = kind == 2 || kind == 3;
        if (fragment.kind == 0 || fragment.kind == 3) {
            AdvertisesBinding binding = (AdvertisesBinding) fragment.binding;
            return (ProgressButton) (secondary ? binding.secondaryButton : binding.primaryButton);
        }
        ProductItemBinding binding = (ProductItemBinding) fragment.binding;
        return secondary ? binding.secondaryButton : binding.primaryButton;
    }
}
