package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.Toolbar;

/**
 * The views of three detail screens, looked up once: a classified ad's page, an order's page and
 * the shop product editor. Each screen reads the fields its constructor fills; the others stay
 * null.
 */
public final class AdsDetailsBinding {
    public final View root;
    public final Toolbar toolbar;

    // the ad's page
    public View primaryButton;
    public View secondaryButton;
    public View titleView;
    public View loading;
    public View shimmer;
    public View effect;
    public View emptyResult;
    public View mapHeader;
    public View mapLayout;
    public View secondExpansionLayout;
    public View imageView;
    public View slider;
    public ContainerBinding basicInfo;
    public View content;
    public View contentLayout;
    public View categoryText;
    public View description;
    public RecyclerView recycler;

    // the order's page
    public View shareView;
    public View supportView;
    public ProgressButton payContainer;
    public View payButton;
    public View logoView;
    public View statusContainer;
    public View descriptionView;
    public View discountView;
    public View dateView;
    public View idView;
    public View totalView;
    public View statusView;
    public View paymentStatusView;
    public View shippingView;
    public RecyclerView detailsList;
    public Toolbar loadingView;

    // the shop product editor
    public ProgressButton submitButton;
    public ProgressButton saveButton;
    public View emptyView;
    public View imageGroup;
    public View subCategoryBox;
    public View statusBox;
    public ListItemBinding itemBinding;
    public RecyclerView recyclerView;
    public View footerLayout;
    public View startBox;
    public View endBox;
    public View barcodeInput;
    public View brandInput;
    public View countInput;
    public View descriptionInput;
    public View discountInput;
    public View priceInput;
    public View titleInput;
    public View unitInput;

    /**
     * The ad's page: share and chat buttons, header, loading, shimmer, empty view, the map's
     * expansion header and layout, the second expansion layout, its indicator, the image slider,
     * the basic info block, the content, category and description texts, related ads, toolbar.
     */
    public AdsDetailsBinding(View root, View primaryButton, View secondaryButton, View titleView,
            View loading, View shimmer, View emptyResult, View mapHeader, View mapLayout,
            View secondExpansionLayout, View imageView, View slider, ContainerBinding basicInfo,
            View contentLayout, View categoryText, View description, RecyclerView recycler,
            Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.loading = loading;
        this.shimmer = shimmer;
        this.effect = shimmer;
        this.emptyResult = emptyResult;
        this.mapHeader = mapHeader;
        this.mapLayout = mapLayout;
        this.secondExpansionLayout = secondExpansionLayout;
        this.imageView = imageView;
        this.slider = slider;
        this.basicInfo = basicInfo;
        this.content = contentLayout;
        this.contentLayout = contentLayout;
        this.categoryText = categoryText;
        this.description = description;
        this.recycler = recycler;
    }

    /**
     * The order's page: share and support texts, the pay container and button, the booth logo,
     * the status container, the texts of the order and its items' list, toolbar.
     */
    public AdsDetailsBinding(View root, View shareView, View supportView, ProgressButton payContainer,
            View payButton, View logoView, View statusContainer, View descriptionView,
            View discountView, View titleView, View dateView, View idView, View totalView,
            View statusView, View paymentStatusView, View shippingView, RecyclerView detailsList,
            Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
        this.shareView = shareView;
        this.supportView = supportView;
        this.payContainer = payContainer;
        this.payButton = payButton;
        this.logoView = logoView;
        this.statusContainer = statusContainer;
        this.descriptionView = descriptionView;
        this.discountView = discountView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.idView = idView;
        this.totalView = totalView;
        this.statusView = statusView;
        this.paymentStatusView = paymentStatusView;
        this.shippingView = shippingView;
        this.detailsList = detailsList;
        this.loadingView = toolbar;
    }

    /**
     * The shop product editor: save button, the add-image tile, empty view, images, form and
     * footer sections, category and status selects, toolbar and the inputs in the order of their
     * ids (barcode, brand, count, description, discount, price, title, unit).
     */
    public AdsDetailsBinding(View root, ProgressButton submitButton, ListItemBinding itemBinding,
            View emptyResult, RecyclerView recyclerView, View contentLayout, View footerLayout,
            View startBox, View endBox, Toolbar toolbar, View barcodeInput, View brandInput,
            View countInput, View descriptionInput, View discountInput, View priceInput,
            View titleInput, View unitInput) {
        this.root = root;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.saveButton = submitButton;
        this.itemBinding = itemBinding;
        this.emptyResult = emptyResult;
        this.emptyView = emptyResult;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.imageGroup = footerLayout;
        this.startBox = startBox;
        this.subCategoryBox = startBox;
        this.endBox = endBox;
        this.statusBox = endBox;
        this.barcodeInput = barcodeInput;
        this.brandInput = brandInput;
        this.countInput = countInput;
        this.descriptionInput = descriptionInput;
        this.discountInput = discountInput;
        this.priceInput = priceInput;
        this.titleInput = titleInput;
        this.unitInput = unitInput;
    }

    public View getRoot() {
        return root;
    }
}
