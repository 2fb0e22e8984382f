/*
 * Shows one auto-expo product with an image slider, expandable detail sections, a rating box and a
 * two-column list of related products. onCreate resolves every required view, including those of
 * an included header layout, into a binding and reads the product from the intent. While the
 * content layout stays hidden, it sends a detail request built on its own temporary filter. The
 * shared filter is prepared separately with the product's city, id, booth type and paging for the
 * related list. The slider is built in setupSlider, which onResume calls only once autoExpoProduct
 * is set.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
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
import ir.sellera.shahrinja.Models.AutoExpoProduct;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.Rating;

import ss.com.bannerslider.Slider;

import unnamed.ApiClientPools;
import unnamed.AutoExpoProductDetailsBinding;
import unnamed.SimpleBaseActivity;
import unnamed.BasketManager;
import unnamed.DetailsCallbacks;
import unnamed.GridConfig;
import unnamed.ImageListAdapter;
import unnamed.IncludedLayoutBinding;
import unnamed.Product;
import unnamed.ProductActionListener;
import unnamed.ViewHolderAdapter;
import unnamed.ViewLookup;

public class AutoExpoProductDetailsActivity extends SimpleBaseActivity {
    public static final int DEFAULT_MODE = 0;
    public AutoExpoProductDetailsBinding binding;
    public ViewHolderAdapter adapter;
    /**
     * The reference is final, but onCreate changes its fields: first page, 16 per page, selected
     * city, booth type and product id.
     */
    public final ProductsFilter filter = new ProductsFilter();
    public Product product;
    public Rating rating = new Rating();
    /**
     * Stays null until assigned; onResume checks it to decide whether the slider can be built.
     */
    public AutoExpoProduct autoExpoProduct;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_auto_expo_product_details, null, false);
        // Views are looked up one by one; the id of the first missing one is reported
        int missingId;
        missingView:
        {
            // missingId always holds the id being looked up, so a break in this outer block
            // reports that view.
            missingId = R.id.actionButton;
            ProgressButton button = (ProgressButton) ViewLookup.findChildViewById(root, R.id.actionButton);
            if (button == null) break missingView;
            missingId = R.id.loading;
            Loading loading = (Loading) ViewLookup.findChildViewById(root, R.id.loading);
            if (loading == null) break missingView;
            missingId = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewLookup.findChildViewById(root, R.id.shimmer);
            if (shimmer == null) break missingView;
            // The root is cast directly; a layout whose root is not a DrawerLayout throws
            // ClassCastException here instead of reaching the missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewLookup.findChildViewById(root, R.id.emptyResult);
            if (emptyResult == null) break missingView;
            missingId = R.id.firstHeader;
            ExpansionHeader firstHeader = (ExpansionHeader) ViewLookup.findChildViewById(root, R.id.firstHeader);
            if (firstHeader == null) break missingView;
            missingId = R.id.secondHeader;
            ExpansionHeader secondHeader = (ExpansionHeader) ViewLookup.findChildViewById(root, R.id.secondHeader);
            if (secondHeader == null) break missingView;
            missingId = R.id.firstExpansion;
            // R.id.firstExpansion is only checked for presence; the layout stored as
            // firstExpansion is the one found under R.id.expansionLayout. The indicators follow
            // the same pattern: R.id.firstIndicator is checked, and R.id.expansionIndicator is the
            // one kept.
            if ((ExpansionLayout) ViewLookup.findChildViewById(root, R.id.firstExpansion) == null) break missingView;
            missingId = R.id.expansionLayout;
            ExpansionLayout firstExpansion = (ExpansionLayout) ViewLookup.findChildViewById(root, R.id.expansionLayout);
            if (firstExpansion == null) break missingView;
            missingId = R.id.thirdExpansion;
            ExpansionLayout secondExpansion = (ExpansionLayout) ViewLookup.findChildViewById(root, R.id.thirdExpansion);
            if (secondExpansion == null) break missingView;
            missingId = R.id.firstIndicator;
            if ((ImageView) ViewLookup.findChildViewById(root, R.id.firstIndicator) == null) break missingView;
            missingId = R.id.expansionIndicator;
            ImageView firstImage = (ImageView) ViewLookup.findChildViewById(root, R.id.expansionIndicator);
            if (firstImage == null) break missingView;
            missingId = R.id.thirdIndicator;
            ImageView secondImage = (ImageView) ViewLookup.findChildViewById(root, R.id.thirdIndicator);
            if (secondImage == null) break missingView;
            missingId = R.id.imageSlider;
            Slider slider = (Slider) ViewLookup.findChildViewById(root, R.id.imageSlider);
            if (slider == null) break missingView;
            missingId = R.id.contentLayout;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(root, R.id.contentLayout);
            if (linearLayout == null) break missingView;
            missingId = R.id.productHeader;
            View includedView = ViewLookup.findChildViewById(root, R.id.productHeader);
            // Children of the included header are searched from includedView rather than root.
            if (includedView == null) break missingView;

            // Views of the included layout; a missing one is reported against the included view
            IncludedLayoutBinding includedBinding = null;
            int missingInnerId;
            // A break here leaves includedBinding null, and the check after the block throws with
            // the inner id directly; breaking the outer block instead would report
            // R.id.productHeader.
            missingInnerView:
            {
                missingInnerId = R.id.boothInfoView;
                View innerView = ViewLookup.findChildViewById(includedView, R.id.boothInfoView);
                if (innerView == null) break missingInnerView;
                IncludedLayoutBinding innerBinding = IncludedLayoutBinding.bind(innerView);
                missingInnerId = R.id.stockText;
                TextView firstInfoText = (TextView) ViewLookup.findChildViewById(includedView, R.id.stockText);
                if (firstInfoText == null) break missingInnerView;
                missingInnerId = R.id.modelYearText;
                TextView secondInfoText = (TextView) ViewLookup.findChildViewById(includedView, R.id.modelYearText);
                if (secondInfoText == null) break missingInnerView;
                missingInnerId = R.id.priceText;
                TextView thirdInfoText = (TextView) ViewLookup.findChildViewById(includedView, R.id.priceText);
                if (thirdInfoText == null) break missingInnerView;
                missingInnerId = R.id.titleView;
                TextView fourthInfoText = (TextView) ViewLookup.findChildViewById(includedView, R.id.titleView);
                if (fourthInfoText == null) break missingInnerView;
                missingInnerId = R.id.bodyConditionText;
                TextView fifthInfoText = (TextView) ViewLookup.findChildViewById(includedView, R.id.bodyConditionText);
                if (fifthInfoText == null) break missingInnerView;
                // includedView is cast to RelativeLayout, so the included layout's root must be
                // one.
                includedBinding = new IncludedLayoutBinding((RelativeLayout) includedView, innerBinding,
                        firstInfoText, secondInfoText, thirdInfoText, fourthInfoText, fifthInfoText, 7);
            }
            if (includedBinding == null) {
                // Resolved against the included view's resources, naming the inner view that was
                // missing.
                String resourceName = includedView.getResources().getResourceName(missingInnerId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Lookups resume in the outer block, so any later missing view is again reported
            // through missingId.
            missingId = R.id.descriptionText;
            TextView firstDetailText = (TextView) ViewLookup.findChildViewById(root, R.id.descriptionText);
            if (firstDetailText == null) break missingView;
            missingId = R.id.secondDetailText;
            TextView secondDetailText = (TextView) ViewLookup.findChildViewById(root, R.id.secondDetailText);
            if (secondDetailText == null) break missingView;
            missingId = R.id.ratingBox;
            RatingBox ratingBox = (RatingBox) ViewLookup.findChildViewById(root, R.id.ratingBox);
            if (ratingBox == null) break missingView;
            missingId = R.id.itemsList;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, R.id.itemsList);
            if (recyclerView == null) break missingView;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) break missingView;

            binding = new AutoExpoProductDetailsBinding(drawerLayout, button, loading, shimmer, emptyResult,
                    firstHeader, secondHeader, firstExpansion, secondExpansion, firstImage, secondImage, slider,
                    linearLayout, includedBinding, firstDetailText, secondDetailText, ratingBox, recyclerView,
                    toolbar, 0);
            setContentView(binding.getRoot());

            // product must be present: its id and booth type are read further down without a null
            // check.
            product = (Product) MyApp.getMessageHelper().getExtra(this, "product");

            filter.setCityId(MyApp.getSetting().getSelectedCity().getId());


            // The content stays hidden until the product's reply arrives.
            binding.contentLayout.setVisibility(View.GONE);

            // A separate filter is built for the single-product request, so the shared filter used
            // for the related list keeps its own type, id and paging; the product id is the only
            // value copied into it.
            ProductsFilter tempProductsFilter = new ProductsFilter();
            tempProductsFilter.setProductType(3);
            tempProductsFilter.setId(product.getId());
            tempProductsFilter.setCommonAction(7);

            // The loading view and shimmer start just before the product request, which is handed
            // two DetailsCallbacks instances, with indexes 0 and 1.
            binding.loading.show();
            binding.shimmer.startShimmer();
            ((ApiClientPools) MyApp.getApiClient().pools).products.requestProducts(this, tempProductsFilter, new DetailsCallbacks(this, 0), new DetailsCallbacks(this, 1));

            // Paging starts at the first page with 16 items per page, and the product type comes
            // from the product's booth rather than the fixed type used in the detail request.
            filter.setFirstPage();
            filter.setPerPage(16);
            filter.setProductType(product.getBooth().getType());

            filter.setId(product.getId());


            // Two spans along GridConfig.orientation make the related list a two-column grid; the
            // two spacing decorations added below pass 2 and 1 with the same divider drawable.
            SpannedGridLayoutManager gridLayoutManager = new SpannedGridLayoutManager(
                    GridConfig.orientation, 2);
            ((RecyclerView) binding.recyclerView).setLayoutManager(gridLayoutManager);

            adapter = new ViewHolderAdapter(this, 0);
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

            ((RecyclerView) binding.recyclerView).addItemDecoration(MyApp.getMessageHelper().createSpacing(this, ((RecyclerView) binding.recyclerView).getContext(), 2, R.drawable.divider_spacing));
            ((RecyclerView) binding.recyclerView).addItemDecoration(MyApp.getMessageHelper().createSpacing(this, ((RecyclerView) binding.recyclerView).getContext(), 1, R.drawable.divider_spacing));

            // The toolbar's second and third action icons, the action button and the first action
            // icon each get their own ProductActionListener, indexed 0 to 3 in that order; the
            // rating box's display-all link gets DetailsCallbacks index 3.
            binding.toolbar.getActionIcon2().setOnClickListener(new ProductActionListener(this, 0));
            binding.toolbar.getActionIcon3().setOnClickListener(new ProductActionListener(this, 1));

            ((RatingBox) binding.ratingBox).setOnDisplayAllClick(new DetailsCallbacks(this, 3));

            ((ProgressButton) binding.button).setOnClickListener(new ProductActionListener(this, 2));
            binding.toolbar.getActionIcon1().setOnClickListener(new ProductActionListener(this, 3));
            // Returning here keeps the successful path out of the missing-view throw below.
            return;
        }
        // Reached only through a break, with missingId naming the first outer view that was null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * autoExpoProduct must be non-null here. Slider.imageLoadingService is static, so assigning it
     * affects every Slider and must happen before the adapter is set.
     */
    public final void setupSlider() {
        // Rebuilt on every call, so each resume creates a new CENTER_CROP loading service and a
        // new ImageListAdapter from autoExpoProduct.getImages(true).
        Slider.imageLoadingService = new BasketManager(getApplicationContext(), ImageView.ScaleType.CENTER_CROP);
        ((Slider) binding.slider).setAdapter(new ImageListAdapter(autoExpoProduct.getImages(true), 1));
        ((Slider) binding.slider).setOnSlideClickListener(new DetailsCallbacks(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The guard keeps setupSlider from dereferencing a null autoExpoProduct; until that field
        // is set, resuming leaves the slider without an adapter.
        if(autoExpoProduct != null) setupSlider();
    }
}
