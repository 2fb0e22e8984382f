package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.SearchFilter;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.RealEstateProductDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SearchActivity;

/**
 * The real-estate details screen's buttons, told apart by type: 0 the favorite icon, 1 the
 * search icon (searches products by this listing's title), 2 the button and 4 the booth header
 * (open the booth), 3 the share icon. Types 0 and 1 wait for the listing to load; the others need
 * it loaded.
 */
public final class RealEstateDetailsClickListener implements View.OnClickListener {
    public final RealEstateProductDetailsActivity activity;
    public final int type;

    public RealEstateDetailsClickListener(RealEstateProductDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                if (activity.realEstateProduct != null) {
                    FavoriteHelper.saveFavoriteStatus(activity, activity.binding.toolbar, activity.binding.toolbar.getActionIcon2(),
                            activity.realEstateProduct.getId(), FavoriteType.product);
                }
                return;
            case 1:
                if (activity.realEstateProduct != null) {
                    MyApp.getMessageHelper().openActivity(activity, SearchActivity.class, "searchFilter",
                            new SearchFilter(2, activity.realEstateProduct.getTitle()), false);
                }
                return;
            case 3:
                if (activity.realEstateProduct != null) {
                    MyApp.getMessageHelper().shareText(activity, "ارسال جزئیات ملک", activity.realEstateProduct.getInfoForShare());
                }
                return;
            default:
                MyApp.getMessageHelper().openActivity(activity, BoothDetailsActivity.class, "booth",
                        activity.realEstateProduct.getBooth(), false);
                return;
        }
    }
}
