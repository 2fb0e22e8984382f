/*
 * Holds the details screen's views. The constructor takes them all at once and copies each into a
 * final field, so the binding never changes after it is built. ShopProductListener drives the
 * screen's states through these fields: shimmer, loadingView and emptyResult for loading and
 * failure, infoContainer for the loaded content, header for title, booth, prices and the basket
 * picker, and ratingBox, descriptionText and brandText for the rest.
 */
package unnamed;

import android.widget.ImageView;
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
 * Views of the shop product details screen (ShopProductDetailsActivity), told apart by type: the
 * image slider, the product header (title, booth, prices and basket row), the description and
 * brand, the rating box, the related products and the toolbar. infoContainer is the content that
 * stays hidden until the product is loaded.
 */
public final class ShopProductDetailsBinding {
    /**
     * A number the caller passes along with the views. Nothing in this class branches on it.
     */
    public final int type;
    public final DrawerLayout root;
    public final ProgressButton submitButton;
    public final Loading loadingView;
    /**
     * It is stopped both when the product reply arrives and when the product request fails, so the
     * placeholder ends on either outcome.
     */
    public final ShimmerEffect shimmer;
    public final EmptyResult emptyResult;
    public final ExpansionHeader firstHeader;
    public final ExpansionHeader secondHeader;
    public final ExpansionLayout firstExpansion;
    public final ExpansionLayout secondExpansion;
    public final ImageView firstIndicator;
    public final ImageView secondIndicator;
    public final Slider slider;
    /**
     * ShopProductListener makes it visible only after a reply whose status is true. A false status
     * or a failed request leaves it hidden, and a failure shows emptyResult instead.
     */
    public final LinearLayout infoContainer;
    /**
     * A nested binding: ShopProductListener reaches the title, booth layout, price texts, status
     * text and basket number picker through it.
     */
    public final ProductHeaderBinding header;
    public final TextView descriptionText;
    public final TextView brandText;
    public final RatingBox ratingBox;
    public final RecyclerView productList;
    /**
     * Its second action icon is the favorite icon. Its progress indicator is on while the related
     * products load, and it is turned off on their reply or failure.
     */
    public final Toolbar toolbar;

    public ShopProductDetailsBinding(DrawerLayout root, ProgressButton submitButton, Loading loadingView,
            ShimmerEffect shimmer, EmptyResult emptyResult, ExpansionHeader firstHeader, ExpansionHeader secondHeader,
            ExpansionLayout firstExpansion, ExpansionLayout secondExpansion, ImageView firstIndicator,
            ImageView secondIndicator, Slider slider, LinearLayout infoContainer, ProductHeaderBinding header,
            TextView descriptionText, TextView brandText, RatingBox ratingBox, RecyclerView productList,
            Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.submitButton = submitButton;
        this.loadingView = loadingView;
        this.shimmer = shimmer;
        this.emptyResult = emptyResult;
        this.firstHeader = firstHeader;
        this.secondHeader = secondHeader;
        this.firstExpansion = firstExpansion;
        this.secondExpansion = secondExpansion;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.slider = slider;
        this.infoContainer = infoContainer;
        this.header = header;
        this.descriptionText = descriptionText;
        this.brandText = brandText;
        this.ratingBox = ratingBox;
        this.productList = productList;
        this.toolbar = toolbar;
    }

    public DrawerLayout getRoot() {
        return root;
    }
}
