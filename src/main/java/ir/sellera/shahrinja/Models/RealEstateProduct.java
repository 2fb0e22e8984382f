/*
 * Models a real estate listing on top of Product, adding mortgage and rent prices, sizes, age,
 * location, owner, region, address, features and an ownership tracking status. bindItem picks one
 * of three layouts by the ViewMode ordinal, and bindItemForManage fills the management row, each
 * filling views from this object's fields and booth. Click lambdas go through public static
 * wrappers that forward to private instance methods, and every details click opens
 * RealEstateProductDetailsActivity with this object under the key "product". toMapString flattens
 * the listing into a string map, turning null text into empty strings.
 */
package ir.sellera.shahrinja.Models;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Activities.RealEstateProductDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionResult;
import unnamed.ActionType;
import unnamed.DispatchingCallback;
import unnamed.ExpertStatusFormatter;
import unnamed.IncludedLayoutBinding;
import unnamed.ItemPresenter;
import unnamed.ItemCardBinding;
import unnamed.ListItemBinding;
import unnamed.Product;
import unnamed.ViewMode;
import unnamed.SelectionDialog;
import unnamed.ViewFinder;
import unnamed.WorkStatusFormatter;

public class RealEstateProduct extends Product {
    private long mortgagePrice;
    private long rentPrice;
    private long sizeLand;
    private long sizeBuilding;
    private long sleep;
    private long age;
    private int type;
    private String postalCode;
    private String nationalCode;
    /**
     * Created eagerly so a new instance has a non-null location and owner; toMapString calls
     * location without a null check.
     */
    private LatLong location = new LatLong();
    private User user = new User();
    private String region;
    private String address;

    /**
     * Used as an index into three-entry label and style arrays in bindItemForRowFull, so only 0 to
     * 2 fit those arrays.
     */
    private int trackingCodeStatus;
    /**
     * The listing's features (rooms, parking, …) as the details reply sends them.
     */
    private ArrayList<Feature> features = new ArrayList<>();

    public RealEstateProduct() {
    }

