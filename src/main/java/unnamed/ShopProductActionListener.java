package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Views.Client.Activities.BasketActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ShopProductDetailsActivity;

/**
 * The shop product screen's buttons, told apart by type: 0 the basket icon (opens the basket), 1
 * the favorite icon, 2 the share icon, 3 the booth button (opens the booth). Types 1 and 2 wait
 * for the product to load; type 3 needs it loaded.
 */
public final class ShopProductActionListener implements View.OnClickListener {
    public final ShopProductDetailsActivity activity;
    public final int type;

    public ShopProductActionListener(ShopProductDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                MyApp.getMessageHelper().openActivity(activity, BasketActivity.class, false);
                return;
            case 1:
                if (activity.shopProduct != null) {
                    FavoriteHelper.saveFavoriteStatus(activity, activity.binding.toolbar, activity.binding.toolbar.getActionIcon2(),
                            activity.shopProduct.getId(), FavoriteType.product);
                }
                return;
            case 2:
                if (activity.shopProduct != null) {
                    MyApp.getMessageHelper().shareText(activity, "\u0627\u0631\u0633\u0627\u0644 \u062c\u0632\u0626\u06cc\u0627\u062a \u0645\u062d\u0635\u0648\u0644", activity.shopProduct.getInfoForShare());
                }
                return;
            default:
                MyApp.getMessageHelper().openActivity(activity, BoothDetailsActivity.class, "booth", activity.shopProduct.getBooth(), false);
                return;
        }
    }
}
