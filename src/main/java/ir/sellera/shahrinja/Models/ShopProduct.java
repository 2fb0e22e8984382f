/*
 * Extends Product with brand, unit and buy price, and binds one product to list views in several
 * layouts. bindItem picks one of three private binders by ViewMode, while bindItemForManage is
 * called directly with a list index and an ItemPresenter. Each binder looks up its child views,
 * loads the image and title, and then shows either prices (with discount and original price only
 * when a discount is set) or a stock text, depending on isAvailable(). The non-manage binders open
 * ShopProductDetailsActivity with this instance as the "product" extra on tap. The row layout also
 * wires a quantity picker to the basket through handleBasketAction, and toMapString flattens the
 * fields into string form fields.
 */
package ir.sellera.shahrinja.Models;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.travijuu.numberpicker.library.NumberPicker;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Activities.ShopProductDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.Product;
import unnamed.IncludedLayoutBinding;
import unnamed.ItemCardBinding;
import unnamed.ListItemBinding;
import unnamed.PickerAction;
import unnamed.PickerBinding;
import unnamed.ItemPresenter;
import unnamed.ViewFinder;
import unnamed.ActionType;
import unnamed.ListUtils;
import unnamed.ViewMode;

public class ShopProduct extends Product {
    private String brand, unit;
    /**
     * Sent to the server as the "buyPrice" field by toMapString; it is 0 until set.
     */
    private long buyPrice;

    public ShopProduct() {
    }

