/*
 * Shows one ad's details together with a grid of related ads. onCreate checks every required view,
 * including four text views inside the included basic-info container, and binds them. It then
 * reads the ad from the "ads" intent extra and sends two requests through the same AdsFilter. The
 * first is a details request keyed by the ad's id; the second, sent after the filter is reset to
 * page one, 16 per page and the ad's title as search text, is an ads-list request. Six click
 * targets are wired to AdsDetailsActionCallback with codes 0 to 5, and the image slider is rebound
 * from selectedAd on each resume once that field is set.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

import ir.sellera.devtools.Classes.SpannedGridLayoutManager;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.AdsFilter;

import ss.com.bannerslider.Slider;

import unnamed.AdsDetailsActionCallback;
import unnamed.AdsDetailsBinding;
import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.BasketManager;
import unnamed.ContainerBinding;
import unnamed.GridConfig;
import unnamed.ImageListAdapter;
import unnamed.MultiTypeAdapter;
import unnamed.SwitchingCallback;
import unnamed.ViewFinder;

public class AdsDetailsActivity extends SimpleBaseActivity {
    /**
     * Assigned only after every lookup in onCreate succeeds.
     */
    public AdsDetailsBinding binding;
    /**
     * currentAd comes from the intent extra and feeds both requests. selectedAd is read only by
     * onResume and bindSlider, which leave the slider alone while it is null.
     */
    public Ads currentAd, selectedAd;
    /**
     * One instance shared by the details request and the related-ads request; it is changed
     * between the two calls.
     */
    public final AdsFilter filter = new AdsFilter();
    /**
     * Created in onCreate with the listener and set as the related-ads list's adapter.
     */
    public MultiTypeAdapter adapter;
    /**
     * Item callback created in onCreate and handed to the adapter.
     */
    public SwitchingCallback listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached, so the returned view is the layout root later given to
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_ads_details, null, false);
        // Look up every view of the layout; the first one missing is reported below
        int missingId = R.id.shareView;
        // Lookups run in a fixed order, and each one records its id in missingId first, so a null
        // result reports the first view that is absent; the share and chat buttons are checked
        // first.
        ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.shareView);
        if (progressButton != null) {
            missingId = R.id.chatButton;
            ProgressButton secondProgressButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.chatButton);
            if (secondProgressButton != null) {
                missingId = R.id.headerText;
                TextView headerText = (TextView) ViewFinder.findChildViewById(view, R.id.headerText);
                if (headerText != null) {
                    missingId = R.id.loading;
                    Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
                    if (loading != null) {
                        missingId = R.id.shimmer;
                        ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                        if (shimmer != null) {
                            // The root must be a DrawerLayout, otherwise this cast throws
                            // ClassCastException.
                            DrawerLayout drawerLayout = (DrawerLayout) view;
                            missingId = R.id.emptyResult;
                            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                            // The labeled block gives failures two exits. A missing view inside
                            // the basic-info container throws below with the container's id. A
                            // missing top-level view after the container leaves the block through
                            // break and reaches the final throw with missingId.
                            lookup: {
                                if (emptyResult != null) {
                                    missingId = R.id.mapHeader;
                                    ExpansionHeader expansionHeader = (ExpansionHeader) ViewFinder.findChildViewById(view, R.id.mapHeader);
                                    if (expansionHeader != null) {
                                        missingId = R.id.expansionLayout;
                                        ExpansionLayout expansionLayout = (ExpansionLayout) ViewFinder.findChildViewById(view, R.id.expansionLayout);
                                        if (expansionLayout != null) {
                                            missingId = R.id.secondExpansionLayout;
                                            ExpansionLayout secondExpansionLayout =
                                                    (ExpansionLayout) ViewFinder.findChildViewById(view, R.id.secondExpansionLayout);
                                            if (secondExpansionLayout != null) {
                                                missingId = R.id.expansionIndicator;
                                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.expansionIndicator);
                                                if (imageView != null) {
                                                    missingId = R.id.imageSlider;
                                                    Slider slider = (Slider) ViewFinder.findChildViewById(view, R.id.imageSlider);
                                                    if (slider != null) {
                                                        missingId = R.id.basicInfoView;
                                                        // Kept as a plain View because its own children are
                                                        // looked up within it rather than in the whole
                                                        // layout.
                                                        View containerView = ViewFinder.findChildViewById(view, R.id.basicInfoView);
                                                        if (containerView != null) {
                                                            // Views of the included container layout
                                                            int containerMissingId = R.id.cityText;
                                                            // The container's four text views use a separate
                                                            // tracker because their error message is resolved
                                                            // through containerView, not the layout root. For
                                                            // example, a missing priceText leaves
                                                            // containerMissingId at R.id.priceText.
                                                            TextView firstText =
                                                                    (TextView) ViewFinder.findChildViewById(containerView, R.id.cityText);
                                                            if (firstText != null) {
                                                                containerMissingId = R.id.dateText;
                                                                TextView secondText =
                                                                        (TextView) ViewFinder.findChildViewById(containerView, R.id.dateText);
                                                                if (secondText != null) {
                                                                    containerMissingId = R.id.priceText;
                                                                    TextView thirdText =
                                                                            (TextView) ViewFinder.findChildViewById(containerView, R.id.priceText);
                                                                    if (thirdText != null) {
                                                                        containerMissingId = R.id.titleView;
                                                                        TextView fourthText = (TextView) ViewFinder.findChildViewById(
                                                                                containerView, R.id.titleView);
                                                                        if (fourthText != null) {
                                                                            // The container view is cast to LinearLayout for the
                                                                            // nested binding, and a root of another type throws
                                                                            // ClassCastException.
                                                                            ContainerBinding container =
                                                                                    new ContainerBinding(
                                                                                            (LinearLayout) containerView,
                                                                                            firstText, secondText,
                                                                                            thirdText, fourthText, 8);
                                                                            // Top-level lookups resume here. From this point a
                                                                            // null result leads to break lookup rather than to
                                                                            // the container's throw.
                                                                            missingId = R.id.contentLayout;
                                                                            LinearLayout contentLayout =
                                                                                    (LinearLayout) ViewFinder.findChildViewById(view,
                                                                                            R.id.contentLayout);
                                                                            if (contentLayout != null) {
                                                                                missingId = R.id.adCategoryText;
                                                                                TextView firstInfoText =
                                                                                        (TextView) ViewFinder.findChildViewById(view,
                                                                                                R.id.adCategoryText);
                                                                                if (firstInfoText != null) {
                                                                                    missingId = R.id.descriptionText;
                                                                                    TextView secondInfoText =
                                                                                            (TextView) ViewFinder.findChildViewById(view,
                                                                                                    R.id.descriptionText);
                                                                                    if (secondInfoText != null) {
                                                                                        missingId = R.id.itemsList;
                                                                                        RecyclerView recyclerView =
                                                                                                (RecyclerView) ViewFinder.findChildViewById(
                                                                                                        view,
                                                                                                        R.id.itemsList);
                                                                                        if (recyclerView != null) {
                                                                                            missingId = R.id.toolbar;
                                                                                            Toolbar toolbar =
                                                                                                    (Toolbar) ViewFinder.findChildViewById(
                                                                                                            view,
                                                                                                            R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                // Every view found above goes into the binding, with
                                                                                                // the nested container binding in its own slot.
                                                                                                binding = new AdsDetailsBinding(
                                                                                                        drawerLayout,
                                                                                                        progressButton,
                                                                                                        secondProgressButton,
                                                                                                        headerText,
                                                                                                        loading, shimmer,
                                                                                                        emptyResult,
                                                                                                        expansionHeader,
                                                                                                        expansionLayout,
                                                                                                        secondExpansionLayout,
                                                                                                        imageView, slider,
                                                                                                        container,
                                                                                                        contentLayout,
                                                                                                        firstInfoText,
                                                                                                        secondInfoText,
                                                                                                        recyclerView,
                                                                                                        toolbar);
                                                                                                // This is the same DrawerLayout the binding was
                                                                                                // built around.
                                                                                                setContentView(drawerLayout);
                                                                                                // The ad must come out of the "ads" extra non-null,
                                                                                                // because its id is read a few lines below and
                                                                                                // calling getId on null throws NullPointerException.
                                                                                                currentAd = (Ads) MyApp
                                                                                                        .getMessageHelper()
                                                                                                        .readExtra(this, "ads");
                                                                                                listener = new SwitchingCallback(
                                                                                                        this, 1);
                                                                                                // The content stays hidden while the details request
                                                                                                // is outstanding.
                                                                                                binding.contentLayout
                                                                                                        .setVisibility(View.GONE);
                                                                                                // At this point the filter is keyed only by the ad's
                                                                                                // id. The shimmer and loading indicator start before
                                                                                                // the details request, whose two callback arguments
                                                                                                // are AdsDetailsCallback codes 2 and 3.
                                                                                                filter.setId(currentAd.getId());
                                                                                                ((ShimmerEffect) binding.effect)
                                                                                                        .startShimmer();
                                                                                                ((Loading) binding.loading).show();
                                                                                                ((ApiClientPools) MyApp
                                                                                                        .getInstance().apiClient).adsApi
                                                                                                        .getAdsDetails(this, filter,
                                                                                                                new AdsDetailsCallback(
                                                                                                                        this, 2),
                                                                                                                new AdsDetailsCallback(
                                                                                                                        this, 3));
                                                                                                // The same filter instance already passed to
                                                                                                // getAdsDetails is now reconfigured for the
                                                                                                // related-ads list: page one, 16 per page, the
                                                                                                // current ad's title as search text and its id set
                                                                                                // again.
                                                                                                filter.setFirstPage();
                                                                                                filter.setPerPage(16);
                                                                                                filter.setTextSearch(
                                                                                                        currentAd.getTitle());
                                                                                                filter.setId(currentAd.getId());
                                                                                                // The grid manager is built from GridConfig.DEFAULT
                                                                                                // and 2, and the adapter receives mode 1 where
                                                                                                // AdsActivity uses 0.
                                                                                                SpannedGridLayoutManager layoutManager =
                                                                                                        new SpannedGridLayoutManager(
                                                                                                                GridConfig.DEFAULT, 2);
                                                                                                binding.recycler
                                                                                                        .setLayoutManager(layoutManager);
                                                                                                adapter = new MultiTypeAdapter(this,
                                                                                                        listener, 1);
                                                                                                binding.recycler.setAdapter(adapter);
                                                                                                // Two spacing decorations are stacked on the list,
                                                                                                // one built with 2 and one with 1, both using the
                                                                                                // divider_spacing drawable and the list's own
                                                                                                // context.
                                                                                                binding.recycler.addItemDecoration(MyApp
                                                                                                        .getMessageHelper()
                                                                                                        .createSpacing(this,
                                                                                                                binding.recycler
                                                                                                                        .getContext(),
                                                                                                                2, R.drawable.divider_spacing));
                                                                                                binding.recycler.addItemDecoration(MyApp
                                                                                                        .getMessageHelper()
                                                                                                        .createSpacing(this,
                                                                                                                binding.recycler
                                                                                                                        .getContext(),
                                                                                                                1, R.drawable.divider_spacing));
                                                                                                // Click targets map to AdsDetailsActionCallback
                                                                                                // codes as follows: toolbar icon 2 is 0, the
                                                                                                // secondary button is 1, toolbar icon 1 is 2, the
                                                                                                // primary button is 3, toolbar icon 3 is 4, and the
                                                                                                // title view is 5.
                                                                                                binding.toolbar.getActionIcon2()
                                                                                                        .setOnClickListener(
                                                                                                                new AdsDetailsActionCallback(
                                                                                                                        this, 0));
                                                                                                ((ProgressButton) binding.secondaryButton)
                                                                                                        .setOnClickListener(
                                                                                                                new AdsDetailsActionCallback(
                                                                                                                        this, 1));
                                                                                                binding.toolbar.getActionIcon1()
                                                                                                        .setOnClickListener(
                                                                                                                new AdsDetailsActionCallback(
                                                                                                                        this, 2));
                                                                                                binding.primaryButton
                                                                                                        .setOnClickListener(
                                                                                                                new AdsDetailsActionCallback(
                                                                                                                        this, 3));
                                                                                                binding.toolbar.getActionIcon3()
                                                                                                        .setOnClickListener(
                                                                                                                new AdsDetailsActionCallback(
                                                                                                                        this, 4));
                                                                                                ((TextView) binding.titleView)
                                                                                                        .setOnClickListener(
                                                                                                                new AdsDetailsActionCallback(
                                                                                                                        this, 5));
                                                                                                // Toolbar progress is shown before the list request,
                                                                                                // and common action 13 is set on the filter just
                                                                                                // before it is sent. AdsDetailsCallback codes 0 and
                                                                                                // 1 fill that request's two callback arguments.
                                                                                                binding.toolbar.setProgressVisible(true);
                                                                                                filter.setCommonAction(13);
                                                                                                ((ApiClientPools) MyApp
                                                                                                        .getInstance().apiClient).adsApi
                                                                                                        .getAds(this, filter,
                                                                                                                new AdsDetailsCallback(
                                                                                                                        this, 0),
                                                                                                                new AdsDetailsCallback(
                                                                                                                        this, 1));
                                                                                                // Returning here skips both throws, which run only
                                                                                                // after a failed lookup.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Reached only when the container was complete but a
                                                                            // later top-level view was missing. It jumps past
                                                                            // the container's throw to the final throw, which
                                                                            // then reports missingId.
                                                                            break lookup;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached only when one of the container's four text
                                                            // views is missing; the message names that view's
                                                            // full resource name.
                                                            String resourceName = containerView.getResources()
                                                                    .getResourceName(containerMissingId);
                                                            throw new NullPointerException(
                                                                    "Missing required view with ID: "
                                                                            .concat(resourceName));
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
            }
        }
        // Reached for any missing top-level view, whether by falling out of the nested checks or
        // through break lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The null check is required because bindSlider calls selectedAd.getImages, so the slider
        // is rebound on each resume only once selectedAd has been set.
        if (selectedAd != null) bindSlider();
    }

    /**
     * Sets the slider's image service, then its adapter, then its click callback. Callers must
     * ensure binding and selectedAd are non-null.
     */
    public final void bindSlider() {
        // imageLoadingService is a static field, so this choice applies to every Slider. It is
        // given the application context rather than this activity, with center-crop scaling.
        Slider.imageLoadingService = new BasketManager(getApplicationContext(), ImageView.ScaleType.CENTER_CROP);
        ((Slider) binding.slider).setAdapter(new ImageListAdapter(selectedAd.getImages(true), 1));
        ((Slider) binding.slider).setOnSlideClickListener(new AdsDetailsCallback(this, 4));
    }

    /**
     * Declared final without an initializer, so the static block below must assign it exactly
     * once; it gets 0.
     */
    public static final int initialValue;

    static {
        initialValue = 0;
    }
}
