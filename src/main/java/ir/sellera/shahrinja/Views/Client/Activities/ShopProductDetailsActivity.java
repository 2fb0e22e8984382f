/*
 * Shows the details screen for one shop product and a list of related items. onCreate inflates the
 * layout, resolves every required view into a ShopProductDetailsBinding, starts the product
 * request and sets up the items list, then wires the toolbar icons, rating box and action button
 * to listener objects that take this activity and an int selector. shopProduct is public and is
 * not assigned anywhere in this class. initSlider reads it, so onResume calls initSlider only once
 * it is non-null. onResume and onPause attach and detach a file-storage listener, and onResume
 * also reads panelController, so onCreate must already have created it.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

import ir.sellera.devtools.Classes.SpannedGridLayoutManager;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.RatingBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.Rating;
import ir.sellera.shahrinja.Models.ShopProduct;
import ir.sellera.shahrinja.R;

import ss.com.bannerslider.Slider;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.BasketManager;
import unnamed.GridConstants;
import unnamed.ImageListAdapter;
import unnamed.IncludedLayoutBinding;
import unnamed.LoadingDialog;
import unnamed.PriceBinding;
import unnamed.Product;
import unnamed.ProductHeaderBinding;
import unnamed.ShopProductActionListener;
import unnamed.ShopProductDetailsBinding;
import unnamed.ShopProductListener;
import unnamed.ViewFinder;
import unnamed.ViewHolderAdapter;
import unnamed.ViewLayoutDispatcher;

@SuppressWarnings("ConstantConditions")
public class ShopProductDetailsActivity extends SimpleBaseActivity {

    // static
    public static final int DEFAULT_INDEX = 0;

    // objects
    public ShopProductDetailsBinding binding;
    /**
     * Null until set from outside this class; onResume checks it before building the slider,
     * because initSlider dereferences it.
     */
    public ShopProduct shopProduct;
    public Rating rating = new Rating();
    /**
     * Taken from the "product" extra in onCreate and dereferenced right away for its id and booth,
     * so the screen needs that extra.
     */
    public Product productExtra;
    /**
     * Created at the end of onCreate; onResume pushes the storage count into it, which works
     * because onResume always follows onCreate.
     */
    public LoadingDialog panelController;
    public ViewHolderAdapter productAdapter;
    /**
     * Filter for the related-items list only: onCreate sets the city, first page, page size, type
     * and id here, while the single-product request uses its own filter.
     */
    public final ProductsFilter productsFilter = new ProductsFilter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and not attached; it becomes the screen's content
        // through setContentView once every required view is found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_shop_product_details, null, false);

        // look up the required views; the first missing one is reported below
        View searchedView = rootView;
        // missingId is moved forward before each lookup, so when a break happens it names exactly
        // the view that was not found.
        int missingId = R.id.actionButton;
        // Any missing view breaks out of this labeled block with binding still null, and the check
        // after the block then throws.
        lookup:
        {
            ProgressButton submitButton = (ProgressButton) ViewFinder.findChildViewById(rootView, R.id.actionButton);
            if (submitButton == null) break lookup;
            missingId = R.id.loading;
            Loading loadingView = (Loading) ViewFinder.findChildViewById(rootView, R.id.loading);
            if (loadingView == null) break lookup;
            missingId = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(rootView, R.id.shimmer);
            if (shimmer == null) break lookup;
            // Unchecked cast: the layout's root must be a DrawerLayout, or this throws
            // ClassCastException instead of the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(rootView, R.id.emptyResult);
            if (emptyResult == null) break lookup;
            missingId = R.id.firstHeader;
            ExpansionHeader expansionHeader1 = (ExpansionHeader) ViewFinder.findChildViewById(rootView, R.id.firstHeader);
            if (expansionHeader1 == null) break lookup;
            missingId = R.id.secondHeader;
            ExpansionHeader expansionHeader2 = (ExpansionHeader) ViewFinder.findChildViewById(rootView, R.id.secondHeader);
            if (expansionHeader2 == null) break lookup;
            missingId = R.id.firstExpansion;
            // firstExpansion is checked for presence only; it is not kept in the binding.
            if ((ExpansionLayout) ViewFinder.findChildViewById(rootView, R.id.firstExpansion) == null) break lookup;
            missingId = R.id.expansionLayout;
            ExpansionLayout expansionLayout2 = (ExpansionLayout) ViewFinder.findChildViewById(rootView, R.id.expansionLayout);
            if (expansionLayout2 == null) break lookup;
            missingId = R.id.thirdExpansion;
            ExpansionLayout expansionLayout3 = (ExpansionLayout) ViewFinder.findChildViewById(rootView, R.id.thirdExpansion);
            if (expansionLayout3 == null) break lookup;
            missingId = R.id.firstIndicator;
            // firstIndicator is likewise required but not stored.
            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.firstIndicator) == null) break lookup;
            missingId = R.id.expansionIndicator;
            ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.expansionIndicator);
            if (imageView1 == null) break lookup;
            missingId = R.id.thirdIndicator;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.thirdIndicator);
            if (imageView2 == null) break lookup;
            missingId = R.id.imageSlider;
            Slider slider = (Slider) ViewFinder.findChildViewById(rootView, R.id.imageSlider);
            if (slider == null) break lookup;
            missingId = R.id.contentLayout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.contentLayout);
            if (linearLayout == null) break lookup;
            missingId = R.id.productHeader;
            View infoView = ViewFinder.findChildViewById(rootView, R.id.productHeader);
            if (infoView == null) break lookup;

            // views of the included info layout
            searchedView = infoView;
            missingId = R.id.quantityView;
            View includedView = ViewFinder.findChildViewById(infoView, R.id.quantityView);
            if (includedView == null) break lookup;
            // The included quantityView gets its own binding, which is then nested inside the
            // header binding.
            PriceBinding includedBinding = PriceBinding.bind(includedView);
            missingId = R.id.boothInfoView;
            View headerView = ViewFinder.findChildViewById(infoView, R.id.boothInfoView);
            if (headerView == null) break lookup;
            IncludedLayoutBinding headerBinding = IncludedLayoutBinding.bind(headerView);
            missingId = R.id.stockText;
            TextView infoText1 = (TextView) ViewFinder.findChildViewById(infoView, R.id.stockText);
            if (infoText1 == null) break lookup;
            missingId = R.id.discountView;
            TextView infoText2 = (TextView) ViewFinder.findChildViewById(infoView, R.id.discountView);
            if (infoText2 == null) break lookup;
            missingId = R.id.priceText;
            TextView infoText3 = (TextView) ViewFinder.findChildViewById(infoView, R.id.priceText);
            if (infoText3 == null) break lookup;
            missingId = R.id.originalPriceText;
            TextView infoText4 = (TextView) ViewFinder.findChildViewById(infoView, R.id.originalPriceText);
            if (infoText4 == null) break lookup;
            missingId = R.id.titleView;
            TextView infoText5 = (TextView) ViewFinder.findChildViewById(infoView, R.id.titleView);
            if (infoText5 == null) break lookup;
            // Unchecked cast: the productHeader view must be a RelativeLayout.
            RelativeLayout infoLayout = (RelativeLayout) infoView;
            ProductHeaderBinding infoBinding = new ProductHeaderBinding(infoLayout, includedBinding, headerBinding, infoText1,
                    infoText2, infoText3, infoText4, infoText5);

            // Lookups go back to the whole layout for the remaining views.
            searchedView = rootView;
            missingId = R.id.descriptionText;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, R.id.descriptionText);
            if (textView1 == null) break lookup;
            missingId = R.id.secondDetailText;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.secondDetailText);
            if (textView2 == null) break lookup;
            missingId = R.id.ratingBox;
            RatingBox ratingBox = (RatingBox) ViewFinder.findChildViewById(rootView, R.id.ratingBox);
            if (ratingBox == null) break lookup;
            missingId = R.id.itemsList;
            RecyclerView productList = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.itemsList);
            if (productList == null) break lookup;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) break lookup;

            binding = new ShopProductDetailsBinding(drawerLayout, submitButton, loadingView, shimmer, emptyResult,
                    expansionHeader1, expansionHeader2, expansionLayout2, expansionLayout3, imageView1, imageView2,
                    slider, linearLayout, infoBinding, textView1, textView2, ratingBox, productList, toolbar, 2);
        }
        // binding is null only when a break left the block. For example, a missing stockText
        // leaves missingId at R.id.stockText and searchedView at infoView, so the message names
        // that resource.
        if (binding == null) {
            String resourceName = searchedView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.getRoot());

        productExtra = (Product) MyApp.getMessageHelper().getExtra(this, "product");

        // The related-items filter is scoped to the city currently selected in the settings.
        productsFilter.setCityId(MyApp.getSetting().getSelectedCity().getId());

        binding.infoContainer.setVisibility(View.GONE);


        // A separate filter for fetching this single product, so its type, id and action values
        // never leak into the paged list filter.
        final ProductsFilter getProductInfo = new ProductsFilter();
        getProductInfo.setProductType(0);
        getProductInfo.setId(productExtra.getId());
        getProductInfo.setCommonAction(7);

        // The loading view and shimmer start before the request is sent, so they already show
        // while it is in flight.
        binding.loadingView.show();
        binding.shimmer.startShimmer();

        ((ApiClientPools) MyApp.getApiClient().pools).products.fetchProduct(this, getProductInfo,
                new ShopProductListener(this, 1), new ShopProductListener(this, 2));

        // The list starts at the first page, 16 items per page, filtered by the product's booth
        // type and the product id.
        productsFilter.setFirstPage();
        productsFilter.setPerPage(16);
        productsFilter.setProductType(productExtra.getBooth().getType()); // booth
        productsFilter.setId(productExtra.getId());
        GridConstants constants = GridConstants.SPAN_LOOKUP;
        // The grid layout manager is built from the shared span lookup constant and 2.
        SpannedGridLayoutManager layoutManager = new SpannedGridLayoutManager(constants, 2);
        ((RecyclerView) binding.productList).setLayoutManager(layoutManager);
        // The adapter is attached empty here; nothing in this class fills it.
        productAdapter = new ViewHolderAdapter(this, 0);
        ((RecyclerView) binding.productList).setAdapter(productAdapter);
        ((RecyclerView) binding.productList).addItemDecoration(MyApp.getMessageHelper().createItemDecoration(this, ((RecyclerView) binding.productList).getContext(), 2, R.drawable.padding_default));
        ((RecyclerView) binding.productList).addItemDecoration(MyApp.getMessageHelper().createItemDecoration(this, ((RecyclerView) binding.productList).getContext(), 1, R.drawable.padding_default));

        // Must run in onCreate because onResume uses panelController unconditionally.
        panelController = LoadingDialog.create(this);

        // Registered on the first action icon's view tree, so the dispatcher runs on each global
        // layout pass of that tree.
        binding.toolbar.getActionIcon1().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewLayoutDispatcher(this, 7));

        // All three toolbar icons share one listener class; only the int passed in differs.
        binding.toolbar.getActionIcon1().setOnClickListener(new ShopProductActionListener(this, 0));
        binding.toolbar.getActionIcon2().setOnClickListener(new ShopProductActionListener(this, 1));
        binding.toolbar.getActionIcon3().setOnClickListener(new ShopProductActionListener(this, 2));

        ((RatingBox) binding.ratingBox).setOnDisplayAllClick(new ShopProductListener(this, 3));
        ((ProgressButton) binding.submitButton).setOnClickListener(new ShopProductActionListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refreshes the controller with the current storage count each time the screen comes back,
        // so changes made while paused show up.
        panelController.update(MyApp.getFileStorage(this).getCount());
        // A new listener is installed on every resume and cleared in onPause, so storage callbacks
        // only reach this activity while it is in the foreground.
        MyApp.getFileStorage(this).listener = new ShopProductListener(this, 4);

        // Before the product arrives, shopProduct is null and initSlider would throw a
        // NullPointerException.
        if (shopProduct != null) initSlider();
    }

    /**
     * Requires shopProduct to be non-null. Slider.imageLoadingService is static, so this assignment
     * affects every Slider in the process, not only this one.
     */
    public final void initSlider() {
        // A new ImageListAdapter is built from shopProduct.getImages(true) on each call, so every
        // resume after loading rebuilds the slider's content.
        ViewGroup sliderView = binding.slider;
        // Each call creates a fresh BasketManager on the application context with center-crop
        // scaling.
        Slider.imageLoadingService = new BasketManager(getApplicationContext(), ImageView.ScaleType.CENTER_CROP);
        ((Slider) sliderView).setAdapter(new ImageListAdapter(shopProduct.getImages(true), 1));
        ((Slider) binding.slider).setOnSlideClickListener(new ShopProductListener(this, 0));
    }

    @Override
    public final void onPause() {
        // The storage listener is set again in `onResume`.
        MyApp.getFileStorage(this).listener = null;
        super.onPause();
    }
}
