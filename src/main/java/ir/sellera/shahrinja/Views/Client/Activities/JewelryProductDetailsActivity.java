/*
 * Builds a product detail screen. onCreate looks up every required view, including those of a
 * nested header layout, and puts them into one binding. It then starts a details request for the
 * product passed in the intent, with the shimmer and loading indicator running, and prepares a
 * paged list of 16 items per page. `product` starts null; setupSlider fills the image slider from
 * its images, and onResume calls it only while `product` is non-null. Between onResume and onPause
 * the file storage's listener points at this activity, and the loading dialog is refreshed from
 * the storage state on each resume.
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
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.Rating;

import ss.com.bannerslider.Slider;

import unnamed.SimpleBaseActivity;
import unnamed.ApiClientPools;
import unnamed.BasketManager;
import unnamed.GridConstants;
import unnamed.ImageListAdapter;
import unnamed.IncludedLayoutBinding;
import unnamed.LoadingDialog;
import unnamed.PriceBinding;
import unnamed.Product;
import unnamed.ProductDetailsBinding;
import unnamed.ProductDetailsCallbacks;
import unnamed.ProductDetailsClickListener;
import unnamed.ProductHeaderBinding;
import unnamed.ViewFinder;
import unnamed.ViewHolderAdapter;
import unnamed.ViewLayoutDispatcher;

public class JewelryProductDetailsActivity extends SimpleBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ProductDetailsBinding binding;
    public ViewHolderAdapter adapter;
    /**
     * Read from the intent's "product" extra in onCreate. Its id keys both the details request and
     * the list filter, and the type of its getBooth() sets the list's product type.
     */
    public Product booth;
    public LoadingDialog helper;
    public Rating rating = new Rating();
    /**
     * Filter for the item list, set in onCreate to the selected city, the first page, 16 per page
     * and `booth`'s id. Because it is final, later paging changes must mutate this one object.
     */
    public final ProductsFilter productsFilter = new ProductsFilter();
    /**
     * Starts null, and setupSlider reads its images, so onResume skips the slider while it is
     * null.
     */
    public JewelryProduct product;

    /**
     * Needs `product` to be non-null, because it reads the product's images.
     * `Slider.imageLoadingService` is a static field, so this assignment reaches every Slider and
     * not only this one.
     */
    public final void setupSlider() {
        Slider.imageLoadingService = new BasketManager(getApplicationContext(), ImageView.ScaleType.CENTER_CROP);
        ((Slider)binding.slider).setAdapter(new ImageListAdapter(product.getImages(true), 1));
        ((Slider)binding.slider).setOnSlideClickListener(new ProductDetailsCallbacks(this, 4));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached; setContentView later makes the layout's root
        // the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_jewelry_product_details, null, false);

        // Every view is required; a missing one is reported by its resource name.
        int id;
        // Each id is assigned just before its lookup, so after a break `id` names the first view
        // that was not found. The throw after this block turns it into a resource name.
        missingId: {
            id = R.id.actionButton;
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(root, id);
            if (button == null) break missingId;
            id = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(root, id);
            if (loading == null) break missingId;
            id = R.id.shimmer;
            ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(root, id);
            if (shimmer == null) break missingId;
            // The root itself is cast, so the layout's top-level view must be a DrawerLayout. The
            // same object is passed as both the first and the fifth binding argument.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            id = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, id);
            if (emptyResult == null) break missingId;
            id = R.id.firstHeader;
            ExpansionHeader expansionHeader = (ExpansionHeader) ViewFinder.findChildViewById(root, id);
            if (expansionHeader == null) break missingId;
            id = R.id.firstExpansion;
            ExpansionLayout firstExpansion = (ExpansionLayout) ViewFinder.findChildViewById(root, id);
            if (firstExpansion == null) break missingId;
            id = R.id.secondExpansion;
            ExpansionLayout secondExpansion = (ExpansionLayout) ViewFinder.findChildViewById(root, id);
            if (secondExpansion == null) break missingId;
            id = R.id.firstIndicator;
            ImageView firstImage = (ImageView) ViewFinder.findChildViewById(root, id);
            if (firstImage == null) break missingId;
            id = R.id.secondIndicator;
            ImageView secondImage = (ImageView) ViewFinder.findChildViewById(root, id);
            if (secondImage == null) break missingId;
            id = R.id.imageSlider;
            Slider slider = (Slider) ViewFinder.findChildViewById(root, id);
            if (slider == null) break missingId;
            id = R.id.contentLayout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (linearLayout == null) break missingId;
            id = R.id.productHeader;
            View includeView = ViewFinder.findChildViewById(root, id);
            if (includeView == null) break missingId;

            // The included layout reports its own missing views.
            ProductHeaderBinding included = null;
            int includeId;
            // Same pattern as the outer block, with `includeId` tracking lookups inside the header
            // view. `included` stays null after any break, and the check below turns that into an
            // exception.
            bindInclude: {
                includeId = R.id.quantityView;
                View priceView = ViewFinder.findChildViewById(includeView, includeId);
                if (priceView == null) break bindInclude;
                PriceBinding price = PriceBinding.bind(priceView);
                includeId = R.id.boothInfoView;
                View infoView = ViewFinder.findChildViewById(includeView, includeId);
                if (infoView == null) break bindInclude;
                IncludedLayoutBinding info = IncludedLayoutBinding.bind(infoView);
                includeId = R.id.stockText;
                TextView firstLabel = (TextView) ViewFinder.findChildViewById(includeView, includeId);
                if (firstLabel == null) break bindInclude;
                includeId = R.id.discountView;
                TextView secondLabel = (TextView) ViewFinder.findChildViewById(includeView, includeId);
                if (secondLabel == null) break bindInclude;
                includeId = R.id.priceText;
                TextView thirdLabel = (TextView) ViewFinder.findChildViewById(includeView, includeId);
                if (thirdLabel == null) break bindInclude;
                includeId = R.id.originalPriceText;
                TextView fourthLabel = (TextView) ViewFinder.findChildViewById(includeView, includeId);
                if (fourthLabel == null) break bindInclude;
                includeId = R.id.titleView;
                TextView fifthLabel = (TextView) ViewFinder.findChildViewById(includeView, includeId);
                if (fifthLabel == null) break bindInclude;
                RelativeLayout includeRoot = (RelativeLayout) includeView;
                included = new ProductHeaderBinding(includeRoot, price, info, firstLabel, secondLabel, thirdLabel,
                        fourthLabel, fifthLabel);
            }
            if (included == null) {
                // Thrown here rather than by breaking `missingId`, because `id` still holds
                // R.id.productHeader and would name the wrong view.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(includeView.getResources().getResourceName(includeId)));
            }

            id = R.id.descriptionText;
            TextView firstInfoText = (TextView) ViewFinder.findChildViewById(root, id);
            if (firstInfoText == null) break missingId;
            id = R.id.goldPriceText;
            TextView secondInfoText = (TextView) ViewFinder.findChildViewById(root, id);
            if (secondInfoText == null) break missingId;
            id = R.id.wagesText;
            TextView thirdInfoText = (TextView) ViewFinder.findChildViewById(root, id);
            if (thirdInfoText == null) break missingId;
            id = R.id.weightText;
            TextView fourthInfoText = (TextView) ViewFinder.findChildViewById(root, id);
            if (fourthInfoText == null) break missingId;
            id = R.id.ratingBox;
            RatingBox ratingBox = (RatingBox) ViewFinder.findChildViewById(root, id);
            if (ratingBox == null) break missingId;
            id = R.id.itemsList;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, id);
            if (recyclerView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, id);
            if (toolbar == null) break missingId;

            // Reached only when every outer and nested lookup succeeded, so no field of the
            // binding is null.
            binding = new ProductDetailsBinding(drawerLayout, button, loading, shimmer, drawerLayout, emptyResult,
                    expansionHeader, firstExpansion, secondExpansion, firstImage, secondImage, slider, linearLayout,
                    included, firstInfoText, secondInfoText, thirdInfoText, fourthInfoText, ratingBox, recyclerView,
                    toolbar);
            setContentView(drawerLayout);

            // Must yield a non-null Product, since getId and getBooth are called on it below.
            booth = (Product) MyApp.getMessageHelper().getIntentExtra(this, "product");
            // Needs a selected city in the settings; its id goes into the list filter, not into
            // the details request.
            productsFilter.setCityId(MyApp.getSetting().getSelectedCity().getId());
            binding.button.setVisibility(View.GONE);

            // A separate filter for the single details request, so the list filter's paging fields
            // stay untouched. It carries product type 1, common action 7 and `booth`'s id, and the
            // shimmer and loading indicator start before the request is sent.
            ProductsFilter filter = new ProductsFilter();
            filter.setProductType(1);
            filter.setId(booth.getId());
            filter.setCommonAction(7);
            ((ShimmerEffect) binding.shimmer).startShimmer();
            ((Loading) binding.loading).show();
            ((ApiClientPools) MyApp.getApiClient().pools).products.getDetails(this, filter,
                    new ProductDetailsCallbacks(this, 2), new ProductDetailsCallbacks(this, 3));

            // Paging starts at the first page with 16 per page. The list's product type comes from
            // `booth`'s booth, unlike the fixed 1 used for the details request.
            productsFilter.setFirstPage();
            productsFilter.setPerPage(16);
            productsFilter.setProductType(booth.getBooth().getType());
            productsFilter.setId(booth.getId());
            ((RecyclerView) binding.recyclerView).setLayoutManager(
                    new SpannedGridLayoutManager(GridConstants.LAYOUT_ORIENTATION, 2));
            // Kept in a field so code outside onCreate can reach the list adapter.
            adapter = new ViewHolderAdapter(this, 0);
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
            ((RecyclerView) binding.recyclerView).addItemDecoration(MyApp.getMessageHelper()
                    .createDivider(this, ((RecyclerView) binding.recyclerView).getContext(), 2, R.drawable.divider_spacing));
            ((RecyclerView) binding.recyclerView).addItemDecoration(MyApp.getMessageHelper()
                    .createDivider(this, ((RecyclerView) binding.recyclerView).getContext(), 1, R.drawable.divider_spacing));
            // onResume calls update on this, which works because onCreate completes before
            // onResume runs.
            helper = LoadingDialog.from(this);

            ((Toolbar) binding.toolbar).getActionIcon1().getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewLayoutDispatcher(this, 6));
            ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new ProductDetailsClickListener(this, 0));
            ((Toolbar) binding.toolbar).getActionIcon2().setOnClickListener(new ProductDetailsClickListener(this, 1));
            ((Toolbar) binding.toolbar).getActionIcon3().setOnClickListener(new ProductDetailsClickListener(this, 2));
            ((RatingBox) binding.ratingBox).setOnDisplayAllClick(new ProductDetailsCallbacks(this, 1));
            binding.contentLayout.setOnClickListener(new ProductDetailsClickListener(this, 3));
            // Returning here skips the throw below, which is reached only through a break.
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the dialog from the storage's current state, because no listener from this
        // activity is set while it is paused.
        helper.update(MyApp.getFileStorage(this).getState());
        // Replaced on every resume and cleared in onPause, so this activity listens only while it
        // is in the foreground.
        MyApp.getFileStorage(this).listener = new ProductDetailsCallbacks(this, 0);
        // Rebuilding the slider here also reassigns the static image loading service on every
        // resume once `product` is set.
        if (product != null)
            setupSlider();
    }

    @Override
    public final void onPause() {
        // The storage listener is set again in `onResume`.
        MyApp.getFileStorage(this).listener = null;
        super.onPause();
    }
}
