package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;

import com.travijuu.numberpicker.library.NumberPicker;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketProductItem;
import ir.sellera.shahrinja.Models.CommentsFilter;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.Rating;
import ir.sellera.shahrinja.Models.ShopProduct;
import ir.sellera.shahrinja.Views.Client.Activities.CommentsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ShopProductDetailsActivity;

/**
 * Callbacks of a shop product, for two owners. On the product details screen
 * (ShopProductDetailsActivity) the kind is 0 a tapped slide, 1 the reply and 2 the failure of the
 * product request, 3 "show all" of the ratings, 4 a change of the basket, 5 a new count in the
 * basket row and 6 a count over the limit; kind 7 and above the reply to the related products.
 * In the product edit dialog (ProductEditFragment) it is 0 the reply and 1 the failure of the
 * product request, 4 the reply and 5 the failure of the product's update.
 */
public final class ShopProductListener implements IndexListener, SuccessCallback, ErrorCallback, ClickCallback,
        BasketChangeListener, PickerValueListener, PickerLimitListener {
    public final Object owner;
    public final int kind;

    public ShopProductListener(ShopProductDetailsActivity activity, int kind) {
        this.owner = activity;
        this.kind = kind;
    }

    public ShopProductListener(ProductEditFragment fragment, int kind) {
        this.owner = fragment;
        this.kind = kind;
    }

    @Override
    public void onIndexChanged(int position) {
        ShopProductDetailsActivity activity = (ShopProductDetailsActivity) owner;
        MyApp.getMessageHelper().openActivity(activity, ImageViewerActivity.class, "imageList",
                new ImageSliderList(activity.shopProduct.getImages(true)), false);
    }

    @Override
    public void onResponse(JsonResponse response) {
        if (owner instanceof ProductEditFragment) {
            onEditResponse((ProductEditFragment) owner, response);
            return;
        }
        ShopProductDetailsActivity activity = (ShopProductDetailsActivity) owner;
        if (kind != 1) {
            // The related products: the first page replaces the list, later pages append.
            if (response.get("status").asBoolean()) {
                activity.binding.toolbar.setProgressVisible(false);
                if (activity.productsFilter.isFirstPage()) {
                    activity.productAdapter.clearItems();
                }
                activity.productAdapter.addItems(MyApp.getAuthHelper().parseProducts(response.get("data"), activity.productsFilter.getProductType()));
            }
            return;
        }
        activity.binding.shimmer.stopShimmer();
        // The content is filled only when the status is true; otherwise the server's message shows.
        if (!PriceFormatter.checkStatus(activity.binding.loadingView, response, "status")) {
            MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
            return;
        }
        activity.shopProduct = (ShopProduct) MyApp.getMessageHelper().fromJson(response.get("data"), ShopProduct.class);
        activity.rating = (Rating) MyApp.getMessageHelper().fromJson(response.get("rating"), Rating.class);
        ShopProduct product = activity.shopProduct;
        ProductHeaderBinding header = activity.binding.header;
        activity.binding.infoContainer.setVisibility(View.VISIBLE);
        activity.initSlider();
        header.titleText.setValue(product.getTitle());
        MyApp.getMessageHelper().loadImage(activity, product.getBooth().getLogo(), product.getBooth().getLogoLastModified(), header.boothLayout.logoView);
        header.boothLayout.cityView.setValue(product.getBooth().getCityModel().getCity());
        header.boothLayout.titleView.setValue(product.getBooth().getTitle());
        header.boothLayout.getRoot().setOnClickListener(new ShopProductActionListener(activity, 3));
        // Prices and the basket row are shown only for an available product.
        if (product.isAvailable()) {
            header.statusText.setVisibility(View.GONE);
            // The price before the discount and the discount show only when there is one.
            if (product.isSetDiscount()) {
                header.discountText.setVisibility(View.VISIBLE);
                header.priceText.setVisibility(View.VISIBLE);
                header.discountText.setValue(MyApp.getMessageHelper().formatNumber(product.getDiscount(), "%", ""));
                header.priceText.setValue(MyApp.getMessageHelper().formatNumber(product.getPrice(), "", ""));
            } else {
                header.discountText.setVisibility(View.GONE);
                header.priceText.setVisibility(View.GONE);
            }
            MyApp.getMessageHelper().setPrice(header.finalPriceText, product.getPriceAfterDiscount());
            // The basket row needs the booth to sell and the product to have a price.
            if (product.getBooth().isActiveSale() && product.isPriceAvailable()) {
                NumberPicker picker = header.basketLayout.numberPicker;
                MyApp.getFileStorage(activity).setupPicker(product, picker);
                picker.setValueChangedListener(new ShopProductListener(activity, 5));
                picker.setLimitExceededListener(new ShopProductListener(activity, 6));
            } else {
                header.basketLayout.container.setVisibility(View.GONE);
            }
        } else {
            header.discountText.setVisibility(View.GONE);
            header.priceText.setVisibility(View.GONE);
            header.finalPriceText.setVisibility(View.GONE);
            header.basketLayout.container.setVisibility(View.GONE);
            header.statusText.setValue(MyApp.getAuthHelper().getAvailabilityText(product.isAvailable()));
        }
        activity.binding.descriptionText.setValue(product.getDescription());
        activity.binding.brandText.setValue(product.getBrand());
        FavoriteHelper.setFavoriteIcon(activity, activity.binding.toolbar.getActionIcon2(), product.isFavorite());
        activity.binding.ratingBox.updateRating(activity.rating.getRate(), activity.rating.getTotalUser(), activity.rating.getRatingBar1(),
                activity.rating.getRatingBar2(), activity.rating.getRatingBar3(), activity.rating.getRatingBar4(), activity.rating.getRatingBar5());
        // The related products are asked for once the product is shown.
        activity.binding.toolbar.setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().pools).products.getProducts(activity, activity.productsFilter,
                new ShopProductListener(activity, 7), new ShopProductListener(activity, 8));
    }

    /**
     * The edit dialog: the loaded product fills its form; the update's reply is shown and a
     * successful update closes the dialog.
     */
    private void onEditResponse(ProductEditFragment fragment, JsonResponse response) {
        ProductItemBinding binding = (ProductItemBinding) fragment.binding;
        if (kind == 0) {
            binding.loading.hide();
            if (response.get("status").asBoolean()) {
                fragment.item = MyApp.getMessageHelper().fromJson(response.get("data"), ShopProduct.class);
                fragment.refreshUi();
            } else {
                MyApp.getMessageHelper().showMessage(fragment.getContext(), response.get("message").asString());
            }
            return;
        }
        binding.primaryButton.hideLoading();
        MyApp.getMessageHelper().showMessage(fragment.getContext(), response.get("message").asString());
        if (response.get("status").asBoolean()) {
            // the list shows the product as edited, as the other kinds' replies tell it
            ((ProductChangeListener) fragment.arg).onProductChanged((Product) fragment.item, fragment.position);
            fragment.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        if (owner instanceof ProductEditFragment) {
            ProductItemBinding binding = (ProductItemBinding) ((ProductEditFragment) owner).binding;
            if (kind == 1) {
                binding.loading.hide();
            } else {
                binding.primaryButton.hideLoading();
            }
            return;
        }
        ShopProductDetailsActivity activity = (ShopProductDetailsActivity) owner;
        if (kind == 2) {
            // The product could not be loaded: the empty view takes the content's place.
            activity.binding.shimmer.stopShimmer();
            activity.binding.loadingView.hide();
            activity.binding.emptyResult.setContainerVisible(true);
        } else {
            activity.binding.toolbar.setProgressVisible(false);
        }
    }

    @Override
    public void onClick() {
        ShopProductDetailsActivity activity = (ShopProductDetailsActivity) owner;
        MyApp.getMessageHelper().openActivity(activity, CommentsActivity.class, "commentsFilter",
                new CommentsFilter(activity.shopProduct.getId(), 0), false);
    }

    @Override
    public void onBasketChanged() {
        ShopProductDetailsActivity activity = (ShopProductDetailsActivity) owner;
        activity.panelController.update(MyApp.getFileStorage(activity).getCount());
    }

    /**
     * A count of 0 takes the product out of the basket; any other count puts it in with that
     * count.
     */
    @Override
    public void onValueChanged(int value, PickerAction action) {
        ShopProductDetailsActivity activity = (ShopProductDetailsActivity) owner;
        if (value == 0) {
            MyApp.getFileStorage(activity).removeProduct(activity.shopProduct);
        } else {
            MyApp.getFileStorage(activity).addProduct(new BasketProductItem(activity.shopProduct.getId(), value));
            MyApp.getMessageHelper().showMessage(activity, activity.getResources().getString(R.string.msg_added_to_basket));
        }
    }

    @Override
    public void onLimitExceeded(int value, int limit) {
        ShopProductDetailsActivity activity = (ShopProductDetailsActivity) owner;
        if (limit != -1) {
            MyApp.getMessageHelper().showMessage(activity, String.format(activity.getResources().getString(R.string.msg_max_order_count), limit));
        }
    }
}
