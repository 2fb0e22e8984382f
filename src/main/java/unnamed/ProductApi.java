package unnamed;

import android.content.Context;

import ir.sellera.shahrinja.Models.AutoExpoProduct;
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Models.ShopProduct;

/** The booth panel's product requests: each kind of product is saved with its own form fields. */
public class ProductApi extends BoothApiRequester {

    public final void sendAutoExpoProduct(Context context, AutoExpoProduct product, SuccessCallback onSuccess, ErrorCallback onError) {
        edit(context, product, onSuccess, onError);
    }

    public final void sendJewelryProduct(Context context, JewelryProduct product, SuccessCallback onSuccess, ErrorCallback onError) {
        edit(context, product, onSuccess, onError);
    }

    /** Sent only from the real estate quick edit's delete confirmation: the property is deleted. */
    public final void sendRealEstateProduct(Context context, RealEstateProduct product, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, BOOTH_API + "product/destroy", product.toJSONObject(), onSuccess, onError);
    }

    public final void sendShopProduct(Context context, ShopProduct product, SuccessCallback onSuccess, ErrorCallback onError) {
        edit(context, product, onSuccess, onError);
    }
}
