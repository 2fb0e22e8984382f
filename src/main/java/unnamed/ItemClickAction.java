package unnamed;

import android.content.Context;
import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;

/**
 * A click on a product thumbnail: opens that product's details screen, the one of its booth's
 * kind.
 */
public final class ItemClickAction implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Product product;

    public ItemClickAction(Context context, Product product, int kind) {
        this.context = context;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MyApp.getProductHelper().openProductDetails(context, product);
    }
}
