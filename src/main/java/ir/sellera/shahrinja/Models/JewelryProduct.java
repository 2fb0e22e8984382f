/*
 * A jewelry listing that adds brand, stone price, unit, wages, wages percent and weight to the
 * inherited product data, draws itself into several list layouts, and flattens itself into request
 * parameters. bindItem picks one of three client layouts from the view mode, and bindItemForManage
 * fills the seller's management row. Each of the four binders loads the product image and fills
 * price, discount and availability views. Each client layout also sets a click that opens the
 * details screen with this product under the "product" key. In the row layout, a count picker
 * sends its changes through updateBasket to basket storage, and toMapString turns the fields into
 * text.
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
import ir.sellera.shahrinja.Views.Client.Activities.JewelryProductDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionType;
import unnamed.IncludedLayoutBinding;
import unnamed.ItemCardBinding;
import unnamed.ItemPresenter;
import unnamed.ListItemBinding;
import unnamed.ListUtils;
import unnamed.PickerAction;
import unnamed.PickerBinding;
import unnamed.PriceFormatter;
import unnamed.Product;
import unnamed.ViewMode;
import unnamed.ViewFinder;

public class JewelryProduct extends Product {
    /**
     * The string fields may be null and are sent as empty text by toMapString; the numeric fields
     * start at zero and are sent as String.valueOf text, so weight 2.5f goes out as "2.5" and
     * wages 0 as "0".
     */
    private String brand;
    private long stonePrice;
    private String unit;
    private long wages;
    private float wagesPercent;
    private float weight;

    public JewelryProduct() {
    }

    /**
     * Sets only the inherited id; brand, unit and the other jewelry fields keep their defaults
     * (null strings, zero numbers) until their setters run.
     */
    public JewelryProduct(long id) {
        this.id = id;
    }

    @Override
    public void bindItem(ViewMode viewMode, View itemView, Context holder) {
        // Any view mode other than these three binds nothing and leaves the view as it was; a null
        // viewMode throws NullPointerException from the enum switch itself.
        switch (viewMode) {
            case itemForRowFull:
                bindItemForRowFull(itemView, holder);
                break;
            case itemForImagePrice:
                bindItemForImagePrice(itemView, holder);
                break;
            case productItemFull:
                bindProductItemFull(itemView, holder);
                break;
        }
    }


    /**
     * Card layout: uses the generated ItemCardBinding rather than manual lookups, so missing views
     * are reported by that binding.
     */
    private void bindProductItemFull(View itemView, Context holder) {
        ItemCardBinding binding = ItemCardBinding.bind(itemView);
        MyApp.getMessageHelper().loadImage(holder, getImage(), imageLastModified, binding.image);
        binding.countView.setValue(getTitle());


        // getBooth() and its getCityModel() must be non-null here, or binding throws before the
        // price views are touched.
        MyApp.getMessageHelper().loadImage(holder, getBooth().getLogo(), getBooth().getLogoLastModified(), (ImageView) binding.infoLayout.logoView);
        ((ir.sellera.devtools.Views.TextView) binding.infoLayout.titleView).setValue(getBooth().getTitle());
        ((ir.sellera.devtools.Views.TextView) binding.infoLayout.cityView).setValue(getBooth().getCityModel().getCity());


        // Every branch sets the visibility of each view it toggles, so a view bound earlier for
        // another product keeps no stale price, discount or stock state.
        if (isAvailable()) {
            binding.titleView.setVisibility(View.GONE);
            binding.priceView.setVisibility(View.VISIBLE);
            // With a discount, subtitleView gets the discount formatted with a "%" argument and
            // discountView the undiscounted getPrice(), while priceView always gets
            // getPriceAfterDiscount().
            if (isSetDiscount()) {
                binding.subtitleView.setVisibility(View.VISIBLE);
                binding.discountView.setVisibility(View.VISIBLE);
                binding.subtitleView.setValue(MyApp.getMessageHelper().formatNumber(getDiscount(), "%", ""));
                binding.discountView.setValue(MyApp.getMessageHelper().formatNumber(getPrice(), "", ""));
            } else {
                binding.subtitleView.setVisibility(View.GONE);
                binding.discountView.setVisibility(View.GONE);
            }
            MyApp.getMessageHelper().setPriceText(binding.priceView, getPriceAfterDiscount());
        } else {
            binding.subtitleView.setVisibility(View.GONE);
            binding.discountView.setVisibility(View.GONE);

            binding.titleView.setVisibility(View.VISIBLE);
            binding.priceView.setVisibility(View.GONE);

            binding.titleView.setValue(MyApp.getAuthHelper().getAvailabilityText(isAvailable()));
            binding.titleView.setValueAppearance(MyApp.getAuthHelper().getAvailabilityAppearance(isAvailable()));
        }

        itemView.setOnClickListener(view -> {
            openDetailsFromFull(JewelryProduct.this, itemView, view);
        });

    }

    /**
     * Compact image tile: the only text is the discounted price, and it is hidden when the product
     * is unavailable, so such items show just the image.
     */
    private void bindItemForImagePrice(View itemView, Context holder) {
        ListItemBinding binding = ListItemBinding.bindSecondary(itemView);
        MyApp.getMessageHelper().loadImage(holder, getImage(), imageLastModified, binding.image);

        if (isAvailable()) {
            binding.title.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().setPriceText(binding.title, getPriceAfterDiscount());
        } else {
            binding.title.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(view -> {
            openDetailsFromImage(this, itemView, view);
        });
    }

    // Fails the same way view binding does when a required child view is missing.
    private static NullPointerException missingViewException(View root, int id) {
        // The message names the missing id by its full resource name, such as "Missing required
        // view with ID: <package>:id/image"; an id that is not a resource makes getResourceName
        // throw instead.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Row layout: all eight child views are looked up and checked first, so a layout missing any
     * of them throws a NullPointerException naming that id before any view is filled.
     */
    private void bindItemForRowFull(View itemView, Context context) {
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(itemView, R.id.image);
        if (image == null) {
            throw missingViewException(itemView, R.id.image);
        }
        View ctrPickerView = ViewFinder.findChildViewById(itemView, R.id.quantityView);
        if (ctrPickerView == null) {
            throw missingViewException(itemView, R.id.quantityView);
        }
        PickerBinding ctrPicker = PickerBinding.bind(ctrPickerView);
        View boothInfoSmallView = ViewFinder.findChildViewById(itemView, R.id.boothInfoView);
        if (boothInfoSmallView == null) {
            throw missingViewException(itemView, R.id.boothInfoView);
        }
        IncludedLayoutBinding boothInfoSmall = IncludedLayoutBinding.bind(boothInfoSmallView);
        TextView unavailableText = (TextView) ViewFinder.findChildViewById(itemView, R.id.stockText);
        if (unavailableText == null) {
            throw missingViewException(itemView, R.id.stockText);
        }
        TextView discountPercentView = (TextView) ViewFinder.findChildViewById(itemView, R.id.discountView);
        if (discountPercentView == null) {
            throw missingViewException(itemView, R.id.discountView);
        }
        TextView price = (TextView) ViewFinder.findChildViewById(itemView, R.id.priceText);
        if (price == null) {
            throw missingViewException(itemView, R.id.priceText);
        }
        TextView discountPriceView = (TextView) ViewFinder.findChildViewById(itemView, R.id.originalPriceText);
        if (discountPriceView == null) {
            throw missingViewException(itemView, R.id.originalPriceText);
        }
        TextView title = (TextView) ViewFinder.findChildViewById(itemView, R.id.titleView);
        if (title == null) {
            throw missingViewException(itemView, R.id.titleView);
        }

        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, image);
        title.setValue(getTitle());

        // As in the card layout, the booth and its city model must be non-null; the small booth
        // block shows logo, title and city.
        MyApp.getMessageHelper().loadImage(context, getBooth().getLogo(), getBooth().getLogoLastModified(), (ImageView) boothInfoSmall.logoView);
        ((ir.sellera.devtools.Views.TextView) boothInfoSmall.titleView).setValue(getBooth().getTitle());
        ((ir.sellera.devtools.Views.TextView) boothInfoSmall.cityView).setValue(getBooth().getCityModel().getCity());


        // Same availability and discount rules as the card layout, plus the count picker, which
        // appears only for available products.
        if (isAvailable()) {
            unavailableText.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);

            if (isSetDiscount()) {
                discountPercentView.setVisibility(View.VISIBLE);
                discountPriceView.setVisibility(View.VISIBLE);

                discountPercentView.setValue(MyApp.getMessageHelper().formatNumber(getDiscount(), "%", ""));
                discountPriceView.setValue(MyApp.getMessageHelper().formatNumber(getPrice(), "", ""));
            } else {
                discountPercentView.setVisibility(View.GONE);
                discountPriceView.setVisibility(View.GONE);
            }

            MyApp.getMessageHelper().setPriceText(price, getPriceAfterDiscount());

            // The picker is shown only when the booth has an active sale and the product's price
            // is available. bindCountPicker receives both the product and the picker, then the
            // picker's changes go to updateBasket and its limit events to showLimitExceeded.
            if (getBooth().isActiveSale() && isPriceAvailable()) {
                ((LinearLayout) ctrPicker.root).setVisibility(View.VISIBLE);
                MyApp.getFileStorage(context).bindCountPicker(this, (NumberPicker) ctrPicker.picker);
                ((NumberPicker) ctrPicker.picker).setValueChangedListener((value, action) -> updateBasket(this, context, value, action));
                ((NumberPicker) ctrPicker.picker).setLimitExceededListener((value, limit) -> showLimitExceeded(context, value, limit));
            } else {
                ((LinearLayout) ctrPicker.root).setVisibility(View.GONE);
            }
        } else {
            // Unavailable products also hide the picker, so a recycled row cannot keep a picker
            // that was shown for an earlier product.
            discountPercentView.setVisibility(View.GONE);
            discountPriceView.setVisibility(View.GONE);
            unavailableText.setVisibility(View.VISIBLE);
            price.setVisibility(View.GONE);
            ((LinearLayout) ctrPicker.root).setVisibility(View.GONE);
            unavailableText.setValue(MyApp.getAuthHelper().getAvailabilityText(isAvailable()));
            unavailableText.setValueAppearance(MyApp.getAuthHelper().getAvailabilityAppearance(isAvailable()));
        }

        itemView.setOnClickListener(view -> {
            openDetailsFromRow(JewelryProduct.this, itemView, view);
        });
    }

    /**
     * A value of 0 removes the product from the basket. Any other value adds a BasketProductItem
     * holding the product id and that count, then shows the "added" toast. For example, going from
     * 2 to 0 removes the product, and going from 1 to 2 adds an item with count 2. The picker
     * action is not consulted.
     */
    public static void updateBasket(JewelryProduct product, Context holder, int value, PickerAction action) {
        if (value == 0) {
            MyApp.getFileStorage(holder).removeFromBasket(product);
        } else {
            MyApp.getFileStorage(holder).addToBasket(new BasketProductItem(product.getId(), value));
            MyApp.getMessageHelper().showToast(holder, holder.getResources().getString(R.string.msg_is_add_in_basket));
        }
    }

    /**
     * A limit of -1 shows nothing. Any other limit is put into the msg_limit_exceeded format
     * string, so limit 5 fills its placeholder with 5; the attempted value is unused.
     */
    private static void showLimitExceeded(Context holder, int value, int limit) {
        if (limit != -1) {
            MyApp.getMessageHelper().showToast(holder, String.format(holder.getResources().getString(R.string.msg_limit_exceeded), limit));
        }
    }

    @Override
    public void bindItemForManage(View itemView, Context holder, int position, ItemPresenter presenter) {
        ImageView editHome = (ImageView) ViewFinder.findChildViewById(itemView, R.id.editIconButton);
        if (editHome == null) {
            throw missingViewException(itemView, R.id.editIconButton);
        }
        ImageView qrCode = (ImageView) ViewFinder.findChildViewById(itemView, R.id.barcodeImage);
        if (qrCode == null) {
            throw missingViewException(itemView, R.id.barcodeImage);
        }
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(itemView, R.id.image);
        if (image == null) {
            throw missingViewException(itemView, R.id.image);
        }
        TextView idView = (TextView) ViewFinder.findChildViewById(itemView, R.id.idText);
        if (idView == null) {
            throw missingViewException(itemView, R.id.idText);
        }
        TextView countNumber = (TextView) ViewFinder.findChildViewById(itemView, R.id.countText);
        if (countNumber == null) {
            throw missingViewException(itemView, R.id.countText);
        }
        TextView discountPercentView = (TextView) ViewFinder.findChildViewById(itemView, R.id.discountView);
        if (discountPercentView == null) {
            throw missingViewException(itemView, R.id.discountView);
        }
        TextView price = (TextView) ViewFinder.findChildViewById(itemView, R.id.priceText);
        if (price == null) {
            throw missingViewException(itemView, R.id.priceText);
        }
        TextView discountPriceView = (TextView) ViewFinder.findChildViewById(itemView, R.id.originalPriceText);
        if (discountPriceView == null) {
            throw missingViewException(itemView, R.id.originalPriceText);
        }
        TextView statusView = (TextView) ViewFinder.findChildViewById(itemView, R.id.statusText);
        if (statusView == null) {
            throw missingViewException(itemView, R.id.statusText);
        }
        TextView title = (TextView) ViewFinder.findChildViewById(itemView, R.id.titleView);
        if (title == null) {
            throw missingViewException(itemView, R.id.titleView);
        }
        TextView viewsView = (TextView) ViewFinder.findChildViewById(itemView, R.id.viewsText);
        if (viewsView == null) {
            throw missingViewException(itemView, R.id.viewsText);
        }

        MyApp.getMessageHelper().loadImage(holder, getImage(), imageLastModified, image);
        title.setValue(getTitle());
        idView.setValueNumber(getId());
        statusView.setValue(ListUtils.getStatusText(getStatus()));
        statusView.setValueAppearance(ListUtils.getStatusAppearance(getStatus()));
        viewsView.setValueNumber(getViews());

        // Available items show their stock count as a number, and unavailable ones show the
        // availability text instead. The availability style is applied in both cases.
        if (isAvailable()) {
            countNumber.setValueNumber(getCount());
        } else {
            countNumber.setValue(MyApp.getAuthHelper().getAvailabilityText(isAvailable()));
        }
        countNumber.setValueAppearance(MyApp.getAuthHelper().getAvailabilityAppearance(isAvailable()));

        // Unlike the client layouts, the discount views here depend only on isSetDiscount, not on
        // availability.
        if (isSetDiscount()) {
            discountPercentView.setVisibility(View.VISIBLE);
            discountPriceView.setVisibility(View.VISIBLE);

            discountPercentView.setValue(MyApp.getMessageHelper().formatNumber(getDiscount(), "%", ""));
            discountPriceView.setValue(MyApp.getMessageHelper().formatNumber(getPrice(), "", ""));
        } else {
            discountPercentView.setVisibility(View.GONE);
            discountPriceView.setVisibility(View.GONE);
        }

        // The discounted price goes through PriceFormatter with an empty second argument, not
        // through setPriceText as in the client layouts.
        PriceFormatter.setFormattedPrice(MyApp.getMessageHelper(), getPriceAfterDiscount(), "", price);

        // generateBarcode is inherited from Product and draws into barcodeImage with the flag
        // false.
        generateBarcode(qrCode, false);
        // The adapter position is captured when the row is bound, so the edit action reports the
        // position this row had at that time.
        editHome.setOnClickListener(view -> onEditClick(presenter, position, view));
    }

    /**
     * A null presenter makes the edit click do nothing; the clicked view is unused.
     */
    private static void onEditClick(ItemPresenter presenter, int position, View parent) {
        if (presenter != null) {
            presenter.onAction(ActionType.edit, position);
        }
    }

    /**
     * The three open helpers have the same body. Each casts the item view's context to Activity,
     * which throws ClassCastException if the list was inflated with a non-Activity context. Each
     * passes the product under the "product" key with the flag false.
     */
    private static void openDetailsFromRow(JewelryProduct product, View itemView, View clickedView) {
        MyApp.getMessageHelper().openActivity((Activity) itemView.getContext(), JewelryProductDetailsActivity.class, "product", product, false);
    }

    private static void openDetailsFromImage(JewelryProduct product, View itemView, View clickedView) {
        MyApp.getMessageHelper().openActivity((Activity) itemView.getContext(), JewelryProductDetailsActivity.class, "product", product, false);
    }

    private static void openDetailsFromFull(JewelryProduct product, View itemView, View clickedView) {
        MyApp.getMessageHelper().openActivity((Activity) itemView.getContext(), JewelryProductDetailsActivity.class, "product", product, false);
    }



    public String getBrand() {
        return brand;
    }

    /**
     * Always returns an empty string.
     */
    public String getInfoForShare() {
        return "";
    }

    public long getStonePrice() {
        return stonePrice;
    }

    public String getUnit() {
        return unit;
    }

    public long getWages() {
        return wages;
    }

    public float getWagesPercent() {
        return wagesPercent;
    }

    public float getWeight() {
        return weight;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setStonePrice(long stonePrice) {
        this.stonePrice = stonePrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWages(long wages) {
        this.wages = wages;
    }

    public void setWagesPercent(float wagesPercent) {
        this.wagesPercent = wagesPercent;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public Map<String, String> toMapString() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(getId()));
        params.put("booth_id", String.valueOf(getBooth().getId()));
        params.put("sub_category_id", String.valueOf(getSubCategory().getId()));
        String title = getTitle();
        params.put("title", title == null ? "" : title);
        params.put("status", String.valueOf(getStatus()));
        params.put("price", String.valueOf(getPrice()));
        params.put("count", String.valueOf(getCount()));
        params.put("discount", String.valueOf(getDiscount()));
        String barcode = getBarcode();
        params.put("barcode", barcode == null ? "" : barcode);
        String description = getDescription();
        params.put("description", description == null ? "" : description);
        params.put("weight", String.valueOf(getWeight()));
        params.put("wagesPercent", String.valueOf(getWagesPercent()));
        params.put("wages", String.valueOf(getWages()));
        params.put("stonePrice", String.valueOf(getStonePrice()));
        String unit = getUnit();
        params.put("unit", unit == null ? "" : unit);
        String brand = getBrand();
        params.put("brand", brand == null ? "" : brand);
        // The inherited files list goes out as one JSON string under "files".
        params.put("files", File.toJsonString(files));
        return params;
    }
}
