/*
 * Holds the views of the expert details screen as the constructor receives them and hands out the
 * root DrawerLayout. Several views are kept under two field names: view4 as loading and
 * statusView, view5 as progressView and shimmer, view6 as emptyResult and errorView, view7 as
 * avatarImage and fourthActionImage. Changing either name's view, for example hiding it, changes
 * the other.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the expert details screen.
 */
public final class AppExpertDetailsBinding {
    /**
     * Private and final, unlike the other fields; it is read only through getRoot.
     */
    private final DrawerLayout layoutRoot;
    public ShapeableImageView avatarImage;
    public LinearLayout contentLayout;
    public TextView descriptionText;
    public View divider;
    public EmptyResult emptyResult;
    /**
     * The same object as emptyResult, so showing an error and showing an empty result use one
     * view.
     */
    public EmptyResult errorView;
    public ShapeableImageView firstActionImage;
    /**
     * The same object as avatarImage.
     */
    public ShapeableImageView fourthActionImage;
    public LinearLayout imagesList;
    public LinearLayout imagesTitle;
    public Loading loading;
    public TextView mobileText;
    public TextView nameText;
    public ShimmerEffect progressView;
    public ShapeableImageView secondActionImage;
    /**
     * The same object as progressView.
     */
    public ShimmerEffect shimmer;
    public ShapeableImageView specialBadge;
    /**
     * The same object as loading.
     */
    public Loading statusView;
    public ShapeableImageView thirdActionImage;
    public TextView titleText;
    public Toolbar toolbar;

    /**
     * The views of expert details screen.
     */
    public AppExpertDetailsBinding(DrawerLayout root, ShapeableImageView view1, ShapeableImageView view2, ShapeableImageView view3, Loading view4, ShimmerEffect view5, EmptyResult view6, ShapeableImageView view7, ShapeableImageView view8, View view9, LinearLayout view10, LinearLayout view11, LinearLayout view12, LinearLayout view13, TextView view14, TextView view15, TextView view16, TextView view17, Toolbar view18) {
        // Fields are filled purely by parameter position, so callers must pass views in the listed
        // order; the four leading ShapeableImageViews and the TextViews share types, so swapping
        // two of them compiles.
        this.layoutRoot = root;
        this.firstActionImage = view1;
        this.secondActionImage = view2;
        this.thirdActionImage = view3;
        this.loading = view4;
        this.statusView = view4;
        this.progressView = view5;
        this.shimmer = view5;
        this.emptyResult = view6;
        this.errorView = view6;
        this.avatarImage = view7;
        this.fourthActionImage = view7;
        this.specialBadge = view8;
        this.divider = view9;
        this.imagesTitle = view10;
        this.contentLayout = view11;
        this.imagesList = view12;
        this.descriptionText = view14;
        this.mobileText = view15;
        this.titleText = view16;
        this.nameText = view17;
        this.toolbar = view18;
    }

    /**
     * The root passed to the constructor.
     */
    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
