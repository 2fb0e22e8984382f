/*
 * Routes a tap on the compact booth sheet to one of five actions, chosen by the action number
 * fixed at construction. Every branch reads the sheet's booth field. Branches 0 and 2 also dismiss
 * the sheet; the others leave it open.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.StoriesActivity;

/**
 * The buttons of the compact booth sheet (BoothDetailFragment variant 1, opened from a map
 * marker): 0 opens the booth's page, 1 its stories or logo, 2 closes the sheet, 3 shares the
 * booth, 4 toggles it as a favorite.
 */
public final class BoothSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final BoothDetailFragment sheet;

    public BoothSummaryClickListener(BoothDetailFragment sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Opens the booth's page with the booth under the key "booth", then dismisses the
                // sheet.
                MyApp.getMessageHelper().openActivity(sheet.getActivity(), BoothDetailsActivity.class, "booth", sheet.booth, false);
                sheet.dismiss();
                return;
            case 1:
                // A booth with stories opens its stories screen; otherwise its logo image alone is
                // wrapped in an ImageSliderList for the image viewer.
                if (sheet.booth.isStories()) {
                    MyApp.getMessageHelper().openActivity(sheet.getActivity(), StoriesActivity.class, "booth", sheet.booth, false);
                } else {
                    MyApp.getMessageHelper().openActivity(sheet.getActivity(), ImageViewerActivity.class, "imageList", new ImageSliderList(sheet.booth.getLogoProductImage()), false);
                }
                return;
            case 2:
                sheet.dismiss();
                return;
            case 3:
                MyApp.getMessageHelper().shareText(sheet.getActivity(), "\u0627\u0631\u0633\u0627\u0644 \u062c\u0632\u0626\u06cc\u0627\u062a \u063a\u0631\u0641\u0647", sheet.booth.getInfoForShare());
                return;
            // Any action other than 0 to 3 lands here. sheet.binding must be a RequestItemBuilder
            // or the cast throws ClassCastException. FavoriteHelper gets its favorite button, the
            // booth id and FavoriteType.booth, with null as the second argument.
            default:
                FavoriteHelper.saveFavoriteStatus(sheet.getContext(), null, (ImageView) ((RequestItemBuilder) sheet.binding).favoriteButton, sheet.booth.getId(), FavoriteType.booth);
                return;
        }
    }
}
