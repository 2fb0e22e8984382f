/*
 * Shows the details of one work. onCreate inflates the layout and looks up each required child
 * view in a fixed order. It either wraps them all in a WorkDetailsBinding or throws with the
 * resource name of the first id it could not find. After binding, it reads the "work" extra, hides
 * the content, starts shimmer and loading indicators, and posts the work's id to the show endpoint
 * with two WorkDetailsCallback instances that differ only by code. Toolbar icons and three images
 * share one WorkDetailsClickListener class, told apart by codes 0 to 5, and read the public
 * binding, work and filter fields.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Work;
import ir.sellera.shahrinja.Models.WorkFilter;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.ViewFinder;
import unnamed.WorkDetailsBinding;
import unnamed.WorkDetailsCallback;
import unnamed.WorkDetailsClickListener;

public class WorkDetailsActivity extends SimpleBaseActivity {

    /**
     * Null until every lookup in onCreate succeeds; callbacks and listeners reach the views
     * through it.
     */
    public WorkDetailsBinding binding;
    public Work cachedWork, work;
    /**
     * Final so callbacks see the same instance; only its id is set here, and it is serialized as
     * the request body.
     */
    public final WorkFilter filter = new WorkFilter();

    /**
     * Code passed to the first request callback and the first click listener.
     */
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated without a parent; it becomes the content view only once binding succeeds.
        View root = getLayoutInflater().inflate(R.layout.activity_work_details, null, false);
        // Required views are looked up in order; the id of the first missing one is reported
        int missingId;
        // Each missingId assignment comes before its lookup, so a break leaves missingId on the
        // view that was absent. Reaching the return skips the throw after the block.
        lookup:
        {
            missingId = R.id.shareView;
            ShapeableImageView mainImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.shareView);
            if (mainImage == null) break lookup;
            missingId = R.id.chatButton;
            ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.chatButton);
            if (firstImage == null) break lookup;
            missingId = R.id.loading;
            Loading loadingView = (Loading) ViewFinder.findChildViewById(root, R.id.loading);
            if (loadingView == null) break lookup;
            missingId = R.id.shimmer;
            ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(root, R.id.shimmer);
            if (shimmerEffect == null) break lookup;
            // The layout's root must be a DrawerLayout, otherwise this cast throws
            // ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.emptyResult;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, R.id.emptyResult);
            if (emptyResult == null) break lookup;
            missingId = R.id.expansionLayout;
            // These views are only checked for presence and are not passed to the binding.
            if ((ExpansionLayout) ViewFinder.findChildViewById(root, R.id.expansionLayout) == null) break lookup;
            missingId = R.id.expansionIndicator;
            if ((ImageView) ViewFinder.findChildViewById(root, R.id.expansionIndicator) == null) break lookup;
            missingId = R.id.photoView;
            ShapeableImageView extraImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.photoView);
            if (extraImage == null) break lookup;
            missingId = R.id.secondImage;
            ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.secondImage);
            if (secondImage == null) break lookup;
            missingId = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.contentLayout);
            if (contentLayout == null) break lookup;
            missingId = R.id.extraLayout;
            if ((LinearLayout) ViewFinder.findChildViewById(root, R.id.extraLayout) == null) break lookup;
            missingId = R.id.expertFourthLayout;
            if ((LinearLayout) ViewFinder.findChildViewById(root, R.id.expertFourthLayout) == null) break lookup;
            missingId = R.id.workText1;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(root, R.id.workText1);
            if (textView1 == null) break lookup;
            missingId = R.id.workText2;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(root, R.id.workText2);
            if (textView2 == null) break lookup;
            missingId = R.id.countText;
            TextView textView3 = (TextView) ViewFinder.findChildViewById(root, R.id.countText);
            if (textView3 == null) break lookup;
            missingId = R.id.descriptionText;
            TextView textView4 = (TextView) ViewFinder.findChildViewById(root, R.id.descriptionText);
            if (textView4 == null) break lookup;
            missingId = R.id.workText5;
            TextView textView5 = (TextView) ViewFinder.findChildViewById(root, R.id.workText5);
            if (textView5 == null) break lookup;
            missingId = R.id.workText6;
            TextView textView6 = (TextView) ViewFinder.findChildViewById(root, R.id.workText6);
            if (textView6 == null) break lookup;
            missingId = R.id.workText7;
            TextView textView7 = (TextView) ViewFinder.findChildViewById(root, R.id.workText7);
            if (textView7 == null) break lookup;
            missingId = R.id.workText8;
            TextView textView8 = (TextView) ViewFinder.findChildViewById(root, R.id.workText8);
            if (textView8 == null) break lookup;
            missingId = R.id.workText9;
            TextView textView9 = (TextView) ViewFinder.findChildViewById(root, R.id.workText9);
            if (textView9 == null) break lookup;
            missingId = R.id.scoreText;
            TextView textView10 = (TextView) ViewFinder.findChildViewById(root, R.id.scoreText);
            if (textView10 == null) break lookup;
            missingId = R.id.workText11;
            TextView textView11 = (TextView) ViewFinder.findChildViewById(root, R.id.workText11);
            if (textView11 == null) break lookup;
            missingId = R.id.workText12;
            TextView textView12 = (TextView) ViewFinder.findChildViewById(root, R.id.workText12);
            if (textView12 == null) break lookup;
            missingId = R.id.titleView;
            TextView textView13 = (TextView) ViewFinder.findChildViewById(root, R.id.titleView);
            if (textView13 == null) break lookup;
            missingId = R.id.subtitleText;
            TextView textView14 = (TextView) ViewFinder.findChildViewById(root, R.id.subtitleText);
            if (textView14 == null) break lookup;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) break lookup;

            // Argument order must match the WorkDetailsBinding constructor, which takes the root
            // plus 23 views.
            binding = new WorkDetailsBinding(drawerLayout, mainImage, firstImage, loadingView, shimmerEffect,
                    emptyResult, extraImage, secondImage, contentLayout, textView1, textView2, textView3,
                    textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
                    textView12, textView13, textView14, toolbar);
            setContentView(drawerLayout);
            // Precondition: the launching intent must carry "work", because its id is read two
            // lines below.
            work = (Work) MyApp.getMessageHelper().readExtra(WorkDetailsActivity.this, "work");
            // Content stays hidden while the request runs; the shimmer and loading view stand in
            // for it.
            binding.contentLayout.setVisibility(View.GONE);

            filter.setId(work.getId());
            binding.shimmerEffect.startShimmer();
            binding.loadingView.show();
            ((ApiClientPools) MyApp.getApiClient().pools).fenceSet.sendJsonWithFiles(
                    WorkDetailsActivity.this,
                    "https://api.example/api/client/v1/work/show",
                    filter.toJSONObject(),
                    new WorkDetailsCallback(this, ZERO_VALUE),
                    new WorkDetailsCallback(this, 1));

            // One listener class handles all six views, each given its own code, so the tapped
            // view can be told apart.
            binding.toolbar.getActionIcon2().setOnClickListener(new WorkDetailsClickListener(this, ZERO_VALUE));
            binding.firstImage.setOnClickListener(new WorkDetailsClickListener(this, 1));
            binding.mainImage.setOnClickListener(new WorkDetailsClickListener(this, 2));
            binding.secondImage.setOnClickListener(new WorkDetailsClickListener(this, 3));
            binding.toolbar.getActionIcon1().setOnClickListener(new WorkDetailsClickListener(this, 4));
            binding.toolbar.getActionIcon3().setOnClickListener(new WorkDetailsClickListener(this, 5));
            return;
        }
        // getResourceName turns the numeric id into its "package:type/name" form for the exception
        // text.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
