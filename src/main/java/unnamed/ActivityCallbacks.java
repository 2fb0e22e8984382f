/*
 * Routes network results and UI events back into the real-estate product details activity, with
 * one class serving several callback interfaces and the kind field choosing the behaviour. A
 * kind-0 instance receives the details response, parses the product and rating into the activity's
 * fields, and fills the header, prices, sizes, features, favourite icon and rating bars. It then
 * starts the related-products request, whose response clears or extends the activity's adapter.
 * Failures either swap in the error layout (kind 1) or just stop the toolbar spinner. The index
 * and click handlers open the image viewer and comments screens, and both read the product stored
 * by the kind-0 response, so they need that response to have arrived first.
 */
package unnamed;

import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.CommentsFilter;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.Rating;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Views.Client.Activities.CommentsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.RealEstateProductDetailsActivity;

import java.util.Objects;

/**
 * One callback object whose only state is the kind and the activity; every handler writes into
 * that activity's binding and fields rather than keeping results here.
 */
public final class ActivityCallbacks implements SuccessCallback, ErrorCallback, IndexListener, ClickCallback {
    // Selects which request or event of the activity this instance handles
    public final int kind;
    /**
     * Activity whose binding, product, rating, filter and related adapter the handlers read and
     * write.
     */
    public final RealEstateProductDetailsActivity activity;

    public ActivityCallbacks(RealEstateProductDetailsActivity realEstateProductDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = realEstateProductDetailsActivity;
    }