    /**
     * Sets the inherited id only; every other field keeps its default.
     */
    public RealEstateProduct(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public long getAge() {
        return age;
    }

    public ArrayList<Feature> getFeatureItems() {
        return features;
    }

    public LatLong getLocation() {
        return location;
    }

    public long getMortgagePrice() {
        return mortgagePrice;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRegion() {
        return region;
    }

    public long getRentPrice() {
        return rentPrice;
    }

    public long getSizeBuilding() {
        return sizeBuilding;
    }

    public long getSizeLand() {
        return sizeLand;
    }

    public long getSleep() {
        return sleep;
    }

    public int getTrackingCodeStatus() {
        return trackingCodeStatus;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public boolean isAvailableFeatures() {
        // False both when the list is null, which setters elsewhere could allow, and when it is
        // empty.
        return features != null && !features.isEmpty();
    }

    @Override
    public boolean isAvailable() {
        // Only status 1 counts as available; any other value makes the bindings show the
        // availability label instead of a price.
        return status == 1;
    }

    public boolean isTrackingCodeAccepted() {
        // Only status 2 passes, which is also the only value for which the row layout shows the
        // tracking view.
        return trackingCodeStatus == 2;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** Looks up a required child view and fails the same way a generated view binding does when it is missing. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View found = ViewFinder.findChildView(root, id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast is unchecked, so a view of the wrong class only fails with a ClassCastException
        // where the result is assigned.
        return (T) found;
    }

    /**
     * Looks up every view before setting any, so a layout missing one fails on binding and none is
     * left half filled.
     */
    private void bindItemForRowFull(View view, final Context context) {
        ShapeableImageView image = requireView(view, R.id.image);
        IncludedLayoutBinding infoLayout = IncludedLayoutBinding.bind(requireView(view, R.id.info_layout));
        TextView mortgageTextView = requireView(view, R.id.mortgage_view);
        TextView priceTextView = requireView(view, R.id.price_view);
        TextView rentTextView = requireView(view, R.id.rent_view);
        TextView title = requireView(view, R.id.title_view);
        TextView tracking = requireView(view, R.id.tracking_view);
        TextView typeTextView = requireView(view, R.id.type_view);
        View view1 = requireView(view, R.id.view1);
        View view2 = requireView(view, R.id.view2);

        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, image);
        title.setValue(getTitle());

        // Reads logo, title and city from the booth, so getBooth() and its city model must be
        // non-null here.
        MyApp.getMessageHelper().loadImage(context, getBooth().getLogo(), getBooth().getLogoLastModified(), (ImageView) infoLayout.logoView);
        ((TextView) infoLayout.titleView).setValue(getBooth().getTitle());
        ((TextView) infoLayout.cityView).setValue(getBooth().getCityModel().getCity());
        // Hidden first on every bind; only the accepted status shows it.
        tracking.setVisibility(View.GONE);
        if (isTrackingCodeAccepted()) {
            tracking.setVisibility(View.VISIBLE);
            // Inside this branch the status is always 2, so both lookups take the third entry, the
            // text paired with R.style.StatusText_Success.
            tracking.setValue(new String[]{"درحال بررسی مالکیت", "مالکیت رد شده", "تائید مالکیت"}[getTrackingCodeStatus()]);
            tracking.setValueAppearance(new Integer[]{R.style.StatusText_Warning, R.style.StatusText_Danger, R.style.StatusText_Success}[getTrackingCodeStatus()]);
        }
        // Types 0 and 2 relabel the price; any other type keeps the layout's own label.
        typeTextView.setValue(ExpertStatusFormatter.getTypeTitle(getType()));
        if (getType() == 0) priceTextView.setLabel("قیمت:");
        else if (getType() == 2) priceTextView.setLabel("پیش:");

        // Each of the three prices is shown only when above zero; a price of 0 hides its view
        // entirely.
        if (getPrice() > 0) {
            priceTextView.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().showPrice(priceTextView, getPrice());
        } else
            priceTextView.setVisibility(View.GONE);
        if (getMortgagePrice() > 0) {
            mortgageTextView.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().showPrice(mortgageTextView, getMortgagePrice());
        } else
            mortgageTextView.setVisibility(View.GONE);
        if (getRentPrice() > 0) {
            rentTextView.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().showPrice(rentTextView, getRentPrice());
        } else
            rentTextView.setVisibility(View.GONE);

        // The two separators follow the same above-zero tests: view2 with rent, view1 with
        // mortgage; with mortgage 0 and rent 3000, only view2 shows.
        view2.setVisibility(getRentPrice() > 0 ? View.VISIBLE : View.GONE);
        view1.setVisibility(getMortgagePrice() > 0 ? View.VISIBLE : View.GONE);

        view.setOnClickListener(v -> openDetailsFromRow(this, view, v));
    }

    /**
     * Id 0 opens the chat screen with the owner under the key "user", and id 1 dials the owner's
     * mobile; any other id does nothing, and case 0 needs context to be an Activity.
     */
    private void manageContact(Context context, ActionResult e) {
        switch (e.id) {
            case 0://message
                MyApp.getMessageHelper().openActivity((Activity) context, ChatRoomActivity.class, "user", getUser(), false);
                break;
            case 1://phone
                MyApp.getMessageHelper().callNumber(context, getUser().getMobile());
                break;
        }
    }

    /**
     * These three openers are identical; each casts the view's context to Activity and passes this
     * product as the "product" extra.
     */
    private void openFullDetails(View view, View view1) {
        MyApp.getMessageHelper().openActivity((Activity) view.getContext(), RealEstateProductDetailsActivity.class, "product", this, false);
    }

    private void openRowDetails(View view, View view1) {
        MyApp.getMessageHelper().openActivity((Activity) view.getContext(), RealEstateProductDetailsActivity.class, "product", this, false);
    }

    /**
     * Unlike the row layout, the title goes to countView, and availability decides between the
     * price after discount and the availability label.
     */
    private void bindProductItemFull(View view, Context context) {
        ItemCardBinding binding = ItemCardBinding.bind(view);
        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, binding.image);
        binding.countView.setValue(getTitle());

        MyApp.getMessageHelper().loadImage(context, getBooth().getLogo(), getBooth().getLogoLastModified(), (ImageView) binding.infoLayout.logoView);
        ((TextView) binding.infoLayout.titleView).setValue(getBooth().getTitle());
        ((TextView) binding.infoLayout.cityView).setValue(getBooth().getCityModel().getCity());
        // Exactly one of priceView and titleView is left visible, because each branch sets both.
        if (isAvailable()) {
            binding.titleView.setVisibility(View.GONE);
            binding.priceView.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().showPrice(binding.priceView, getPriceAfterDiscount());
        } else {
            binding.priceView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.VISIBLE);
            // Label and style come from the same isAvailable() result, which is false in this
            // branch.
            binding.titleView.setValue(MyApp.getAuthHelper().getAvailabilityTitle(isAvailable()));
            binding.titleView.setValueAppearance(MyApp.getAuthHelper().getAvailabilityStyle(isAvailable()));
        }
        view.setOnClickListener(v -> openDetailsFromFullItem(this, view, v));
    }

    /**
     * Builds four labelled lines separated by newlines from the listing title and the booth's
     * title, phone and address; getBooth() must be non-null.
     */
    public String getInfoForShare() {
        return WorkStatusFormatter.newBuilder("عنوان:")
                .append(getTitle()).append("\n")
                .append("غرفه:").append(getBooth().getTitle()).append("\n")
                .append("شماره تماس:").append(getBooth().getPhone()).append("\n")
                .append("آدرس:").append(getBooth().getAddress()).toString();
    }

    @Override
    public void bindItem(ViewMode t, View view, Context context) {
        // Dispatches on the enum's declaration order, so reordering ViewMode changes
        // which binder runs. Any ordinal above 2 binds nothing.
        switch (t.ordinal()) {
            case 0:
                bindItemForRowFull(view, context);
                break;
            case 1:
                bindProductItemFull(view, context);
                break;
            case 2:
                bindItemForImagePrice(view, context);
                break;
        }
    }

    @Override
    public void bindItemForManage(View view, final Context context, int position, final ItemPresenter listener) {
        View edit = requireView(view, R.id.edit);
        ShapeableImageView image = requireView(view, R.id.image);
        TextView idTextView = requireView(view, R.id.id_view);
        TextView mortgageView = requireView(view, R.id.mortgage_view);
        TextView priceView = requireView(view, R.id.price_view);
        TextView regionTextView = requireView(view, R.id.region_view);
        TextView rentView = requireView(view, R.id.rent_view);
        TextView statusTextView = requireView(view, R.id.status_view);
        TextView titleView = requireView(view, R.id.title_view);
        TextView typeView = requireView(view, R.id.type_view);
        TextView userTextView = requireView(view, R.id.user_view);
        TextView viewsTextView = requireView(view, R.id.views_view);
        View view1 = requireView(view, R.id.view1);
        View view2 = requireView(view, R.id.view2);

        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, image);
        titleView.setValue(getTitle());
        idTextView.setValueNumber(getId());
        // Title and style come from the same status value, keeping text and colour in step.
        statusTextView.setValue(ExpertStatusFormatter.getStatusTitle(getStatus()));
        statusTextView.setValueAppearance(ExpertStatusFormatter.getStatusStyle(getStatus()));
        viewsTextView.setValueNumber(getViews());
        regionTextView.setValue(getRegion());
        typeView.setValue(ExpertStatusFormatter.getTypeTitle(getType()));
        // Hidden unless an owner is set; the click listener on it is still attached either way.
        userTextView.setVisibility(View.GONE);
        if (getUser() != null) {
            userTextView.setVisibility(View.VISIBLE);
            userTextView.setValue(getUser().getName());
        }
        // Same price labelling and above-zero visibility rules as bindItemForRowFull.
        if (getType() == 0) priceView.setLabel("قیمت:");
        else if (getType() == 2) priceView.setLabel("پیش:");

        if (getPrice() > 0) {
            priceView.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().showPrice(priceView, getPrice());
        } else priceView.setVisibility(View.GONE);
        if (getMortgagePrice() > 0) {
            mortgageView.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().showPrice(mortgageView, getMortgagePrice());
        } else mortgageView.setVisibility(View.GONE);
        if (getRentPrice() > 0) {
            rentView.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().showPrice(rentView, getRentPrice());
        } else rentView.setVisibility(View.GONE);

        view2.setVisibility(getRentPrice() > 0 ? View.VISIBLE : View.GONE);
        view1.setVisibility(getMortgagePrice() > 0 ? View.VISIBLE : View.GONE);

        // The edit click forwards the row position to the presenter; a null presenter makes it a
        // no-op.
        edit.setOnClickListener(v -> onManageEditClicked(listener, position, v));

        // Tapping the owner's name opens the contact choice dialog for this listing.
        userTextView.setOnClickListener(v -> showAppointmentTypeDialog(this, context, v));

    }

