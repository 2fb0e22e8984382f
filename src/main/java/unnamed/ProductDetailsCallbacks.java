/*
 * Handles product screen events for JewelryProductDetailsActivity, and the type value chosen at
 * construction decides what onError and onResponse do. With type 2, onResponse fills the screen
 * from the product response and then asks for related products, passing new instances of types 5
 * and 6 as callbacks. When that request succeeds or fails, it lands in the default branches, which
 * hide the toolbar progress shown just before the call. The picker listeners (types 7 and 8) keep
 * the basket in line with the chosen quantity. onIndexChanged and onClick open the image viewer or
 * the comments screen for the loaded product.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.travijuu.numberpicker.library.NumberPicker;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.RatingBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketProductItem;
import ir.sellera.shahrinja.Models.CommentsFilter;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.Rating;
import ir.sellera.shahrinja.Views.Client.Activities.CommentsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.JewelryProductDetailsActivity;

/**
 * The other callback methods ignore type, so one class serves several roles, each picked by how
 * the activity wires it up.
 */
public final class ProductDetailsCallbacks implements BasketChangeListener, ClickCallback, SuccessCallback, ErrorCallback, IndexListener, PickerValueListener, PickerLimitListener {
    // Selects which of the callbacks below this instance handles
    public final int type;
    public final JewelryProductDetailsActivity activity;