    @Override
    public final void onResponse(JsonResponse jsonResponse) {
        boolean succeeded;
        switch (this.kind) {
            case 0:
                // Product details loaded
                RealEstateProductDetailsActivity realEstateProductDetailsActivity = this.activity;
                // The progress layout is hidden before the success check, so it goes away whether
                // the request succeeded or failed.
                realEstateProductDetailsActivity.binding.progressLayout.hide();
                // The helper is given the state layout, the response and the status key to decide
                // success; on false, only the server message is shown.
                succeeded = PriceFormatter.isSuccessful(realEstateProductDetailsActivity.binding.stateLayout, jsonResponse, "status");
                if (succeeded) {
                    // Product and rating must be assigned before anything below reads them,
                    // including setupSlider and the rating bars.
                    realEstateProductDetailsActivity.realEstateProduct = (RealEstateProduct) MyApp.getMessageHelper().parseJson(jsonResponse.get("data"), RealEstateProduct.class);
                    realEstateProductDetailsActivity.rating = (Rating) MyApp.getMessageHelper().parseJson(jsonResponse.get("rating"), Rating.class);
                    // Visibility 0 is VISIBLE; the content is revealed only after the product and
                    // rating have been parsed.
                    realEstateProductDetailsActivity.binding.contentLayout.setVisibility(0);
                    realEstateProductDetailsActivity.setupSlider();
                    TextView textView = (TextView) realEstateProductDetailsActivity.binding.headerLayout.titleText;
                    textView.setValue(realEstateProductDetailsActivity.realEstateProduct.getTitle());
                    MyApp.getMessageHelper().loadImage(realEstateProductDetailsActivity, realEstateProductDetailsActivity.realEstateProduct.getBooth().getLogo(), realEstateProductDetailsActivity.realEstateProduct.getBooth().getLogoLastModified(), (ImageView) realEstateProductDetailsActivity.binding.headerLayout.boothLayout.logoView);
                    ((TextView) realEstateProductDetailsActivity.binding.headerLayout.boothLayout.cityView).setValue(realEstateProductDetailsActivity.realEstateProduct.getBooth().getCityModel().getCity());
                    ((TextView) realEstateProductDetailsActivity.binding.headerLayout.boothLayout.titleView).setValue(realEstateProductDetailsActivity.realEstateProduct.getBooth().getTitle());
                    // The booth header becomes clickable, using a kind-4 details click listener
                    // bound to this activity.
                    realEstateProductDetailsActivity.binding.headerLayout.boothLayout.getRoot().setOnClickListener(new RealEstateDetailsClickListener(realEstateProductDetailsActivity, 4));
                    // When the product is available, the discounted price is shown; otherwise the
                    // price row is set to GONE (8).
                    if (realEstateProductDetailsActivity.realEstateProduct.isAvailable()) {
                        MyApp.getMessageHelper().setPrice(realEstateProductDetailsActivity.binding.textViewPrice, realEstateProductDetailsActivity.realEstateProduct.getPriceAfterDiscount());
                    } else {
                        realEstateProductDetailsActivity.binding.textViewPrice.setVisibility(8);
                    }
                    // Both feature views are hidden first and re-shown only when the product
                    // reports features, so a product without features leaves them both gone.
                    realEstateProductDetailsActivity.binding.textViewFeatures.setVisibility(8);
                    realEstateProductDetailsActivity.binding.listViewFeatures.setVisibility(8);
                    if (realEstateProductDetailsActivity.realEstateProduct.isAvailableFeatures()) {
                        realEstateProductDetailsActivity.binding.featureItemsView.setItems(realEstateProductDetailsActivity.realEstateProduct.getFeatureItems());
                        realEstateProductDetailsActivity.binding.textViewFeatures.setVisibility(0);
                        realEstateProductDetailsActivity.binding.listViewFeatures.setVisibility(0);
                    }
                    realEstateProductDetailsActivity.binding.textViewDescription.setValue(realEstateProductDetailsActivity.realEstateProduct.getDescription());
                    realEstateProductDetailsActivity.binding.textViewStatus.setValue(ExpertStatusFormatter.formatType(realEstateProductDetailsActivity.realEstateProduct.getType()));
                    // Types 0 and 2 each get their own price label; any other type keeps the label
                    // the layout already has.
                    if (realEstateProductDetailsActivity.realEstateProduct.getType() == 0) {
                        realEstateProductDetailsActivity.binding.textViewPrice.setLabel("قیمت:");
                    } else if (realEstateProductDetailsActivity.realEstateProduct.getType() == 2) {
                        realEstateProductDetailsActivity.binding.textViewPrice.setLabel("مبلغ پیش:");
                    }
                    // This runs after the discounted-price step above, so a positive list price is
                    // the value left on screen; a price of 0 or less hides the row.
                    if (realEstateProductDetailsActivity.realEstateProduct.getPrice() > 0) {
                        MyApp.getMessageHelper().setPrice(realEstateProductDetailsActivity.binding.textViewPrice, realEstateProductDetailsActivity.realEstateProduct.getPrice());
                    } else {
                        realEstateProductDetailsActivity.binding.textViewPrice.setVisibility(8);
                    }
                    // Each remaining numeric row is shown only when positive; for example, a
                    // mortgage price of 0 hides the mortgage row instead of displaying zero.
                    if (realEstateProductDetailsActivity.realEstateProduct.getMortgagePrice() > 0) {
                        MyApp.getMessageHelper().setPrice(realEstateProductDetailsActivity.binding.textViewMortgage, realEstateProductDetailsActivity.realEstateProduct.getMortgagePrice());
                    } else {
                        realEstateProductDetailsActivity.binding.textViewMortgage.setVisibility(8);
                    }
                    if (realEstateProductDetailsActivity.realEstateProduct.getRentPrice() > 0) {
                        MyApp.getMessageHelper().setPrice(realEstateProductDetailsActivity.binding.textViewRent, realEstateProductDetailsActivity.realEstateProduct.getRentPrice());
                    } else {
                        realEstateProductDetailsActivity.binding.textViewRent.setVisibility(8);
                    }
                    // Sizes, bedroom count and age are set as plain numbers through
                    // setValueNumber, not through the price formatter.
                    if (realEstateProductDetailsActivity.realEstateProduct.getSizeLand() > 0) {
                        realEstateProductDetailsActivity.binding.textViewLand.setValueNumber(realEstateProductDetailsActivity.realEstateProduct.getSizeLand());
                    } else {
                        realEstateProductDetailsActivity.binding.textViewLand.setVisibility(8);
                    }
                    if (realEstateProductDetailsActivity.realEstateProduct.getSizeBuilding() > 0) {
                        realEstateProductDetailsActivity.binding.textViewBuilding.setValueNumber(realEstateProductDetailsActivity.realEstateProduct.getSizeBuilding());
                    } else {
                        realEstateProductDetailsActivity.binding.textViewBuilding.setVisibility(8);
                    }
                    if (realEstateProductDetailsActivity.realEstateProduct.getSleep() > 0) {
                        realEstateProductDetailsActivity.binding.textViewSleep.setValueNumber(realEstateProductDetailsActivity.realEstateProduct.getSleep());
                    } else {
                        realEstateProductDetailsActivity.binding.textViewSleep.setVisibility(8);
                    }
                    if (realEstateProductDetailsActivity.realEstateProduct.getAge() > 0) {
                        realEstateProductDetailsActivity.binding.textViewAge.setValueNumber(realEstateProductDetailsActivity.realEstateProduct.getAge());
                    } else {
                        realEstateProductDetailsActivity.binding.textViewAge.setVisibility(8);
                    }
                    // The second toolbar action icon reflects the product's favourite flag.
                    FavoriteHelper.setFavoriteIcon(realEstateProductDetailsActivity, realEstateProductDetailsActivity.binding.toolbar.getActionIcon2(), realEstateProductDetailsActivity.realEstateProduct.isFavorite());
                    // The rating widget receives the average rate, the number of users and the
                    // five per-bar values from the parsed rating.
                    realEstateProductDetailsActivity.binding.rateHelper.updateRating(realEstateProductDetailsActivity.rating.getRate(), realEstateProductDetailsActivity.rating.getTotalUser(), realEstateProductDetailsActivity.rating.getRatingBar1(), realEstateProductDetailsActivity.rating.getRatingBar2(), realEstateProductDetailsActivity.rating.getRatingBar3(), realEstateProductDetailsActivity.rating.getRatingBar4(), realEstateProductDetailsActivity.rating.getRatingBar5());
                    // The toolbar spinner stays on while related products load; the kind-4
                    // response or the kind-5 error turns it off.
                    realEstateProductDetailsActivity.binding.toolbar.setLoading(true);
                    // Request related products; kinds 4 and 5 handle their response and failure
                    ((ApiClientPools) MyApp.getApiClient().pools).pool22.fetchProducts(realEstateProductDetailsActivity, realEstateProductDetailsActivity.productsFilter, new ActivityCallbacks(realEstateProductDetailsActivity, 4), new ActivityCallbacks(realEstateProductDetailsActivity, 5));
                } else {
                    // The error text comes from the response's message key.
                    MyApp.getMessageHelper().showMessage(realEstateProductDetailsActivity, jsonResponse.get("message").asString());
                }
                break;
            default:
                // Related products loaded
                RealEstateProductDetailsActivity realEstateProductDetailsActivity4 = this.activity;
                int i2 = RealEstateProductDetailsActivity.defaultIndex;
                // Throws NullPointerException if the callback was built without an activity.
                Objects.requireNonNull(realEstateProductDetailsActivity4);
                // Success is read straight from the status key; when it is false, this branch
                // changes nothing.
                succeeded = jsonResponse.get("status").asBoolean();
                if (succeeded) {
                    realEstateProductDetailsActivity4.binding.toolbar.setLoading(false);
                    // A first-page response replaces the list; later pages append. For example,
                    // page 2 adds its items after those from page 1.
                    if (realEstateProductDetailsActivity4.productsFilter.isFirstPage()) {
                        realEstateProductDetailsActivity4.relatedAdapter.clear();
                    }
                    // Products are parsed according to the filter's product type, so the adapter
                    // receives items of the requested type.
                    realEstateProductDetailsActivity4.relatedAdapter.addItems(MyApp.getAuthHelper().parseProducts(jsonResponse.get("data"), realEstateProductDetailsActivity4.productsFilter.getProductType()));
                }
                break;
        }
    }