    /**
     * Only the inherited id is set, so brand and unit stay null and buyPrice stays 0.
     */
    public ShopProduct(long id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public long getBuyPrice() {
        return buyPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuyPrice(long buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void bindItem(ViewMode viewMode, View view, Context context) {
        // The switch has no default, so a mode that matches none of these cases leaves the view
        // unbound and without a click listener.
        switch (viewMode) {
            case productItemFull:
                bindProductItemFull(view, context);
                break;
            case itemForRowFull:
                bindItemForRowFull(view, context);
                break;
            case itemForImagePrice:
                bindItemForImagePrice(view, context);
                break;
        }
    }

    // Builds the exception thrown when a required child view is absent from the layout
    private static NullPointerException missingView(View view, int id) {
        // getResourceName gives the full "package:type/entry" name, so the message says exactly
        // which child view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds the compact image-and-price cell; the layout's title view holds the price, not the
     * product title, and it is hidden for unavailable products.
     */
    private void bindItemForImagePrice(View view, Context context) {
        ListItemBinding binding = ListItemBinding.bindSecondary(view);
        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, binding.image);
        if (isAvailable()) {
            binding.title.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().setPriceText(binding.title,getPriceAfterDiscount());
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // view.getContext() is cast to Activity, so the cell must be inflated with an Activity
        // context or the tap throws ClassCastException; the listener captures this instance, so
        // the details screen gets the product that was bound here.
        view.setOnClickListener(v -> {
            MyApp.getMessageHelper().openActivityWithExtra(((Activity) view.getContext()), ShopProductDetailsActivity.class, "product", ShopProduct.this, false);
        });
    }

    /**
     * All eleven views are looked up and checked before anything is written, so a layout missing
     * any of them throws with that view's resource name and is never partly bound. Field names
     * differ from their ids: countView is R.id.idText and shows getId(), stockView is
     * R.id.countText and shows the count, and panelView is R.id.viewsText and shows the view
     * count.
     */
    @Override
    public void bindItemForManage(View view, Context context, int index, ItemPresenter itemPresenter) {
        ImageView editIconButton = (ImageView) ViewFinder.findChildViewById(view, R.id.editIconButton);
        if (editIconButton == null) {
            throw missingView(view, R.id.editIconButton);
        }
        ImageView barcodeImg = (ImageView) ViewFinder.findChildViewById(view, R.id.barcodeImage);
        if (barcodeImg == null) {
            throw missingView(view, R.id.barcodeImage);
        }
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.image);
        if (image == null) {
            throw missingView(view, R.id.image);
        }
        TextView countView = (TextView) ViewFinder.findChildViewById(view, R.id.idText);
        if (countView == null) {
            throw missingView(view, R.id.idText);
        }
        TextView stockView = (TextView) ViewFinder.findChildViewById(view, R.id.countText);
        if (stockView == null) {
            throw missingView(view, R.id.countText);
        }
        TextView discountView = (TextView) ViewFinder.findChildViewById(view, R.id.discountView);
        if (discountView == null) {
            throw missingView(view, R.id.discountView);
        }
        TextView priceAfterDiscountView = (TextView) ViewFinder.findChildViewById(view, R.id.priceText);
        if (priceAfterDiscountView == null) {
            throw missingView(view, R.id.priceText);
        }
        TextView priceView = (TextView) ViewFinder.findChildViewById(view, R.id.originalPriceText);
        if (priceView == null) {
            throw missingView(view, R.id.originalPriceText);
        }
        TextView status = (TextView) ViewFinder.findChildViewById(view, R.id.statusText);
        if (status == null) {
            throw missingView(view, R.id.statusText);
        }
        TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
        if (titleView == null) {
            throw missingView(view, R.id.titleView);
        }
        TextView panelView = (TextView) ViewFinder.findChildViewById(view, R.id.viewsText);
        if (panelView == null) {
            throw missingView(view, R.id.viewsText);
        }

        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, image);
        titleView.setValue(getTitle());
        countView.setValueNumber(getId());
        status.setValue(ListUtils.getStatusText(getStatus()));
        status.setValueAppearance(ListUtils.getStatusAppearance(getStatus()));
        panelView.setValueNumber(getViews());
        // An unavailable product shows the stock text in place of a number, while an available one
        // shows getCount(); the appearance on the next step is set in both cases, so a recycled
        // row never keeps the previous state's style.
        if (!isAvailable()) {
            stockView.setValue(MyApp.getAuthHelper().getStockText(isAvailable()));
        } else {
            stockView.setValueNumber(getCount());
        }
        stockView.setValueAppearance(MyApp.getAuthHelper().getStockAppearance(isAvailable()));

        generateBarcode(barcodeImg, true);

        // Both the discount and the original price are shown only when a discount is set and are
        // hidden otherwise, so reused rows don't keep stale values. The final price on the next
        // step is always shown, with the configured price unit as its suffix.
        if (isSetDiscount()) {
            discountView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            discountView.setValue(MyApp.getMessageHelper().formatValue(getDiscount(), "%", ""));
            priceView.setValue(MyApp.getMessageHelper().formatValue(getPrice(), "", ""));
        } else {
            discountView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
        }
        priceAfterDiscountView.setValue(MyApp.getMessageHelper().formatValue(getPriceAfterDiscount(), "", MyApp.getSetting().getPriceUnit()));

        // The index is the one captured at bind time; with a null presenter the tap does nothing.
        editIconButton.setOnClickListener(v -> {
            if (itemPresenter != null)
                itemPresenter.onAction(ActionType.edit, index);
        });
    }

    /**
     * Binds the full row: eight child views are looked up and checked first, and each missing one
     * throws with its resource name. The quantity and booth info containers are then wrapped in
     * their own bindings.
     */
    private void bindItemForRowFull(View view, Context context) {
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.image);
        if (image == null) {
            throw missingView(view, R.id.image);
        }
        View countLayout = ViewFinder.findChildViewById(view, R.id.quantityView);
        if (countLayout == null) {
            throw missingView(view, R.id.quantityView);
        }
        PickerBinding quantity = PickerBinding.bind(countLayout);
        View infoView = ViewFinder.findChildViewById(view, R.id.boothInfoView);
        if (infoView == null) {
            throw missingView(view, R.id.boothInfoView);
        }
        IncludedLayoutBinding infoLayout = IncludedLayoutBinding.bind(infoView);
        TextView stock = (TextView) ViewFinder.findChildViewById(view, R.id.stockText);
        if (stock == null) {
            throw missingView(view, R.id.stockText);
        }
        TextView discount = (TextView) ViewFinder.findChildViewById(view, R.id.discountView);
        if (discount == null) {
            throw missingView(view, R.id.discountView);
        }
        TextView price = (TextView) ViewFinder.findChildViewById(view, R.id.priceText);
        if (price == null) {
            throw missingView(view, R.id.priceText);
        }
        TextView priceBeforeDiscount = (TextView) ViewFinder.findChildViewById(view, R.id.originalPriceText);
        if (priceBeforeDiscount == null) {
            throw missingView(view, R.id.originalPriceText);
        }
        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
        if (title == null) {
            throw missingView(view, R.id.titleView);
        }

        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, image);
        title.setValue(getTitle());
        // The booth's logo, title and city come from getBooth() and its city model, so both must
        // be non-null here.
        MyApp.getMessageHelper().loadImage(context, getBooth().getLogo(), getBooth().getLogoLastModified(), (ImageView) infoLayout.logoView);
        ((TextView) infoLayout.titleView).setValue(getBooth().getTitle());
        ((TextView) infoLayout.cityView).setValue(getBooth().getCityModel().getCity());
        // Available products hide the stock text and show the price views; unavailable ones hide
        // every price view and the picker and show only the stock text. Each branch sets the
        // visibility of every view it touches, so a recycled row takes its state fully from this
        // product.
        if (isAvailable()) {
            stock.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
            if (isSetDiscount()) {
                discount.setVisibility(View.VISIBLE);
                priceBeforeDiscount.setVisibility(View.VISIBLE);
                discount.setValue(MyApp.getMessageHelper().formatValue(getDiscount(), "%", ""));
                priceBeforeDiscount.setValue(MyApp.getMessageHelper().formatValue(getPrice(), "", ""));
            } else {
                discount.setVisibility(View.GONE);
                priceBeforeDiscount.setVisibility(View.GONE);
            }
            MyApp.getMessageHelper().setPriceText(price, getPriceAfterDiscount());
            // The picker shows only when the booth's sale is active and the price is available;
            // otherwise it is hidden even though the price is shown.
            if (getBooth().isActiveSale() && isPriceAvailable()) {
                ((LinearLayout) quantity.root).setVisibility(View.VISIBLE);
                // The file storage binds the picker for this product before the listeners are
                // attached, and each later value change goes to handleBasketAction with the new
                // quantity.
                MyApp.getFileStorage(context).bindQuantityPicker(ShopProduct.this, (NumberPicker) quantity.picker);
                ((NumberPicker) quantity.picker).setValueChangedListener(
                        (value, action) -> handleBasketAction(ShopProduct.this, context, value, action));
                ((NumberPicker) quantity.picker).setLimitExceededListener((limit, value) -> {
                    // A value of -1 shows no toast; any other value fills the have_count string,
                    // so the user sees the quantity the picker reported.
                    if ((value == -1)) {
                        return;
                    }
                    MyApp.getMessageHelper().showToast(context, String.format(context.getResources().getString(R.string.have_count), value));
                });
            } else {
                ((LinearLayout) quantity.root).setVisibility(View.GONE);
            }
        } else {
            priceBeforeDiscount.setVisibility(View.GONE);
            discount.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            stock.setVisibility(View.VISIBLE);
            ((LinearLayout) quantity.root).setVisibility(View.GONE);

            stock.setValue(MyApp.getAuthHelper().getStockText(isAvailable()));
            stock.setValueAppearance(MyApp.getAuthHelper().getStockAppearance(isAvailable()));
        }

        // Same tap rule as the other binders: an Activity context is required, and this exact
        // instance is passed as the "product" extra.
        view.setOnClickListener(v -> {
            MyApp.getMessageHelper().openActivityWithExtra(((Activity) view.getContext()), ShopProductDetailsActivity.class, "product", ShopProduct.this, false);
        });
    }

