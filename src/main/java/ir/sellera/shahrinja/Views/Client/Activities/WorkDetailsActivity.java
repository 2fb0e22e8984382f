package ir.sellera.shahrinja.Views.Client.Activities;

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

/**
 * Detail screen for one Work passed in the "work" extra. It checks that every required view
 * exists, then requests the full record using that work's id.
 */
public class WorkDetailsActivity extends SimpleBaseActivity {

    public WorkDetailsBinding binding;
    public Work cachedWork, work;
    public final WorkFilter filter = new WorkFilter();

    /**
     * Selector 0, shared by the first request callback and the first click listener.
     */
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can go straight to setContentView. The root must
        // itself be a DrawerLayout because it is cast at 59.
        View root = getLayoutInflater().inflate(2131558511, null, false);
        // Required views are looked up in order; the id of the first missing one is reported
        int missingId;
        // Any missing view breaks out of this block to the throw below, so nothing after the
        // failing lookup runs. The return at the end skips the throw.
        lookup:
        {
            missingId = 2131361926;
            ShapeableImageView mainImage = (ShapeableImageView) ViewFinder.findChildViewById(root, 2131361926);
            if (mainImage == null) break lookup;
            missingId = 2131361929;
            ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.findChildViewById(root, 2131361929);
            if (firstImage == null) break lookup;
            missingId = 2131362013;
            Loading loadingView = (Loading) ViewFinder.findChildViewById(root, 2131362013);
            if (loadingView == null) break lookup;
            missingId = 2131362015;
            ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(root, 2131362015);
            if (shimmerEffect == null) break lookup;
            // The root is cast rather than looked up. A layout with a different root type fails
            // here with ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = 2131362060;
            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, 2131362060);
            if (emptyResult == null) break lookup;
            missingId = 2131362122;
            // Only checked for presence; this view is not kept in the binding.
            if ((ExpansionLayout) ViewFinder.findChildViewById(root, 2131362122) == null) break lookup;
            missingId = 2131362167;
            if ((ImageView) ViewFinder.findChildViewById(root, 2131362167) == null) break lookup;
            missingId = 2131362219;
            ShapeableImageView extraImage = (ShapeableImageView) ViewFinder.findChildViewById(root, 2131362219);
            if (extraImage == null) break lookup;
            missingId = 2131362223;
            ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.findChildViewById(root, 2131362223);
            if (secondImage == null) break lookup;
            missingId = 2131362263;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131362263);
            if (contentLayout == null) break lookup;
            missingId = 2131362265;
            if ((LinearLayout) ViewFinder.findChildViewById(root, 2131362265) == null) break lookup;
            missingId = 2131362268;
            if ((LinearLayout) ViewFinder.findChildViewById(root, 2131362268) == null) break lookup;
            missingId = 2131362306;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(root, 2131362306);
            if (textView1 == null) break lookup;
            missingId = 2131362312;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(root, 2131362312);
            if (textView2 == null) break lookup;
            missingId = 2131362313;
            TextView textView3 = (TextView) ViewFinder.findChildViewById(root, 2131362313);
            if (textView3 == null) break lookup;
            missingId = 2131362316;
            TextView textView4 = (TextView) ViewFinder.findChildViewById(root, 2131362316);
            if (textView4 == null) break lookup;
            missingId = 2131362319;
            TextView textView5 = (TextView) ViewFinder.findChildViewById(root, 2131362319);
            if (textView5 == null) break lookup;
            missingId = 2131362320;
            TextView textView6 = (TextView) ViewFinder.findChildViewById(root, 2131362320);
            if (textView6 == null) break lookup;
            missingId = 2131362324;
            TextView textView7 = (TextView) ViewFinder.findChildViewById(root, 2131362324);
            if (textView7 == null) break lookup;
            missingId = 2131362326;
            TextView textView8 = (TextView) ViewFinder.findChildViewById(root, 2131362326);
            if (textView8 == null) break lookup;
            missingId = 2131362339;
            TextView textView9 = (TextView) ViewFinder.findChildViewById(root, 2131362339);
            if (textView9 == null) break lookup;
            missingId = 2131362362;
            TextView textView10 = (TextView) ViewFinder.findChildViewById(root, 2131362362);
            if (textView10 == null) break lookup;
            missingId = 2131362375;
            TextView textView11 = (TextView) ViewFinder.findChildViewById(root, 2131362375);
            if (textView11 == null) break lookup;
            missingId = 2131362383;
            TextView textView12 = (TextView) ViewFinder.findChildViewById(root, 2131362383);
            if (textView12 == null) break lookup;
            missingId = 2131362391;
            TextView textView13 = (TextView) ViewFinder.findChildViewById(root, 2131362391);
            if (textView13 == null) break lookup;
            missingId = 2131362397;
            TextView textView14 = (TextView) ViewFinder.findChildViewById(root, 2131362397);
            if (textView14 == null) break lookup;
            missingId = 2131362773;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, 2131362773);
            if (toolbar == null) break lookup;

            // Argument order must match the WorkDetailsBinding constructor. With fourteen
            // TextViews and four ShapeableImageViews, a swapped pair still compiles.
            binding = new WorkDetailsBinding(drawerLayout, mainImage, firstImage, loadingView, shimmerEffect,
                    emptyResult, extraImage, secondImage, contentLayout, textView1, textView2, textView3,
                    textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
                    textView12, textView13, textView14, toolbar);
            setContentView(drawerLayout);
            // The "work" extra is required: its id is read at 134 with no null check.
            work = (Work) MyApp.getMessageHelper().readExtra(WorkDetailsActivity.this, "work");
            // Content stays hidden while loading; the shimmer and loading view stand in for it.
            binding.contentLayout.setVisibility(View.GONE);

            // The id is set before toJSONObject is called, so the request carries this work's id.
            // The two callbacks passed with it differ only by selector, 0 and 1.
            filter.setId(work.getId());
            binding.shimmerEffect.startShimmer();
            binding.loadingView.show();
            ((ApiClientPools) MyApp.getApiClient().pools).fenceSet.sendJsonWithFiles(
                    WorkDetailsActivity.this,
                    "https://api.example/api/client/v1/work/show",
                    filter.toJSONObject(),
                    new WorkDetailsCallback(this, ZERO_VALUE),
                    new WorkDetailsCallback(this, 1));

            // Each integer picks the listener's action and must stay paired with its view. For
            // example, 1 is the first image and 4 is action icon 1.
            binding.toolbar.getActionIcon2().setOnClickListener(new WorkDetailsClickListener(this, ZERO_VALUE));
            binding.firstImage.setOnClickListener(new WorkDetailsClickListener(this, 1));
            binding.mainImage.setOnClickListener(new WorkDetailsClickListener(this, 2));
            binding.secondImage.setOnClickListener(new WorkDetailsClickListener(this, 3));
            binding.toolbar.getActionIcon1().setOnClickListener(new WorkDetailsClickListener(this, 4));
            binding.toolbar.getActionIcon3().setOnClickListener(new WorkDetailsClickListener(this, 5));
            return;
        }
        // Reached only through a break. It turns missingId into a resource name so the exception
        // names the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
