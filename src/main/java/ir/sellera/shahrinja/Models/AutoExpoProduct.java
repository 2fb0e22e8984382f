/*
 * Vehicle listing product that adds car attributes (colours, body condition, gear, consumption,
 * vehicle condition, model year and function) to the base product. It serialises itself into a
 * flat string map for upload and binds itself into several list layouts. bindItem picks the layout
 * from the ViewMode ordinal and hands the full-row case to bindItemForRowFull. bindItemForManage
 * fills the owner's management row. Both nested binders look up every required child view first
 * and throw a NullPointerException naming the first missing one before writing any data.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.AutoExpoProductDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionType;
import unnamed.IncludedLayoutBinding;
import unnamed.ItemCardBinding;
import unnamed.ItemPresenter;
import unnamed.ListItemBinding;
import unnamed.ListUtils;
import unnamed.PriceFormatter;
import unnamed.Product;
import unnamed.ViewMode;
import unnamed.UiMappings;
import unnamed.ViewFinder;

/**
 * Vehicle product model; the text fields may stay null and are turned into empty strings only when
 * serialised.
 */
public class AutoExpoProduct extends Product {
    private String bodyColor;
    private String insideColor;
    private String bodyCondition;
    private String gear;
    private String consumption;
    private String vehicleCondition;
    /**
     * Defaults to 0 when never set, and is then sent as "0" by toMapString and shown as 0 in the
     * full row.
     */
    private int modelYear;
    /**
     * Integer attribute with no unit shown here; like modelYear it serialises as its decimal
     * string.
     */
    private int function;

    /**
     * Builds multi-line share text: the product title, then the booth's title, phone and address,
     * each on its own line after a label. getBooth() must be non-null or this throws.
     */
    public String getInfoForShare() {
        return UiMappings.startBuilder("عنوان:")
                .append(getTitle())
                .append("\nغرفه:").append(getBooth().getTitle())
                .append("\nشماره تماس:").append(getBooth().getPhone())
                .append("\nآدرس:").append(getBooth().getAddress()).toString();
    }

    public AutoExpoProduct() {
    }

    /**
     * Creates a product that carries only an id, with every other field left at its default.
     */
    public AutoExpoProduct(long id) {
        this.id = id;
    }

    public String getBodyColor() {
        return bodyColor;
    }

    public String getInsideColor() {
        return insideColor;
    }

    public String getBodyCondition() {
        return bodyCondition;
    }

    public void setBodyCondition(final String bodyCondition) {
        this.bodyCondition = bodyCondition;
    }

    public String getConsumption() {
        return consumption;
    }

    public int getFunction() {
        return function;
    }

    public String getGear() {
        return gear;
    }

    public int getModelYear() {
        return modelYear;
    }

    public String getVehicleCondition() {
        return vehicleCondition;
    }

    /**
     * Only a status of exactly 1 counts as available; any other value, including the default 0, is
     * unavailable. The bind methods use this to choose between showing a price or an availability
     * label.
     */
    @Override
    public boolean isAvailable() {
        return status == 1;
    }

    public void setBodyColor(final String bodyColor) {
        this.bodyColor = bodyColor;
    }

    public void setInsideColor(final String insideColor) {
        this.insideColor = insideColor;
    }

    public void setGear(final String gear) {
        this.gear = gear;
    }

    public void setConsumption(final String consumption) {
        this.consumption = consumption;
    }

    public void setFunction(final int function) {
        this.function = function;
    }

    public void setModelYear(final int modelYear) {
        this.modelYear = modelYear;
    }

    public void setVehicleCondition(final String vehicleCondition) {
        this.vehicleCondition = vehicleCondition;
    }

    /**
     * Flattens the product into string form fields. Booth and sub-category must be non-null,
     * because their ids are read unguarded.
     */
    @Override
    public Map<String, String> toMapString() {
        final HashMap<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(getId()));
        data.put("booth_id", String.valueOf(getBooth().getId()));
        data.put("sub_category_id", String.valueOf(getSubCategory().getId()));

        String title = getTitle();
        // Each nullable text field is mapped to "" so the map never holds a null value for these
        // keys.
        data.put("title", title == null ? "" : title);
        data.put("status", String.valueOf(getStatus()));

        data.put("price", String.valueOf(getPrice()));
        data.put("count", String.valueOf(getCount()));
        data.put("discount", String.valueOf(getDiscount()));

