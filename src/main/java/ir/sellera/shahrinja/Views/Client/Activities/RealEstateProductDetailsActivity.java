/*
 * Shows the details screen for one real-estate product. onCreate inflates the layout, looks up
 * every required child view in a fixed order and builds a binding from them; if a lookup fails,
 * the code throws NullPointerException naming the resource of the view checked last. After
 * binding, it reads the "product" extra, hides the content, shows shimmer and loading, and
 * requests the details using a filter with product type 2, common action 7 and the product id. It
 * also prepares a two-column grid for related items, driven by a separate productsFilter. onResume
 * calls setupSlider only once realEstateProduct is non-null.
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
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.Rating;
import ir.sellera.shahrinja.Models.RealEstateProduct;

import ss.com.bannerslider.Slider;

import unnamed.ActivityCallbacks;
import unnamed.RealEstateDetailsClickListener;
import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.GridConstants;
import unnamed.ImageListAdapter;
import unnamed.IncludedLayoutBinding;
import unnamed.Product;
import unnamed.ProductHeaderBinding;
import unnamed.RealEstateProductDetailsBinding;
import unnamed.SliderImageLoader;
import unnamed.ViewFinder;
import unnamed.ViewHolderAdapter;

public class RealEstateProductDetailsActivity extends SimpleBaseActivity {
    public static final int defaultIndex = 0;
    /**
     * Read from the "product" extra in onCreate and dereferenced there right away, so the extra
     * must be present and must be a Product.
     */
    public Product product;
    /**
     * Stays null from onCreate onward; onResume checks it before calling setupSlider, which reads
     * its images.
     */
    public RealEstateProduct realEstateProduct;
    public Rating rating=new Rating();
    public RealEstateProductDetailsBinding binding;
    /**
     * Paging and filter state for the related-items list, kept apart from the one-off filter built
     * for the details request; it is final, so it is changed in place and never replaced.
     */
    public final ProductsFilter productsFilter = new ProductsFilter();
    /**
     * Created with a fresh, empty adapter in onCreate and attached to the related-items
     * RecyclerView.
     */
    public ViewHolderAdapter relatedAdapter;




    /**
     * Needs realEstateProduct to be set, because it reads its images. Slider.imageLoadingService is
     * static, so this loader replaces the one used by every Slider; it holds the application
     * context, so it keeps no screen alive.
     */
    public final void setupSlider() {
        Slider.imageLoadingService = new SliderImageLoader(getApplicationContext(), ImageView.ScaleType.CENTER_CROP);
        // Each call installs a new adapter, so a repeated onResume rebuilds the slide list from
        // the current images instead of adding to it.
        binding.slider.setAdapter(new ImageListAdapter(realEstateProduct.getImages(true), 1));
        binding.slider.setOnSlideClickListener(new ActivityCallbacks(this, 2));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Inflated without a parent and not attached; the root only goes on screen at
        // setContentView below, after every lookup has passed.
        View view = getLayoutInflater().inflate(R.layout.activity_real_estate_product_details, null, false);
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.actionButton;
        // Any failed lookup breaks out of this labeled block, skips the return at its end and
        // falls through to the throw after it. For example, if the loading view is missing,
        // missingId is already R.id.loading when the break happens.
        bind:
        {
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, R.id.actionButton);
            if (button == null)
                break bind;
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading == null)
                break bind;
            missingId = R.id.shimmer;
            ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
            if (shimmerEffect == null)
                break bind;
            // The root is cast without a check, so a layout whose root is not a DrawerLayout fails
            // here with ClassCastException instead of the missing-view exception.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
            if (emptyResult == null)
                break bind;
            missingId = R.id.firstHeader;
            // The first header, the first two expansion layouts and all three indicators are only
            // checked for presence; the binding keeps none of them.
            if ((ExpansionHeader) ViewFinder.findChildViewById(view, R.id.firstHeader) == null)
                break bind;
            missingId = R.id.secondHeader;
            ExpansionHeader expansionHeader = (ExpansionHeader) ViewFinder.findChildViewById(view, R.id.secondHeader);
            if (expansionHeader == null)
                break bind;
            missingId = R.id.firstExpansion;
            if ((ExpansionLayout) ViewFinder.findChildViewById(view, R.id.firstExpansion) == null)
                break bind;
            missingId = R.id.expansionLayout;
            if ((ExpansionLayout) ViewFinder.findChildViewById(view, R.id.expansionLayout) == null)
                break bind;
            missingId = R.id.thirdExpansion;
            ExpansionLayout expansionLayout = (ExpansionLayout) ViewFinder.findChildViewById(view, R.id.thirdExpansion);
            if (expansionLayout == null)
                break bind;
            missingId = R.id.firstIndicator;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.firstIndicator) == null)
                break bind;
            missingId = R.id.expansionIndicator;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.expansionIndicator) == null)
                break bind;
            missingId = R.id.thirdIndicator;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.thirdIndicator) == null)
                break bind;
            missingId = R.id.imageSlider;
            Slider slider = (Slider) ViewFinder.findChildViewById(view, R.id.imageSlider);
            if (slider == null)
                break bind;
            missingId = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
            if (contentLayout == null)
                break bind;
            missingId = R.id.productHeader;
            View headerView = ViewFinder.findChildViewById(view, R.id.productHeader);
            if (headerView == null)
                break bind;

            // the included header layout reports its own missing views
            View includedView = ViewFinder.findChildViewById(headerView, R.id.boothInfoView);
            if (includedView == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(headerView.getResources().getResourceName(R.id.boothInfoView)));
            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
            TextView headerTitle = (TextView) ViewFinder.findChildViewById(headerView, R.id.titleView);
            if (headerTitle == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(headerView.getResources().getResourceName(R.id.titleView)));
            // The header root is cast to RelativeLayout, so the productHeader layout must have a
            // RelativeLayout at its root.
            ProductHeaderBinding headerBinding = new ProductHeaderBinding((RelativeLayout) headerView, includedBinding, headerTitle);

            missingId = R.id.realEstateText1;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(view, R.id.realEstateText1);
            if (textView1 == null)
                break bind;
            missingId = R.id.descriptionText;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.descriptionText);
            if (textView2 == null)
                break bind;
            missingId = R.id.secondDetailText;
            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.secondDetailText);
            if (textView3 == null)
                break bind;
            missingId = R.id.realEstateText4;
            TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.realEstateText4);
            if (textView4 == null)
                break bind;
            missingId = R.id.priceText;
            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.priceText);
            if (textView5 == null)
                break bind;
            missingId = R.id.realEstateText6;
            TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.realEstateText6);
            if (textView6 == null)
                break bind;
            missingId = R.id.realEstateText7;
            TextView textView7 = (TextView) ViewFinder.findChildViewById(view, R.id.realEstateText7);
            if (textView7 == null)
                break bind;
            missingId = R.id.realEstateText8;
            TextView textView8 = (TextView) ViewFinder.findChildViewById(view, R.id.realEstateText8);
            if (textView8 == null)
                break bind;
            missingId = R.id.realEstateText9;
            TextView textView9 = (TextView) ViewFinder.findChildViewById(view, R.id.realEstateText9);
            if (textView9 == null)
                break bind;
            missingId = R.id.typeView;
            TextView textView10 = (TextView) ViewFinder.findChildViewById(view, R.id.typeView);
            if (textView10 == null)
                break bind;
            missingId = R.id.ratingBox;
            RatingBox ratingBox = (RatingBox) ViewFinder.findChildViewById(view, R.id.ratingBox);
            if (ratingBox == null)
                break bind;
            missingId = R.id.itemsList;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.itemsList);
            if (recyclerView == null)
                break bind;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar == null)
                break bind;

            // The views are passed by position, so this order must match the binding constructor's
            // parameters.
            binding=new RealEstateProductDetailsBinding(drawerLayout, button, loading, shimmerEffect,
                    emptyResult, expansionHeader, expansionLayout, slider,
                    contentLayout, headerBinding, textView1, textView2, textView3, textView4,
                    textView5, textView6, textView7, textView8, textView9,
                    textView10, ratingBox, recyclerView, toolbar);
            setContentView(drawerLayout);

            // Reaching this point means every required view exists, so the screen can now be
            // populated.
            product=(Product) MyApp.getMessageHelper().getExtra(RealEstateProductDetailsActivity.this,"product");
            // City for the related-items query comes from the app setting, not from the product.
            productsFilter.setCityId(MyApp.getSetting().getSelectedCity().getId()) ;
            binding.contentLayout.setVisibility(View.GONE);

            // A new filter used only for the details request, so its type, id and action never
            // leak into the related-items paging in productsFilter.
            ProductsFilter filter=new ProductsFilter();
            filter.setProductType(2);
            filter.setId(product.getId());
            filter.setCommonAction(7);
            // Shimmer and loading are shown before the request starts; the content layout was
            // hidden just above.
            binding.shimmerEffect.show();
            binding.loading.show();
            ((ApiClientPools) MyApp.getApiClient().pools).productRequests.getDetails(RealEstateProductDetailsActivity.this, filter,
                    new ActivityCallbacks(this, 0), new ActivityCallbacks(this, 1));


            // Reset to the first page with 16 items per page; the product type comes from the
            // booth's type, and the current product's id is set as well.
            productsFilter.setFirstPage();
            productsFilter.setPerPage(16);
            productsFilter.setProductType(product.getBooth().getType());
            productsFilter.setId(product.getId());
            // A span count of 2 gives the related-items grid two columns.
            SpannedGridLayoutManager manager = new SpannedGridLayoutManager(GridConstants.ORIENTATION, 2);

            binding.recyclerView.setLayoutManager(manager);
            relatedAdapter=new ViewHolderAdapter(RealEstateProductDetailsActivity.this,0);
            binding.recyclerView.setAdapter(relatedAdapter);

            // Two item decorations are added, with arguments 2 and 1 and the same divider
            // drawable; each onCreate adds both to the fresh RecyclerView.
            binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().createItemDecoration(RealEstateProductDetailsActivity.this, binding.recyclerView.getContext(), 2, R.drawable.divider_spacing));
            binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().createItemDecoration(RealEstateProductDetailsActivity.this, binding.recyclerView.getContext(), 1, R.drawable.divider_spacing));


            // Three toolbar icons and the action button each get a RealEstateDetailsClickListener
            // with a different index (0 to 3), which tells those instances apart.
            binding.toolbar.getActionIcon2().setOnClickListener(new RealEstateDetailsClickListener(this, 0));

            binding.toolbar.getActionIcon3().setOnClickListener(new RealEstateDetailsClickListener(this, 1));
            binding.ratingBox.setOnDisplayAllClick(new ActivityCallbacks(this, 3));

            binding.button.setOnClickListener(new RealEstateDetailsClickListener(this, 2));

            binding.toolbar.getActionIcon1().setOnClickListener(new RealEstateDetailsClickListener(this, 3));
            // Normal exit; without this return, the code would reach the missing-view throw below
            // even after a successful bind.
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Guards against setupSlider dereferencing a null product on the first resume.
        if(realEstateProduct!=null)
        setupSlider();
    }
}
