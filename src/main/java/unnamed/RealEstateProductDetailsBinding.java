/*
 * Bundles the views of the details screen's inflated layout into final fields, taking each as a
 * constructor argument and storing it. Each alias field holds the same object as its partner, so a
 * change made through either name, such as visibility or text, shows on one view. The only work
 * beyond storing is wrapping the expansion layout in a new FeatureItemsView, made once per
 * binding.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.RatingBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

import ss.com.bannerslider.Slider;

/**
 * Views of the real-estate details screen (RealEstateProductDetailsActivity). Several views are
 * kept under two names: the shimmer is also progressLayout, the loading view stateLayout, the
 * empty view errorLayout and the rating box rateHelper; the features' expansion layout is
 * listViewFeatures and shows the rows of featureItemsView.
 */
public final class RealEstateProductDetailsBinding {
    public final DrawerLayout root;
    public final ProgressButton button;
    public final Loading loading;
    public final Loading stateLayout;
    public final ShimmerEffect shimmerEffect;
    public final ShimmerEffect progressLayout;
    public final EmptyResult emptyResult;
    public final EmptyResult errorLayout;
    public final ExpansionHeader expansionHeader;
    public final ExpansionLayout listViewFeatures;
    public final FeatureItemsView featureItemsView;
    public final Slider slider;
    public final LinearLayout contentLayout;
    public final ProductHeaderBinding headerLayout;
    public final TextView textViewAge;
    public final TextView textViewBuilding;
    public final TextView textViewDescription;
    public final TextView textViewFeatures;
    public final TextView textViewLand;
    public final TextView textViewMortgage;
    public final TextView textViewPrice;
    public final TextView textViewRent;
    public final TextView textViewSleep;
    public final TextView textViewStatus;
    public final RatingBox ratingBox;
    public final RatingBox rateHelper;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Takes 23 views in a fixed order; ten neighbouring arguments are all TextViews, so swapping
     * two of them still compiles but binds the wrong text to a field.
     */
    public RealEstateProductDetailsBinding(DrawerLayout root, ProgressButton button, Loading loading,
            ShimmerEffect shimmerEffect, EmptyResult emptyResult, ExpansionHeader expansionHeader,
            ExpansionLayout expansionLayout, Slider slider, LinearLayout contentLayout, ProductHeaderBinding headerLayout,
            TextView textViewAge, TextView textViewBuilding, TextView textViewDescription, TextView textViewFeatures,
            TextView textViewLand, TextView textViewMortgage, TextView textViewPrice, TextView textViewRent,
            TextView textViewSleep, TextView textViewStatus, RatingBox ratingBox, RecyclerView recyclerView,
            Toolbar toolbar) {
        this.root = root;
        this.button = button;
        this.loading = loading;
        // stateLayout is not a second view but the loading argument again, so loading ==
        // stateLayout holds, as do the other alias pairs below.
        this.stateLayout = loading;
        this.shimmerEffect = shimmerEffect;
        this.progressLayout = shimmerEffect;
        this.emptyResult = emptyResult;
        this.errorLayout = emptyResult;
        this.expansionHeader = expansionHeader;
        // listViewFeatures is the expansion layout itself; the FeatureItemsView on the next line
        // wraps that same object, so both fields reach one layout.
        this.listViewFeatures = expansionLayout;
        // A fresh FeatureItemsView is built on each construction, so two bindings made over one
        // layout yield two wrappers around the same expansion layout.
        this.featureItemsView = new FeatureItemsView(expansionLayout);
        this.slider = slider;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.textViewAge = textViewAge;
        this.textViewBuilding = textViewBuilding;
        this.textViewDescription = textViewDescription;
        this.textViewFeatures = textViewFeatures;
        this.textViewLand = textViewLand;
        this.textViewMortgage = textViewMortgage;
        this.textViewPrice = textViewPrice;
        this.textViewRent = textViewRent;
        this.textViewSleep = textViewSleep;
        this.textViewStatus = textViewStatus;
        this.ratingBox = ratingBox;
        // rateHelper repeats ratingBox, so showing or filling either name changes the same rating
        // box.
        this.rateHelper = ratingBox;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the DrawerLayout passed as root, the top of the screen's layout.
     */
    public DrawerLayout getRoot() {
        return root;
    }
}