    /**
     * Binds the card layout through ItemCardBinding. The binding names don't match their use:
     * countView shows the title, titleView shows the stock text, subtitleView shows the discount
     * and discountView shows the original price.
     */
    private void bindProductItemFull(View view, Context context) {
        ItemCardBinding binding = ItemCardBinding.bind(view);
        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, binding.image);
        binding.countView.setValue(getTitle());
        MyApp.getMessageHelper().loadImage(context, getBooth().getLogo(), getBooth().getLogoLastModified(), (ImageView) binding.infoLayout.logoView);
        ((TextView) binding.infoLayout.titleView).setValue(getBooth().getTitle());
        ((TextView) binding.infoLayout.cityView).setValue(getBooth().getCityModel().getCity());

        // Mirrors the row binder: when available, the stock text is hidden and the prices are
        // shown with the discount pair toggled; when unavailable, every price view is hidden and
        // only the stock text is shown.
        if (isAvailable()) {
            binding.titleView.setVisibility(View.GONE);
            binding.priceView.setVisibility(View.VISIBLE);
            if (isSetDiscount()) {
                binding.subtitleView.setVisibility(View.VISIBLE);
                binding.discountView.setVisibility(View.VISIBLE);
                binding.subtitleView.setValue(MyApp.getMessageHelper().formatValue(getDiscount(), "%", ""));
                binding.discountView.setValue(MyApp.getMessageHelper().formatValue(getPrice(), "", ""));
            } else {
                binding.subtitleView.setVisibility(View.GONE);
                binding.discountView.setVisibility(View.GONE);
            }
            MyApp.getMessageHelper().setPriceText(binding.priceView, getPriceAfterDiscount());
        } else {
            binding.subtitleView.setVisibility(View.GONE);
            binding.discountView.setVisibility(View.GONE);
            binding.priceView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setValue(MyApp.getAuthHelper().getStockText(isAvailable()));
            binding.titleView.setValueAppearance(MyApp.getAuthHelper().getStockAppearance(isAvailable()));
        }