    public ProductDetailsCallbacks(JewelryProductDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        switch (type) {
            // Failure of the main product load stops the placeholder shimmer, hides the loader and
            // shows the empty-result container.
            case 3:
                ((ShimmerEffect) activity.binding.shimmer).stopShimmer();
                ((Loading) activity.binding.loading).hide();
                ((EmptyResult) activity.binding.emptyResult).setContainerVisible(true);
                return;
            // Any other failure, such as the related-products request, only hides the toolbar
            // progress.
            default:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                return;
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        switch (type) {
            case 2:
                ((ShimmerEffect) activity.binding.shimmer).stopShimmer();
                // Only a response that PriceFormatter.checkStatus accepts fills the screen;
                // otherwise the server's "message" field is shown to the user.
                if (PriceFormatter.checkStatus((Loading) activity.binding.loading, response, "status")) {
                    // The product and rating are stored on the activity, so later callbacks such
                    // as onClick and onValueChanged read them from there.
                    activity.product = (JewelryProduct) MyApp.getMessageHelper().fromJson(response.get("data"), JewelryProduct.class);
                    activity.rating = (Rating) MyApp.getMessageHelper().fromJson(response.get("rating"), Rating.class);
                    activity.binding.content.setVisibility(View.VISIBLE);
                    // The slider is set up once the product is stored, since it reads the
                    // product's data.
                    activity.setupSlider();
                    ((ProductHeaderBinding) activity.binding.header).titleText.setValue(activity.product.getTitle());
                    MyApp.getMessageHelper().loadImage(activity, activity.product.getBooth().getLogo(), activity.product.getBooth().getLogoLastModified(),
                            (ImageView) ((ProductHeaderBinding) activity.binding.header).boothLayout.logoView);
                    ((TextView) ((ProductHeaderBinding) activity.binding.header).boothLayout.cityView).setValue(activity.product.getBooth().getCityModel().getCity());
                    ((TextView) ((ProductHeaderBinding) activity.binding.header).boothLayout.titleView).setValue(activity.product.getBooth().getTitle());
                    ((ProductHeaderBinding) activity.binding.header).boothLayout.getRoot().setOnClickListener(new ProductDetailsClickListener(activity, 4));
                    // An available product hides the status line and shows prices, basket controls
                    // and gold details; an unavailable one hides the prices and basket and shows
                    // only the availability status.
                    if (activity.product.isAvailable()) {
                        ((ProductHeaderBinding) activity.binding.header).statusText.setVisibility(View.GONE);
                        // The discount label and the original price are shown only with a discount
                        // set, next to the final price after discount.
                        if (activity.product.isSetDiscount()) {
                            ((ProductHeaderBinding) activity.binding.header).discountText.setVisibility(View.VISIBLE);
                            ((ProductHeaderBinding) activity.binding.header).priceText.setVisibility(View.VISIBLE);
                            ((ProductHeaderBinding) activity.binding.header).discountText.setValue(MyApp.getMessageHelper().formatNumber(activity.product.getDiscount(), "%", ""));
                            ((ProductHeaderBinding) activity.binding.header).priceText.setValue(MyApp.getMessageHelper().formatNumber(activity.product.getPrice(), "", ""));
                        } else {
                            ((ProductHeaderBinding) activity.binding.header).discountText.setVisibility(View.GONE);
                            ((ProductHeaderBinding) activity.binding.header).priceText.setVisibility(View.GONE);
                        }
                        MyApp.getMessageHelper().setPrice(((ProductHeaderBinding) activity.binding.header).finalPriceText, activity.product.getPriceAfterDiscount());
                        // Quantity can be picked only if the booth has an active sale and the
                        // product has a price; otherwise the whole basket block is hidden.
                        if (activity.product.getBooth().isActiveSale() && activity.product.isPriceAvailable()) {
                            // The picker is prepared from the stored basket before the listeners
                            // are attached, so setting its starting value does not pass through
                            // the listeners.
                            MyApp.getFileStorage(activity).setupPicker(activity.product, (NumberPicker) ((ProductHeaderBinding) activity.binding.header).basketLayout.numberPicker);
                            ((NumberPicker) ((ProductHeaderBinding) activity.binding.header).basketLayout.numberPicker).setValueChangedListener(new ProductDetailsCallbacks(activity, 7));
                            ((NumberPicker) ((ProductHeaderBinding) activity.binding.header).basketLayout.numberPicker).setLimitExceededListener(new ProductDetailsCallbacks(activity, 8));
                        } else
                            ((LinearLayout) ((ProductHeaderBinding) activity.binding.header).basketLayout.container).setVisibility(View.GONE);
                        ((TextView) activity.binding.weightText).setValueNumber(activity.product.getWeight());
                        ((TextView) activity.binding.wagesText).setValueNumber(activity.product.getWagesPercent());
                        // The gold price comes from app settings, not from the product response.
                        MyApp.getMessageHelper().setPrice((TextView) activity.binding.goldPriceText, MyApp.getSetting().getPriceGold18());
                    } else {
                        ((ProductHeaderBinding) activity.binding.header).discountText.setVisibility(View.GONE);
                        ((ProductHeaderBinding) activity.binding.header).priceText.setVisibility(View.GONE);
                        ((ProductHeaderBinding) activity.binding.header).finalPriceText.setVisibility(View.GONE);
                        ((LinearLayout) ((ProductHeaderBinding) activity.binding.header).basketLayout.container).setVisibility(View.GONE);
                        ((ProductHeaderBinding) activity.binding.header).statusText.setValue(MyApp.getAuthHelper().getAvailabilityText(activity.product.isAvailable()));
                        ((ProductHeaderBinding) activity.binding.header).statusText.setValueAppearance(MyApp.getAuthHelper().getAvailabilityAppearance(activity.product.isAvailable()));
                    }
                    ((TextView) activity.binding.descriptionText).setValue(activity.product.getDescription());
                    FavoriteHelper.setFavoriteIcon(activity, ((Toolbar) activity.binding.toolbar).getActionIcon2(), activity.product.isFavorite());
                    ((RatingBox) activity.binding.ratingBox).updateRating(activity.rating.getRate(), activity.rating.getTotalUser(), activity.rating.getRatingBar1(), activity.rating.getRatingBar2(),
                            activity.rating.getRatingBar3(), activity.rating.getRatingBar4(), activity.rating.getRatingBar5());
                    ((Toolbar) activity.binding.toolbar).setProgressVisible(true);
                    ((ApiServices) MyApp.getApiClient().services).productService.getProducts(activity, activity.productsFilter,
                            new ProductDetailsCallbacks(activity, 5), new ProductDetailsCallbacks(activity, 6));
                } else
                    MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
                return;
            default:
                // The related-products response is used only when its "status" flag is true;
                // otherwise nothing changes, not even the progress indicator.
                if (response.get("status").asBoolean()) {
                    ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                    // On the first page the adapter is cleared before adding, so a fresh query
                    // replaces the list; later pages add to it.
                    if (activity.productsFilter.isFirstPage())
                        activity.adapter.clearItems();
                    activity.adapter.addItems(MyApp.getAuthHelper().parseProducts(response.get("data"), activity.productsFilter.getProductType()));
                }
                return;
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // The tapped index is not used: the viewer always gets the product's full image list from
        // getImages(true).
        MyApp.getMessageHelper().openActivity(activity, ImageViewerActivity.class, "imageList", new ImageSliderList(activity.product.getImages(true)), false);
    }

    @Override
    public void onBasketChanged() {
        // Refreshes the basket badge with the stored item count.
        activity.helper.update(MyApp.getFileStorage(activity).getCount());
    }

    @Override
    public void onValueChanged(int value, PickerAction numberPicker) {
        // A quantity of zero removes the product from the basket; any other value adds an item
        // with that quantity and confirms it with a message.
        if (value == 0)
            MyApp.getFileStorage(activity).removeProduct(activity.product);
        else {
            MyApp.getFileStorage(activity).addProduct(new BasketProductItem(activity.product.getId(), value));
            MyApp.getMessageHelper().showMessage(activity, activity.getResources().getString(R.string.msg_added_to_basket));
        }
    }

    @Override
    public void onLimitExceeded(int oldValue, int newValue) {
        // A new value of -1 gets no message; any other value is put into the max-order text, so a
        // limit of 5 shows that text with 5.
        if (newValue != -1)
            MyApp.getMessageHelper().showMessage(activity, String.format(activity.getResources().getString(R.string.msg_max_order_count), newValue));
    }

    @Override
    public void onClick() {
        // The comments screen gets a filter built from the product id and 0.
        MyApp.getMessageHelper().openActivity(activity, CommentsActivity.class, "commentsFilter", new CommentsFilter(activity.product.getId(), 0), false);
    }
}