    private void bindItemForImagePrice(View view, Context context) {
        // Binds the secondary form of the list item, where only the image and the price in
        // binding.title are filled.
        ListItemBinding binding = ListItemBinding.bindSecondary(view);
        MyApp.getMessageHelper().loadImage(context, getImage(), imageLastModified, binding.image);
        // The price shown is the discounted one, and only for an available listing; otherwise the
        // title view is hidden.
        if (isAvailable()) {
            binding.title.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().showPrice(binding.title, getPriceAfterDiscount());
        } else binding.title.setVisibility(View.GONE);

        view.setOnClickListener(v -> openDetailsFromImagePrice(this, view, v));
    }

    private void showAppointmentTypes(Context context, View view) {
        // Offers two contact choices in a SelectionDialog; the context must be a FragmentActivity
        // for the fragment manager cast.
        List list = ExpertStatusFormatter.toSelectionItems(new ArrayList<>(Arrays.asList("گفتگو", "تماس")));
        DispatchingCallback callback = new DispatchingCallback(this, context, 17);
        new SelectionDialog(list, callback)
                .showDialog(((FragmentActivity) context).getSupportFragmentManager(), "انتخاب نوع ارتیاط");
    }

    private static void manageEdit(ItemPresenter listener, int position, View view) {
        // Sends ActionType.edit with the row position so the presenter decides what editing means.
        if (listener != null) listener.onAction(ActionType.edit, position);
    }

