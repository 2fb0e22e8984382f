/*
 * Holds the views of the auto-expo product details layout as fields that a screen reads directly.
 * The constructor takes every view plus a type number and copies the views into the public fields
 * only for type 0. For any other type, every field except the root and the type stays null.
 * getRoot returns the root drawer layout whatever the type.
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
 * Views of the auto-expo product details screen.
 */
public final class AutoExpoProductDetailsBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    /**
     * Set before the switch, so getRoot has a value even when the type leaves the view fields
     * null.
     */
    private final DrawerLayout layoutRoot;
    public ProgressButton button;
    public LinearLayout contentLayout;
    public TextView descriptionText;
    public TextView detailsText;
    public EmptyResult emptyResult;
    public ExpansionLayout firstExpansion;
    public ExpansionHeader firstHeader;
    /**
     * A holder for an included layout rather than a single view, so its own fields reach that
     * layout's children.
     */
    public IncludedLayoutBinding header;
    public Loading loading;
    public RatingBox ratingBox;
    public RecyclerView recyclerView;
    public ExpansionLayout secondExpansion;
    public ExpansionHeader secondHeader;
    public ShimmerEffect shimmer;
    public Slider slider;
    public Toolbar toolbar;

    public AutoExpoProductDetailsBinding(DrawerLayout root, ProgressButton view1, Loading view2, ShimmerEffect view3, EmptyResult view4, ExpansionHeader view5, ExpansionHeader view6, ExpansionLayout view7, ExpansionLayout view8, ImageView view9, ImageView view10, Slider view11, LinearLayout view12, IncludedLayoutBinding view13, TextView view14, TextView view15, RatingBox view16, RecyclerView view17, Toolbar view18, int type) {
        this.layoutRoot = root;
        this.type = type;
        // Example: type 0 fills the sixteen view fields below. Type 1 falls to default and leaves
        // them all null, so a screen reading toolbar would get null.
        switch (type) {
            case 0:
                // auto-expo product details screen
                button = view1;
                loading = view2;
                shimmer = view3;
                emptyResult = view4;
                firstHeader = view5;
                secondHeader = view6;
                firstExpansion = view7;
                secondExpansion = view8;
                slider = view11;
                contentLayout = view12;
                header = view13;
                descriptionText = view14;
                detailsText = view15;
                ratingBox = view16;
                recyclerView = view17;
                toolbar = view18;
                break;
            default:
                break;
        }
    }

    /**
     * The drawer layout passed as root, for every type.
     */
    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
