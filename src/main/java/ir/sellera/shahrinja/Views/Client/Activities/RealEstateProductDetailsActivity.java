package ir.sellera.shahrinja.Views.Client.Activities;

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

/**
 * Shows one real-estate product with an image slider, details loaded from the server and a
 * two-column grid backed by relatedAdapter.
 */
public class RealEstateProductDetailsActivity extends SimpleBaseActivity {
    public static final int defaultIndex = 0;
    public Product product;
    public RealEstateProduct realEstateProduct;
    public Rating rating=new Rating();
    public RealEstateProductDetailsBinding binding;
    public final ProductsFilter productsFilter = new ProductsFilter();
    public ViewHolderAdapter relatedAdapter;




    /**
     * Needs realEstateProduct to be set, because it reads its images. Slider.imageLoadingService is
     * static, so this loader replaces the one used by every Slider; it holds the application
     * context, so it keeps no screen alive.
     */
    public final void setupSlider() {
        Slider.imageLoadingService = new SliderImageLoader(getApplicationContext(), ImageView.ScaleType.CENTER_CROP);
        binding.slider.setAdapter(new ImageListAdapter(realEstateProduct.getImages(true), 1));
        binding.slider.setOnSlideClickListener(new ActivityCallbacks(this, 2));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The root is inflated without a parent and is later cast to DrawerLayout to become the
        // content view. A different root type throws ClassCastException.
        View view = getLayoutInflater().inflate(2131558497, null, false);
        // id of the view looked up last, reported when it is missing
        int missingId = 2131361925;
        // Each lookup stores its id in missingId before the null check. So breaking out leaves the
        // first missing view's id for the throw below, and a full pass returns before reaching it.
        bind:
        {
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, 2131361925);
            if (button == null)
                break bind;
            missingId = 2131362013;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, 2131362013);
            if (loading == null)
                break bind;
            missingId = 2131362015;
            ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(view, 2131362015);
            if (shimmerEffect == null)
                break bind;
            // The root is the inflated view itself rather than a lookup result, so it never
            // changes missingId.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            missingId = 2131362060;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, 2131362060);
            if (emptyResult == null)
                break bind;
            missingId = 2131362118;
            // Some views are only checked for presence and are not kept in the binding. Removing
            // them from the layout still makes onCreate throw.
            if ((ExpansionHeader) ViewFinder.findChildViewById(view, 2131362118) == null)
                break bind;
            missingId = 2131362119;
            ExpansionHeader expansionHeader = (ExpansionHeader) ViewFinder.findChildViewById(view, 2131362119);
            if (expansionHeader == null)
                break bind;
            missingId = 2131362121;
            if ((ExpansionLayout) ViewFinder.findChildViewById(view, 2131362121) == null)
                break bind;
            missingId = 2131362122;
            if ((ExpansionLayout) ViewFinder.findChildViewById(view, 2131362122) == null)
                break bind;
            missingId = 2131362124;
            ExpansionLayout expansionLayout = (ExpansionLayout) ViewFinder.findChildViewById(view, 2131362124);
            if (expansionLayout == null)
                break bind;
            missingId = 2131362166;
            if ((ImageView) ViewFinder.findChildViewById(view, 2131362166) == null)
                break bind;
            missingId = 2131362167;
            if ((ImageView) ViewFinder.findChildViewById(view, 2131362167) == null)
                break bind;
            missingId = 2131362169;
            if ((ImageView) ViewFinder.findChildViewById(view, 2131362169) == null)
                break bind;
            missingId = 2131362218;
            Slider slider = (Slider) ViewFinder.findChildViewById(view, 2131362218);
            if (slider == null)
                break bind;
            missingId = 2131362263;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362263);
            if (contentLayout == null)
                break bind;
            missingId = 2131362269;
            View headerView = ViewFinder.findChildViewById(view, 2131362269);
            if (headerView == null)
                break bind;

            // the included header layout reports its own missing views
            View includedView = ViewFinder.findChildViewById(headerView, 2131362248);
            if (includedView == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(headerView.getResources().getResourceName(2131362248)));
            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
            TextView headerTitle = (TextView) ViewFinder.findChildViewById(headerView, 2131362391);
            if (headerTitle == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(headerView.getResources().getResourceName(2131362391)));
            ProductHeaderBinding headerBinding = new ProductHeaderBinding((RelativeLayout) headerView, includedBinding, headerTitle);

            missingId = 2131362293;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(view, 2131362293);
            if (textView1 == null)
                break bind;
            missingId = 2131362316;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, 2131362316);
            if (textView2 == null)
                break bind;
            missingId = 2131362322;
            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, 2131362322);
            if (textView3 == null)
                break bind;
            missingId = 2131362342;
            TextView textView4 = (TextView) ViewFinder.findChildViewById(view, 2131362342);
            if (textView4 == null)
                break bind;
            missingId = 2131362364;
            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, 2131362364);
            if (textView5 == null)
                break bind;
            missingId = 2131362373;
            TextView textView6 = (TextView) ViewFinder.findChildViewById(view, 2131362373);
            if (textView6 == null)
                break bind;
            missingId = 2131362381;
            TextView textView7 = (TextView) ViewFinder.findChildViewById(view, 2131362381);
            if (textView7 == null)
                break bind;
            missingId = 2131362382;
            TextView textView8 = (TextView) ViewFinder.findChildViewById(view, 2131362382);
            if (textView8 == null)
                break bind;
            missingId = 2131362384;
            TextView textView9 = (TextView) ViewFinder.findChildViewById(view, 2131362384);
            if (textView9 == null)
                break bind;
            missingId = 2131362395;
            TextView textView10 = (TextView) ViewFinder.findChildViewById(view, 2131362395);
            if (textView10 == null)
                break bind;
            missingId = 2131362588;
            RatingBox ratingBox = (RatingBox) ViewFinder.findChildViewById(view, 2131362588);
            if (ratingBox == null)
                break bind;
            missingId = 2131362591;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362591);
            if (recyclerView == null)
                break bind;
            missingId = 2131362773;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131362773);
            if (toolbar == null)
                break bind;

            binding=new RealEstateProductDetailsBinding(drawerLayout, button, loading, shimmerEffect,
                    emptyResult, expansionHeader, expansionLayout, slider,
                    contentLayout, headerBinding, textView1, textView2, textView3, textView4,
                    textView5, textView6, textView7, textView8, textView9,
                    textView10, ratingBox, recyclerView, toolbar);
            // The content view is set only after every required view has been found.
            setContentView(drawerLayout);

            // The product extra must be present. Its id and booth are dereferenced below, so a
            // null here throws NullPointerException.
            product=(Product) MyApp.getMessageHelper().getExtra(RealEstateProductDetailsActivity.this,"product");
            productsFilter.setCityId(MyApp.getSetting().getSelectedCity().getId()) ;
            // Content stays hidden until the details request answers.
            binding.contentLayout.setVisibility(View.GONE);

            // This separate filter serves only the details request. productsFilter keeps the paged
            // grid query, whose product type comes from the booth.
            ProductsFilter filter=new ProductsFilter();
            filter.setProductType(2);
            filter.setId(product.getId());
            filter.setCommonAction(7);
            // The indicators are shown before the request is sent, so they appear however fast the
            // response comes.
            binding.shimmerEffect.show();
            binding.loading.show();
            ((ApiClientPools) MyApp.getApiClient().pools).productRequests.getDetails(RealEstateProductDetailsActivity.this, filter,
                    new ActivityCallbacks(this, 0), new ActivityCallbacks(this, 1));


            // The grid query starts at the first page and fetches 16 items per page.
            productsFilter.setFirstPage();
            productsFilter.setPerPage(16);
            productsFilter.setProductType(product.getBooth().getType());
            productsFilter.setId(product.getId());
            SpannedGridLayoutManager manager = new SpannedGridLayoutManager(GridConstants.ORIENTATION, 2);

            binding.recyclerView.setLayoutManager(manager);
            relatedAdapter=new ViewHolderAdapter(RealEstateProductDetailsActivity.this,0);
            binding.recyclerView.setAdapter(relatedAdapter);

            // Two decorations are added with arguments 2 and 1 and the same drawable. Each one
            // stacks on the RecyclerView.
            binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().createItemDecoration(RealEstateProductDetailsActivity.this, binding.recyclerView.getContext(), 2, 2131230897));
            binding.recyclerView.addItemDecoration(MyApp.getMessageHelper().createItemDecoration(RealEstateProductDetailsActivity.this, binding.recyclerView.getContext(), 1, 2131230897));


            binding.toolbar.getActionIcon2().setOnClickListener(new RealEstateDetailsClickListener(this, 0));

            binding.toolbar.getActionIcon3().setOnClickListener(new RealEstateDetailsClickListener(this, 1));
            binding.ratingBox.setOnDisplayAllClick(new ActivityCallbacks(this, 3));

            binding.button.setOnClickListener(new RealEstateDetailsClickListener(this, 2));

            binding.toolbar.getActionIcon1().setOnClickListener(new RealEstateDetailsClickListener(this, 3));
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The slider is rebuilt only once realEstateProduct has been set. After that every resume
        // creates a new image adapter.
        if(realEstateProduct!=null)
        setupSlider();
    }
}
