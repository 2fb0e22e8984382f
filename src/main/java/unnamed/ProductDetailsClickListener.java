/*
 * Handles every click on the jewelry product details screen in one listener, choosing the action
 * from the int it was built with. It reads the activity's product and binding at click time, so
 * one instance keeps working after the product loads.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.SearchFilter;
import ir.sellera.shahrinja.Views.Client.Activities.BasketActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.JewelryProductDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SearchActivity;

/**
 * Clicks of the jewelry product details screen, told apart by action: 0 the basket icon (with the
 * basket's count badge), 1 favorite, 2 share, 3 similar products, 4 the booth. All but the basket
 * need the product to be loaded.
 */
public final class ProductDetailsClickListener implements View.OnClickListener {
    public final JewelryProductDetailsActivity activity;
    public final int action;

    public ProductDetailsClickListener(JewelryProductDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        JewelryProductDetailsActivity act = activity;
        // The basket opens without a product, so this check comes before the product guard.
        if (action == 0) {
            MyApp.getMessageHelper().openActivity(act, BasketActivity.class, false);
            return;
        }
        // Until the activity has its product, every other click does nothing.
        if (act.product == null) {
            return;
        }
        switch (action) {
            case 1: {
                Toolbar toolbar = (Toolbar) act.binding.toolbar;
                // Favorite state is saved for the product's id, with the toolbar's second action
                // icon passed in for the helper to update.
                FavoriteHelper.saveFavoriteStatus(act, toolbar, toolbar.getActionIcon2(), act.product.getId(), FavoriteType.product);
                return;
            }
            case 2:
                MyApp.getMessageHelper().shareText(act, "ارسال جزئیات محصول", act.product.getInfoForShare());
                return;
            case 3:
                // Opens search with a filter built from the product's title.
                MyApp.getMessageHelper().openActivity(act, SearchActivity.class, "searchFilter", new SearchFilter(2, act.product.getTitle()), false);
                return;
            // Any action other than 0 to 3 lands here, so numbers above 4 also open the booth.
            default:
                MyApp.getMessageHelper().openActivity(act, BoothDetailsActivity.class, "booth", act.product.getBooth(), false);
                return;
        }
    }
}
