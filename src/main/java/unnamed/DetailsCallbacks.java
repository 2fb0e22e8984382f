/*
 * Connects the details activity's requests to its views. A type 0 reply fills the screen from the
 * product and then starts the related-products request with types 4 and 5, whose reply fills the
 * adapter. Replies are parsed into the activity's autoExpoProduct, product and rating fields,
 * which the slide and comment callbacks later read. onResponse and onError branch only on type, so
 * any type other than 0 is handled as a related reply, and any error type other than 1 as a
 * related failure.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.RatingBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AutoExpoProduct;
import ir.sellera.shahrinja.Models.CommentsFilter;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.Rating;
import ir.sellera.shahrinja.Views.Client.Activities.AutoExpoProductDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.CommentsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;

/**
 * Callbacks of the auto-expo product details screen, told apart by type: 0 and 1 the product's
 * reply and its failure, 2 a slide click (opens the images), 3 the rating box's "show all"
 * (opens the comments), 4 and 5 the related products' reply and its failure.
 */
public final class DetailsCallbacks implements SuccessCallback, ErrorCallback, IndexListener, ClickCallback {
    public final int type;
    public final AutoExpoProductDetailsActivity activity;

    public DetailsCallbacks(AutoExpoProductDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        AutoExpoProductDetailsActivity act = activity;
        // Only the product reply takes this branch. It must run before any slide or "show all"
        // click, since those clicks read the fields it sets.
        if (type == 0) {
            ((ShimmerEffect) act.binding.shimmer).stopShimmer();
            // The content is filled only when checkStatus accepts the reply; otherwise the server
            // message is shown and the content stays hidden.
            if (!PriceFormatter.checkStatus((Loading) act.binding.loading, response, "status")) {
                MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
                return;
            }
            act.autoExpoProduct = (AutoExpoProduct) MyApp.getMessageHelper().fromJson(response.get("data"), AutoExpoProduct.class);
            // Both fields point at the same object; onClick reads the id through product.
            act.product = act.autoExpoProduct;
            act.rating = (Rating) MyApp.getMessageHelper().fromJson(response.get("rating"), Rating.class);
            act.binding.contentLayout.setVisibility(View.VISIBLE);
            act.setupSlider();
            AutoExpoProduct product = act.autoExpoProduct;
            IncludedLayoutBinding header = act.binding.header;
            header.titleText.setValue(product.getTitle());
            MyApp.getMessageHelper().loadImage(act, product.getBooth().getLogo(), product.getBooth().getLogoLastModified(), header.boothLayout.logoView);
            header.boothLayout.titleView.setValue(product.getBooth().getTitle());
            header.boothLayout.cityView.setValue(product.getBooth().getCityModel().getCity());
            header.boothLayout.getRoot().setOnClickListener(new ProductActionListener(act, 2));
            header.stateText.setValue(MyApp.getAuthHelper().getAvailabilityText(product.isAvailable()));
            header.modelYearText.setValueNumber(product.getModelYear());
            header.bodyConditionText.setValue(product.getBodyCondition());
            // When no price is available, a fixed text is shown in its place.
            if (product.isPriceAvailable()) {
                MyApp.getMessageHelper().setPrice(header.priceText, product.getPriceAfterDiscount());
            } else {
                header.priceText.setValue("توافقی");
            }
            act.binding.descriptionText.setValue(product.getDescription());
            // Six label and value pairs, one per line, joined by newlines.
            act.binding.detailsText.setValue("رنگ بدنه: " + product.getBodyColor()
                    + "\nرنگ داخلی: " + product.getInsideColor()
                    + "\nگیربکس: " + product.getGear()
                    + "\nمصرف سوخت: " + product.getConsumption()
                    + "\nوضعیت خودرو: " + product.getVehicleCondition()
                    + "\nکارکرد: " + product.getFunction());
            // The favorite icon follows the server flag on each load.
            FavoriteHelper.setFavoriteIcon(act, act.binding.toolbar.getActionIcon2(), product.isFavorite());
            ((RatingBox) act.binding.ratingBox).updateRating(act.rating.getRate(), act.rating.getTotalUser(), act.rating.getRatingBar1(),
                    act.rating.getRatingBar2(), act.rating.getRatingBar3(), act.rating.getRatingBar4(), act.rating.getRatingBar5());
            // The related products are requested once the product is shown.
            act.binding.toolbar.setProgressVisible(true);
            // The related request reads act.filter, whose page decides below whether the list is
            // replaced or extended.
            MyApp.getApiClient().products.requestProducts(act, act.filter, new DetailsCallbacks(act, 4), new DetailsCallbacks(act, 5));
        } else if (response.get("status").asBoolean()) {
            act.binding.toolbar.setProgressVisible(false);
            // The first page replaces the related list; later pages append to it.
            if (act.filter.isFirstPage()) {
                act.adapter.clearItems();
            }
            // Items are parsed with the filter's product type.
            act.adapter.addItems(MyApp.getAuthHelper().parseProducts(response.get("data"), act.filter.getProductType()));
        }
    }

    @Override
    public final void onError(String message) {
        AutoExpoProductDetailsActivity act = activity;
        // Only type 1 reaches this branch. A related failure only stops the toolbar progress and
        // keeps the product that is shown.
        if (type == 1) {
            // The product failed: the loading visuals end and the empty view replaces the content.
            ((ShimmerEffect) act.binding.shimmer).stopShimmer();
            ((Loading) act.binding.loading).hide();
            ((EmptyResult) act.binding.emptyResult).setContainerVisible(true);
        } else {
            act.binding.toolbar.setProgressVisible(false);
        }
    }

    @Override
    public final void onIndexChanged(int index) {
        AutoExpoProductDetailsActivity act = activity;
        // The index is not passed on: the viewer gets the full image list from getImages(true).
        MyApp.getMessageHelper().openActivity(act, ImageViewerActivity.class, "imageList", new ImageSliderList(act.autoExpoProduct.getImages(true)), false);
    }

    @Override
    public final void onClick() {
        AutoExpoProductDetailsActivity act = activity;
        // The comments screen gets a filter built from the product's id and 0.
        MyApp.getMessageHelper().openActivity(act, CommentsActivity.class, "commentsFilter", new CommentsFilter(act.product.getId(), 0), false);
    }
}
