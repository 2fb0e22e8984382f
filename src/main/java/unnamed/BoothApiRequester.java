package unnamed;

import android.content.Context;

import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.ProductsFilter;

/**
 * The request object of the booth panel (/api/booth/v1). The panel asks for one of its products by
 * id under the client's list names, so here those names fetch that one item. getBooths is the map's
 * booth sheet's (BoothDetailFragment), which shows any user's booth: the client's booth show.
 */
public class BoothApiRequester extends ApiClient {

    @Override
    public void getBooths(Context context, BoothsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getBooth(context, filter, onSuccess, onError);
    }

    @Override
    public void getProducts(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, BOOTH_API + "product/show", filter.toJSONObject(), onSuccess, onError);
    }

    @Override
    public void fetchProducts(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getProducts(context, filter, onSuccess, onError);
    }

    @Override
    public void fetchProduct(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getProducts(context, filter, onSuccess, onError);
    }
}