        view.setOnClickListener(v -> {
            MyApp.getMessageHelper().openActivityWithExtra(((Activity) view.getContext()), ShopProductDetailsActivity.class, "product", ShopProduct.this, false);
        });
    }

    /**
     * A value of 0 removes the product from the basket and shows no toast; any other value adds a
     * BasketProductItem carrying the product id and that quantity, then confirms with a toast. For
     * example, moving the picker from 2 to 3 adds an item with quantity 3. The action argument is
     * not used.
     */
    public static void handleBasketAction(ShopProduct product, Context context, int value, PickerAction action) {
        if (value == 0) {
            MyApp.getFileStorage(context).removeFromBasket(product);
        } else {
            MyApp.getFileStorage(context).addToBasket(new BasketProductItem(product.getId(), value));
            MyApp.getMessageHelper().showToast(context, context.getResources().getString(R.string.msg_added_to_basket));
        }
    }

    /**
     * Numbers are written with String.valueOf and nullable strings as "" so no field holds "null";
     * for example, a product with no unit sends "unit" as "". getBooth() and getSubCategory() must
     * be non-null, and files is sent as one JSON string.
     */
    @Override
    public Map<String, String> toMapString() {
        HashMap<String, String> result = new HashMap<>();
        result.put("id", String.valueOf(getId()));
        result.put("booth_id", String.valueOf(getBooth().getId()));
        result.put("sub_category_id", String.valueOf(getSubCategory().getId()));
        String title = getTitle();
        result.put("title", title == null ? "" : title);
        result.put("status", String.valueOf(getStatus()));
        result.put("price", String.valueOf(getPrice()));
        result.put("count", String.valueOf(getCount()));
        result.put("discount", String.valueOf(getDiscount()));
        String barcode = getBarcode();
        result.put("barcode", barcode == null ? "" : barcode);
        String description = getDescription();
        result.put("description", description == null ? "" : description);
        result.put("buyPrice", String.valueOf(getBuyPrice()));
        String unit = getUnit();
        result.put("unit", unit == null ? "" : unit);
        String brand = getBrand();
        result.put("brand", brand == null ? "" : brand);
        result.put("files", File.toJsonString(files));
        return result;
    }

    /**
     * Always returns an empty string, so this model adds nothing to shared text.
     */
    public String getInfoForShare() {
        return "";
    }
}
