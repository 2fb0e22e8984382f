/*
 * One click listener serves several controls of an AutoExpoProductDetailsActivity, with the action
 * picked by the type code. Code 0 saves the product's favorite status against the toolbar's second
 * action icon. 1 opens SearchActivity with a SearchFilter holding the product title. 3 shares the
 * product's share text. 2 and every other code open BoothDetailsActivity with the product's booth.
 * All screens are opened through the app's message helper.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.SearchFilter;
import ir.sellera.shahrinja.Views.Client.Activities.AutoExpoProductDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SearchActivity;

public final class ProductActionListener implements View.OnClickListener {
    public final int type;
    public final AutoExpoProductDetailsActivity activity;

    public ProductActionListener(AutoExpoProductDetailsActivity autoExpoProductDetailsActivity, int i) {
        this.type = i;
        this.activity = autoExpoProductDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AutoExpoProductDetailsActivity activity = this.activity;
                // Cases 0, 1 and 3 do nothing while the activity's product is null.
                if (activity.autoExpoProduct != null) {
                    Toolbar toolbar = activity.binding.toolbar;
                    FavoriteHelper.saveFavoriteStatus(activity, toolbar, toolbar.getActionIcon2(), activity.autoExpoProduct.getId(), FavoriteType.product);
                }
                return;
            }
            case 1: {
                AutoExpoProductDetailsActivity activity = this.activity;
                if (activity.autoExpoProduct != null) {
                    MyApp.getMessageHelper().openActivity(activity, SearchActivity.class, "searchFilter", new SearchFilter(2, activity.autoExpoProduct.getTitle()), false);
                }
                return;
            }
            case 2: {
                AutoExpoProductDetailsActivity activity = this.activity;
                int flag = AutoExpoProductDetailsActivity.DEFAULT_MODE;
                // No null check here, so a click while the product is null throws a
                // NullPointerException.
                MyApp.getMessageHelper().openActivity(activity, BoothDetailsActivity.class, "booth", activity.autoExpoProduct.getBooth(), false);
                return;
            }
            case 3: {
                AutoExpoProductDetailsActivity activity = this.activity;
                int flag = AutoExpoProductDetailsActivity.DEFAULT_MODE;
                if (activity.autoExpoProduct != null) {
                    // The text sent is whatever the product builds in getInfoForShare.
                    MyApp.getMessageHelper().shareText(activity, "\u0627\u0631\u0633\u0627\u0644 \u062c\u0632\u0626\u06cc\u0627\u062a \u0645\u062d\u0635\u0648\u0644", activity.autoExpoProduct.getInfoForShare());
                }
                return;
            }
            // This matches case 2, so any code other than 0, 1 and 3 opens the booth too.
            default: {
                AutoExpoProductDetailsActivity activity = this.activity;
                int flag = AutoExpoProductDetailsActivity.DEFAULT_MODE;
                MyApp.getMessageHelper().openActivity(activity, BoothDetailsActivity.class, "booth", activity.autoExpoProduct.getBooth(), false);
                return;
            }
        }
    }
}