        String barcode = getBarcode();
        data.put("barcode", barcode == null ? "" : barcode);
        String description = getDescription();
        data.put("description", description == null ? "" : description);


        String bodyColor = getBodyColor();
        data.put("bodyColor", bodyColor == null ? "" : bodyColor);
        String insideColor = getInsideColor();
        data.put("insideColor", insideColor == null ? "" : insideColor);
        String bodyCondition = getBodyCondition();
        data.put("bodyCondition", bodyCondition == null ? "" : bodyCondition);
        String gear = getGear();
        data.put("gear", gear == null ? "" : gear);
        String consumption = getConsumption();
        data.put("consumption", consumption == null ? "" : consumption);
        String vehicleCondition = getVehicleCondition();
        data.put("vehicleCondition", vehicleCondition == null ? "" : vehicleCondition);


        // Primitive ints cannot be null, so no guard is needed; an unset year becomes "0".
        data.put("modelYear",String.valueOf(getModelYear()));
        data.put("function", String.valueOf(getFunction()));

        // Attached files go in as one JSON string under "files" rather than as separate entries.
        data.put("files", File.toJsonString(files));

        return data;
    }

    /**
     * Binds the owner's management row: image, id, status, views, discount, stock and price, plus
     * an edit button. Each child view is looked up in turn. missingId is updated just before each
     * lookup, so when a lookup returns null the code falls out of the nesting with missingId
     * naming that view. For example, if countText is absent, the exception message ends with its
     * resource name.
     */
    @Override
    public void bindItemForManage(View view, Context context, int adapterPosition, ItemPresenter callback) {
        int missingId = R.id.editIconButton;
        View mrmIvBEdit = (ImageView) ViewFinder.findChildViewById(view, R.id.editIconButton);
        if (mrmIvBEdit != null) {
            missingId = R.id.barcodeImage;
            ImageView mrmIvBarcodeModel = (ImageView) ViewFinder.findChildViewById(view, R.id.barcodeImage);
            if (mrmIvBarcodeModel != null) {
                missingId = R.id.image;
                ShapeableImageView mrmIvBImageModel = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (mrmIvBImageModel != null) {
                    missingId = R.id.idText;
                    TextView mrmTvId = (TextView) ViewFinder.findChildViewById(view, R.id.idText);
                    if (mrmTvId != null) {
                        missingId = R.id.countText;
                        TextView mrmTvCount = (TextView) ViewFinder.findChildViewById(view, R.id.countText);
                        if (mrmTvCount != null) {
                            missingId = R.id.discountView;
                            TextView mrmTvDiscount = (TextView) ViewFinder.findChildViewById(view, R.id.discountView);
                            if (mrmTvDiscount != null) {
                                missingId = R.id.priceText;
                                TextView mrmTvPriceAfterDiscountModel = (TextView) ViewFinder.findChildViewById(view, R.id.priceText);
                                if (mrmTvPriceAfterDiscountModel != null) {
                                    missingId = R.id.originalPriceText;
                                    TextView mrmTvPrice = (TextView) ViewFinder.findChildViewById(view, R.id.originalPriceText);
                                    if (mrmTvPrice != null) {
                                        missingId = R.id.statusText;
                                        TextView mrmTvState = (TextView) ViewFinder.findChildViewById(view, R.id.statusText);
                                        if (mrmTvState != null) {
                                            missingId = R.id.titleView;
                                            TextView mrmTvTitle = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
                                            if (mrmTvTitle != null) {
                                                missingId = R.id.viewsText;
                                                TextView mrmTvViews = (TextView) ViewFinder.findChildViewById(view, R.id.viewsText);
                                                if (mrmTvViews != null) {
                                                    // The cast requires the row root to be a
                                                    // LinearLayout; any other root type throws
                                                    // ClassCastException here.
                                                    LinearLayout mrmLayout = (LinearLayout) view;

                                                    // The last-modified value is passed with the image
                                                    // URL to the shared image loader.
                                                    MyApp.getMessageHelper().loadImage(context, getImage(),
                                                            imageLastModified, mrmIvBImageModel);

                                                    mrmTvTitle.setValue(getTitle());
                                                    mrmTvId.setValueNumber(getId());
                                                    mrmTvState.setValue(ListUtils.getStatusTitle(getStatus()));
                                                    // The status label and its text appearance both come
                                                    // from the same status value, so they always match.
                                                    mrmTvState.setValueAppearance(ListUtils.getStatusAppearance(getStatus()));
                                                    mrmTvViews.setValueNumber(getViews());

                                                    // With a discount, the percentage (suffixed with
                                                    // "%") and the original price are both shown.
                                                    // Without one, both are hidden so an earlier bind
                                                    // does not leave stale values in a recycled row.
                                                    if (isSetDiscount()) {
                                                        mrmTvDiscount.setVisibility(View.VISIBLE);
                                                        mrmTvPrice.setVisibility(View.VISIBLE);

                                                        mrmTvDiscount.setValue(MyApp.getMessageHelper().formatNumber(getDiscount(), "%", ""));
                                                        mrmTvPrice.setValue(MyApp.getMessageHelper().formatNumber(getPrice(), "", ""));
                                                    } else {
                                                        mrmTvDiscount.setVisibility(View.GONE);
                                                        mrmTvPrice.setVisibility(View.GONE);
                                                    }

                                                    // Available products show their numeric stock.
                                                    // Unavailable ones show an availability title
                                                    // instead. The appearance below is set in both
                                                    // cases.
                                                    if (isAvailable())
                                                        mrmTvCount.setValueNumber(getCount());
                                                    else
                                                        mrmTvCount.setValue(MyApp.getAuthHelper().getAvailabilityTitle(isAvailable()));

                                                    mrmTvCount.setValueAppearance(MyApp.getAuthHelper().getAvailabilityAppearance(isAvailable()));

                                                    // The discounted price is always shown in this row,
                                                    // whatever the availability.
                                                    PriceFormatter.bindPrice(
                                                            MyApp.getMessageHelper(),
                                                            getPriceAfterDiscount(),
                                                            "",
                                                            mrmTvPriceAfterDiscountModel);

                                                    // Draws the product barcode into the barcode image
                                                    // view.
                                                    generateBarcode(mrmIvBarcodeModel, false);

                                                    // adapterPosition is captured at bind time. The
                                                    // callback may be null, in which case a tap does
                                                    // nothing.
                                                    mrmIvBEdit.setOnClickListener(v ->
                                                    {
                                                        if (callback != null)
                                                            callback.onAction(ActionType.edit, adapterPosition);
                                                    });
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dispatches on the enum ordinal, so reordering ViewMode constants changes which
     * branch runs. An ordinal with no case leaves the view unbound.
     */
    @Override
    public void bindItem(ViewMode layoutType, View view, Context context) {
        // 0: full row, 1: full card with booth, 2: image with price
        switch (layoutType.ordinal()) {
            case 0: {
                bindItemForRowFull(view, context);

                break;
            }
            // Image-with-price tile: shows the discounted price only while the product is
            // available, and otherwise hides the price view.
            case 2: {
                final ListItemBinding rb = ListItemBinding.bindSecondary(view);
                MyApp.getMessageHelper().loadImage(context, getImage(),
                        imageLastModified, rb.image);


                if (isAvailable()) {
                    rb.title.setVisibility(View.VISIBLE);
                    MyApp.getMessageHelper().setPrice(
                            rb.title, getPriceAfterDiscount());
                } else
                    rb.title.setVisibility(View.GONE);


                // The view's context must be an Activity for this cast. The details screen
                // receives this product under the "product" key.
                view.setOnClickListener(v -> {
                    MyApp.getMessageHelper().openActivity((Activity) view.getContext(), AutoExpoProductDetailsActivity.class,
                            "product", AutoExpoProduct.this, false);
                });

                break;
            }
            // Card with booth info: the booth logo, title and city come from getBooth(), so the
            // booth and its city model must be non-null.
            case 1: {
                final ItemCardBinding rb = ItemCardBinding.bind(view);

                MyApp.getMessageHelper().loadImage(context, getImage(),
                        imageLastModified, rb.image);

                rb.countView.setValue(getTitle());
                MyApp.getMessageHelper().loadImage(context, getBooth().getLogo(),
                        getBooth().getLogoLastModified(), (ImageView) rb.infoLayout.logoView);

                ((TextView) rb.infoLayout.titleView).setValue(getBooth().getTitle());
                ((TextView) rb.infoLayout.cityView).setValue(getBooth().getCityModel().getCity());

                // Available items show the price and hide the availability label; unavailable
                // items do the reverse and style the label with the availability appearance.
                if (isAvailable()) {
                    rb.titleView.setVisibility(View.GONE);
                    rb.priceView.setVisibility(View.VISIBLE);

                    MyApp.getMessageHelper().setPrice(
                            rb.priceView, getPriceAfterDiscount());
                } else {
                    rb.titleView.setVisibility(View.VISIBLE);
                    rb.priceView.setVisibility(View.GONE);

                    rb.titleView.setValue(MyApp.getAuthHelper().getAvailabilityTitle(isAvailable()));
                    rb.titleView.setValueAppearance(MyApp.getAuthHelper().getAvailabilityAppearance(isAvailable()));
                }

                view.setOnClickListener(v -> {
                    MyApp.getMessageHelper().openActivity((Activity) view.getContext(), AutoExpoProductDetailsActivity.class,
                            "product", AutoExpoProduct.this, false);
                });

                break;
            }
        }
    }

    /**
     * Binds the full-row layout using the same lookup-then-throw pattern as bindItemForManage. The
     * booth info block is found first and then wrapped with IncludedLayoutBinding to reach its
     * logo, title and city views.
     */
    private void bindItemForRowFull(View view, Context context) {
        int missingId = R.id.image;
        ShapeableImageView mrfSivImageModel = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.image);
        if (mrfSivImageModel != null) {
            missingId = R.id.boothInfoView;
            View boothView = ViewFinder.findChildViewById(view, R.id.boothInfoView);
            if (boothView != null) {
                // Binding happens only after boothInfoView is confirmed non-null.
                IncludedLayoutBinding mrfLayoutBooth = IncludedLayoutBinding.bind(boothView);
                missingId = R.id.stockText;
                TextView mrfTvState = (TextView) ViewFinder.findChildViewById(view, R.id.stockText);
                if (mrfTvState != null) {
                    missingId = R.id.modelYearText;
                    TextView mrfTvModelYear = (TextView) ViewFinder.findChildViewById(view, R.id.modelYearText);
                    if (mrfTvModelYear != null) {
                        missingId = R.id.priceText;
                        TextView mrfTvPriceAfterDiscount = (TextView) ViewFinder.findChildViewById(view, R.id.priceText);
                        if (mrfTvPriceAfterDiscount != null) {
                            missingId = R.id.titleView;
                            TextView mrfTvTitle = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
                            if (mrfTvTitle != null) {
                                missingId = R.id.bodyConditionText;
                                TextView mrfTvBodyCondition = (TextView) ViewFinder.findChildViewById(view, R.id.bodyConditionText);
                                if (mrfTvBodyCondition != null) {
                                    // As in the management row, the root must be a LinearLayout or
                                    // the cast throws.
                                    LinearLayout mrfLayout = (LinearLayout) view;

                                    MyApp.getMessageHelper().loadImage(context, getImage(),
                                            imageLastModified, mrfSivImageModel);

                                    mrfTvTitle.setValue(getTitle());

                                    MyApp.getMessageHelper().loadImage(context, getBooth().getLogo(),
                                            getBooth().getLogoLastModified(), (ImageView) mrfLayoutBooth.logoView);
                                    ((TextView) mrfLayoutBooth.titleView).setValue(getBooth().getTitle());
                                    ((TextView) mrfLayoutBooth.cityView).setValue(getBooth().getCityModel().getCity());

                                    // Price and stock label are mutually exclusive. Setting both
                                    // visibilities on every bind keeps a recycled row from showing
                                    // both.
                                    if (isAvailable()) {
                                        mrfTvState.setVisibility(View.GONE);
                                        mrfTvPriceAfterDiscount.setVisibility(View.VISIBLE);

                                        MyApp.getMessageHelper().setPrice(
                                                mrfTvPriceAfterDiscount, getPriceAfterDiscount());
                                    } else {
                                        mrfTvState.setVisibility(View.VISIBLE);
                                        mrfTvPriceAfterDiscount.setVisibility(View.GONE);

                                        mrfTvState.setValue(MyApp.getAuthHelper().getAvailabilityTitle(isAvailable()));
                                        mrfTvState.setValueAppearance(MyApp.getAuthHelper().getAvailabilityAppearance(isAvailable()));
                                    }

                                    // These two are written regardless of availability. A null
                                    // body condition is passed straight to setValue.
                                    mrfTvModelYear.setValueNumber(getModelYear());
                                    mrfTvBodyCondition.setValue(getBodyCondition());

                                    view.setOnClickListener(v -> {
                                        MyApp.getMessageHelper().openActivity((Activity) view.getContext(), AutoExpoProductDetailsActivity.class,
                                                "product", AutoExpoProduct.this, false);
                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view was missing; the message names its resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
