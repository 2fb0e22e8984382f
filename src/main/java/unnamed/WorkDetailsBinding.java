/*
 * Holds the views of the work details screen so that WorkDetailsActivity and WorkDetailsCallback
 * can reach them by name. The constructor only stores each view it is given, and getRoot hands
 * back the drawer layout at the top. The constructor's parameters come in the same order as the
 * fields, so a caller must pass the views in that order.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the work (job) details screen (WorkDetailsActivity): the call and chat buttons, the
 * special badge and the poster's avatar, the texts of the work and the toolbar.
 */
public final class WorkDetailsBinding {
    /**
     * Top of the layout, returned by getRoot.
     */
    public final DrawerLayout root;
    /** Calls the poster. */
    public final ShapeableImageView mainImage;
    /** Opens a chat with the poster. */
    public final ShapeableImageView firstImage;
    /**
     * WorkDetailsCallback hides it when the work request fails; on a reply it is passed to
     * checkStatus.
     */
    public final Loading loadingView;
    /**
     * WorkDetailsCallback stops it on both the reply and the failure of the work request.
     */
    public final ShimmerEffect shimmerEffect;
    /**
     * Made visible only when the work request fails.
     */
    public final EmptyResult emptyResult;
    /** Shown for special works only. */
    public final ShapeableImageView specialBadge;
    /** The poster's avatar. */
    public final ShapeableImageView secondImage;
    /**
     * Made visible only after a reply that passes the status check.
     */
    public final LinearLayout contentLayout;
    public final TextView businessNameText;
    /**
     * Filled with a title derived from the work's cooperation type code, as genderText and
     * militaryStatusText are from their codes.
     */
    public final TextView cooperationTypeText;
    public final TextView countText;
    public final TextView descriptionText;
    public final TextView educationDegreeText;
    public final TextView experienceText;
    public final TextView genderText;
    public final TextView hoursWorkText;
    public final TextView militaryStatusText;
    /**
     * Shows the poster's mobile number, taken from the work's user.
     */
    public final TextView mobileText;
    public final TextView salaryText;
    public final TextView skillsText;
    public final TextView titleText;
    public final TextView userNameText;
    /**
     * Its progress shows while a report is being sent, and its second action icon shows whether
     * the work is a favorite.
     */
    public final Toolbar toolbar;

    public WorkDetailsBinding(DrawerLayout root, ShapeableImageView mainImage, ShapeableImageView firstImage,
            Loading loadingView, ShimmerEffect shimmerEffect, EmptyResult emptyResult, ShapeableImageView specialBadge,
            ShapeableImageView secondImage, LinearLayout contentLayout, TextView businessNameText,
            TextView cooperationTypeText, TextView countText, TextView descriptionText, TextView educationDegreeText,
            TextView experienceText, TextView genderText, TextView hoursWorkText, TextView militaryStatusText,
            TextView mobileText, TextView salaryText, TextView skillsText, TextView titleText, TextView userNameText,
            Toolbar toolbar) {
        this.root = root;
        this.mainImage = mainImage;
        this.firstImage = firstImage;
        this.loadingView = loadingView;
        this.shimmerEffect = shimmerEffect;
        this.emptyResult = emptyResult;
        this.specialBadge = specialBadge;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.businessNameText = businessNameText;
        this.cooperationTypeText = cooperationTypeText;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.educationDegreeText = educationDegreeText;
        this.experienceText = experienceText;
        this.genderText = genderText;
        this.hoursWorkText = hoursWorkText;
        this.militaryStatusText = militaryStatusText;
        this.mobileText = mobileText;
        this.salaryText = salaryText;
        this.skillsText = skillsText;
        this.titleText = titleText;
        this.userNameText = userNameText;
        this.toolbar = toolbar;
    }

    public DrawerLayout getRoot() {
        return root;
    }
}