    @Override
    public final void onError(String str) {
        switch (this.kind) {
            case 1:
                RealEstateProductDetailsActivity realEstateProductDetailsActivity = this.activity;
                realEstateProductDetailsActivity.binding.progressLayout.hide();
                // The progress and state layouts are both hidden so that the error layout is the
                // only one showing.
                realEstateProductDetailsActivity.binding.stateLayout.hide();
                realEstateProductDetailsActivity.binding.errorLayout.show(true);
                break;
            default:
                // A failed related-products request leaves the already loaded details on screen
                // and only stops the spinner.
                this.activity.binding.toolbar.setLoading(false);
                break;
        }
    }

    @Override
    public final void onIndexChanged(int i) {
        RealEstateProductDetailsActivity realEstateProductDetailsActivity = this.activity;
        int i2 = RealEstateProductDetailsActivity.defaultIndex;
        // Throws NullPointerException if the activity is null, before the product is read.
        Objects.requireNonNull(realEstateProductDetailsActivity);
        MyApp.getMessageHelper().openActivity(realEstateProductDetailsActivity, ImageViewerActivity.class, "imageList", new ImageSliderList(realEstateProductDetailsActivity.realEstateProduct.getImages(true)), false);
    }

    @Override
    public final void onClick() {
        RealEstateProductDetailsActivity realEstateProductDetailsActivity = this.activity;
        int i = RealEstateProductDetailsActivity.defaultIndex;
        Objects.requireNonNull(realEstateProductDetailsActivity);
        // The product id comes from the product stored by the kind-0 response, so this click needs
        // the details to have loaded first.
        MyApp.getMessageHelper().openActivity(realEstateProductDetailsActivity, CommentsActivity.class, "commentsFilter", new CommentsFilter(realEstateProductDetailsActivity.realEstateProduct.getId(), 0), false);
    }
}
