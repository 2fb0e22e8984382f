/*
 * Gathers the jewelry product details screen's views in one object so the screen reaches each
 * through a field instead of looking it up again. The constructor takes every view and keeps those
 * it needs, and getRoot hands back the DrawerLayout at the top.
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
 * Views of the jewelry product details screen.
 */
public final class ProductDetailsBinding {
    /**
     * Private and final, so the root is only read through getRoot.
     */
    private final DrawerLayout layoutRoot;
    public ProgressButton button;
    public LinearLayout content;
    public LinearLayout contentLayout;
    public TextView descriptionText;
    public EmptyResult emptyResult;
    public TextView goldPriceText;
    /**
     * Typed as Object although it holds a ProductHeaderBinding, so callers must cast it before
     * reaching the header's views.
     */
    public Object header;
    public Loading loading;
    public RatingBox ratingBox;
    public RecyclerView recyclerView;
    public ShimmerEffect shimmer;
    public Slider slider;
    public ProgressButton submitButton;
    public Toolbar toolbar;
    public TextView wagesText;
    public TextView weightText;

    /**
     * The views of jewelry product details screen.
     */
    public ProductDetailsBinding(DrawerLayout root, ProgressButton view1, Loading view2, ShimmerEffect view3, DrawerLayout view4, EmptyResult view5, ExpansionHeader view6, ExpansionLayout view7, ExpansionLayout view8, ImageView view9, ImageView view10, Slider view11, LinearLayout view12, ProductHeaderBinding view13, TextView view14, TextView view15, TextView view16, TextView view17, RatingBox view18, RecyclerView view19, Toolbar view20) {
        this.layoutRoot = root;
        // button and submitButton both start as the same ProgressButton; the fields are public and
        // not final, so reassigning one leaves the other on the old view.
        this.button = view1;
        this.submitButton = view1;
        this.loading = view2;
        this.shimmer = view3;
        this.emptyResult = view5;
        this.slider = view11;
        // content and contentLayout likewise start as the same LinearLayout.
        this.content = view12;
        this.contentLayout = view12;
        this.header = view13;
        this.descriptionText = view14;
        this.goldPriceText = view15;
        this.wagesText = view16;
        this.weightText = view17;
        this.ratingBox = view18;
        this.recyclerView = view19;
        this.toolbar = view20;
    }

    /**
     * Returns the DrawerLayout passed as root, not the separate DrawerLayout argument.
     */
    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