    private void openImagePriceDetails(View view, View view1) {
        MyApp.getMessageHelper().openActivity((Activity) view.getContext(), RealEstateProductDetailsActivity.class, "product", this, false);
    }

    /**
     * Static route from a dialog result back to manageContact for the given listing.
     */
    public static void handleAction(RealEstateProduct product,Context context, ActionResult data) {
        product.manageContact(context, data);
    }

    /**
     * These static wrappers exist so the click lambdas call a fixed entry point that forwards to
     * the private instance method.
     */
    public static void onManageEditClicked(ItemPresenter listener, int position, View view) {
        manageEdit(listener, position, view);
    }

    public static void openDetailsFromFullItem(RealEstateProduct product,View view, View view1) {
        product.openFullDetails(view, view1);
    }

    public static void openDetailsFromImagePrice(RealEstateProduct product,View view, View view1) {
        product.openImagePriceDetails(view, view1);
    }

    public static void showAppointmentTypeDialog(RealEstateProduct product,Context context, View view) {
        product.showAppointmentTypes(context, view);

    }

    public static void openDetailsFromRow(RealEstateProduct product,View view, View view1) {
        product.openRowDetails(view, view1);
    }

    public void setAge(long age) {
        this.age = age;
    }

    /**
     * Replaces the eagerly created location; toMapString then uses whatever is passed here.
     */
    public void setLocation(LatLong location) {
        this.location = location;
    }

    public void setMortgagePrice(long mortgagePrice) {
        this.mortgagePrice = mortgagePrice;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRentPrice(long rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setSizeBuilding(long sizeBuilding) {
        this.sizeBuilding = sizeBuilding;
    }

    public void setSizeLand(long sizeLand) {
        this.sizeLand = sizeLand;
    }

    public void setSleep(long sleep) {
        this.sleep = sleep;
    }

    public void setTrackingCodeStatus(int trackingCodeStatus) {
        this.trackingCodeStatus = trackingCodeStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * May be set to null; bindItemForManage and toMapString check for that, while manageContact
     * does not.
     */
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public Map<String, String> toMapString() {
        // Numbers go through String.valueOf and null text becomes an empty string, so no value in
        // the map is null.
        Map<String, String> body = new HashMap<>();
        body.put("id", String.valueOf(getId()));
        // Booth and subcategory are dereferenced directly, so both must be set before sending.
        body.put("booth_id", String.valueOf(getBooth().getId()));
        body.put("sub_category_id", String.valueOf(getSubCategory().getId()));
        String title = getTitle();
        body.put("title", title == null ? "" : title);
        body.put("status", String.valueOf(getStatus()));
        body.put("price", String.valueOf(getPrice()));
        body.put("count", String.valueOf(getCount()));
        body.put("discount", String.valueOf(getDiscount()));
        String barcode = getBarcode();
        body.put("barcode", barcode == null ? "" : barcode);
        String description = getDescription();
        body.put("description", description == null ? "" : description);
        body.put("type", String.valueOf(getType()));
        // Every numeric field is sent even when zero, so a sale listing still sends
        // "mortgagePrice" as "0".
        body.put("mortgagePrice", String.valueOf(getMortgagePrice()));
        body.put("rentPrice", String.valueOf(getRentPrice()));
        body.put("sizeLand", String.valueOf(getSizeLand()));
        body.put("sizeBuilding", String.valueOf(getSizeBuilding()));
        body.put("sleep", String.valueOf(getSleep()));
        body.put("age", String.valueOf(getAge()));
        String postalCode = getPostalCode();
        body.put("postalCode", postalCode == null ? "" : postalCode);
        String nationalCode = getNationalCode();
        body.put("nationalCode", nationalCode == null ? "" : nationalCode);
        // Coordinates come from the location's own string form, not from String.valueOf.
        body.put("latitude", location.getLatitudeString());
        body.put("longitude", location.getLongitudeString());
        // With no owner the id falls back to 0, giving "userId" the value "0".
        body.put("userId", String.valueOf(getUser() != null ? getUser().getId() : 0L));
        String region = getRegion();
        body.put("region", region == null ? "" : region);
        String address = getAddress();
        body.put("address", address == null ? "" : address);
        // The file list travels as a single JSON string built by File.toJsonString.
        body.put("files", File.toJsonString(files));

        return body;
    }
}
