/*
 * Routes clicks on the booth details screen to one of seven actions, picked by the type fixed when
 * the listener is built. Each case reads the activity's current booth, filter or presenter at
 * click time, so it sees values set after construction. Most cases open another screen through the
 * app's message helper or show a fragment on the fragment manager returned by the activity's w().
 * Type 3 instead changes the activity's own view mode and reloads its product list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.SearchFilter;
import ir.sellera.shahrinja.Views.Client.Activities.BasketActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SearchActivity;
import ir.sellera.shahrinja.Views.Client.Activities.StoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstateProductActionActivity;

import java.io.Serializable;
import java.util.Objects;

/**
 * One instance per clickable view. The type selects the branch in onClick, and any value outside 0
 * to 5 falls through to the search action.
 */
public final class BoothDetailsClickListener implements View.OnClickListener {
    public final BoothDetailsActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        // Extra key for case 1. It stays "booth" for stories and becomes "imageList" for the image
        // viewer, so each target reads its extra under its own key.
        String str = "booth";
        switch (this.type) {
            case 0:
                BoothDetailsActivity boothDetailsActivity = this.activity;
                Objects.requireNonNull(boothDetailsActivity);
                MyApp.getMessageHelper().openActivity(boothDetailsActivity, BasketActivity.class, false);
                return;
            case 1:
                BoothDetailsActivity boothDetailsActivity2 = this.activity;
                // A booth with stories opens the stories screen with the whole booth as the extra;
                // otherwise only its logo image, wrapped in an ImageSliderList, goes to the image
                // viewer.
                boolean stories = boothDetailsActivity2.booth.isStories();
                AppHelper messageHelper = MyApp.getMessageHelper();
                Class targetClass;
                Serializable extra;
                if (stories) {
                    targetClass = StoriesActivity.class;
                    extra = boothDetailsActivity2.booth;
                } else {
                    targetClass = ImageViewerActivity.class;
                    extra = new ImageSliderList(boothDetailsActivity2.booth.getLogoProductImage());
                    str = "imageList";
                }
                messageHelper.openActivityWithExtra(boothDetailsActivity2, targetClass, str, extra, false);
                return;
            case 2:
                BoothDetailsActivity boothDetailsActivity5 = this.activity;
                // Only a booth whose type is 2 gets this action; for any other type the click does
                // nothing.
                if (boothDetailsActivity5.booth.getType() == 2) {
                    Intent intent = new Intent(boothDetailsActivity5, MyRealEstateProductActionActivity.class);
                    intent.putExtra("actionType", ActionType.add);
                    intent.putExtra("booth", boothDetailsActivity5.booth);
                    Objects.requireNonNull(MyApp.getMessageHelper());
                    // Android delivers no result for a negative request code, so this starts the
                    // add screen without expecting anything back.
                    boothDetailsActivity5.startActivityForResult(intent, -1);
                    return;
                }
                return;
            case 3:
                BoothDetailsActivity boothDetailsActivity6 = this.activity;
                boothDetailsActivity6.toggleViewMode(boothDetailsActivity6.viewMode);
                // The page is reset before loading, so the reload fetches the first page under the
                // new view mode rather than the page last reached.
                boothDetailsActivity6.filter.setFirstPage();
                boothDetailsActivity6.loadProducts();
                return;
            case 4:
                BoothDetailsActivity boothDetailsActivity7 = this.activity;
                Objects.requireNonNull(boothDetailsActivity7);
                // The second argument is only the tag the fragment is shown under.
                new BoothDetailFragment(boothDetailsActivity7.booth, false, 0).show(boothDetailsActivity7.w(), "\u062c\u0632\u0626\u06cc\u0627\u062a \u063a\u0631\u0641\u0647 \u062f\u0627\u0631");
                return;
            case 5:
                BoothDetailsActivity boothDetailsActivity8 = this.activity;
                Objects.requireNonNull(boothDetailsActivity8);
                ProductsFilterDialog productsFilterDialog = new ProductsFilterDialog();
                androidx.fragment.app.FragmentManager w = boothDetailsActivity8.w();
                ProductsFilter productsFilter = boothDetailsActivity8.filter;
                BoothDetailsPresenter boothDetailsPresenter = boothDetailsActivity8.listener;
                // Filter and presenter are assigned before show, so the dialog holds the
                // activity's own filter object and its presenter from the start.
                productsFilterDialog.filter = productsFilter;
                productsFilterDialog.controller = boothDetailsPresenter;
                productsFilterDialog.show(w, "\u0641\u06cc\u0644\u062a\u0631 \u0645\u062d\u0635\u0648\u0644\u0627\u062a");
                return;
            default:
                BoothDetailsActivity boothDetailsActivity9 = this.activity;
                Objects.requireNonNull(boothDetailsActivity9);
                // Opens search scoped to this booth, using a SearchFilter built from 2, an empty
                // string and the booth id.
                MyApp.getMessageHelper().openActivityWithExtra(boothDetailsActivity9, SearchActivity.class, "searchFilter", new SearchFilter(2, "", boothDetailsActivity9.booth.getId()), false);
                return;
        }
    }

    public BoothDetailsClickListener(BoothDetailsActivity boothDetailsActivity, int i) {
        this.type = i;
        this.activity = boothDetailsActivity;
    }
}
