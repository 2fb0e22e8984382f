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
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.ExpertFilter;

import unnamed.AppComponent;
import unnamed.AppExpertDetailsBinding;
import unnamed.BaseActivity;
import unnamed.ExpertDetailsCallback;
import unnamed.ExpertDetailsClickListener;
import unnamed.ViewFinder;

/**
 * Screen for one expert's details. The expert passed in by the caller supplies the id for the
 * request that fetches the full record.
 */
public class ExpertDetailsActivity extends BaseActivity
{
    /**
     * This is not the same field as expert, which is read from the intent. onCreate never assigns
     * this one.
     */
    public Expert expertDetails;
    public AppExpertDetailsBinding binding;
    public Expert expert;
    /**
     * The filter is final and created with the activity, so the id set in onCreate lands on the
     * same object the API call receives.
     */
    public final ExpertFilter expertFilter = new ExpertFilter();

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout is inflated without attaching it to a parent. It becomes the content view
        // only after every required child is found, so a failed lookup leaves no content set.
        View view = getLayoutInflater().inflate(2131558459, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int id = 2131361926;
        // id always holds the id currently being looked up. When any check fails, control falls
        // through to the throw with that id.
        ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.find(view, 2131361926);
        if (firstImage != null) {
            id = 2131361929;
            ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.find(view, 2131361929);
            if (secondImage != null) {
                id = 2131361938;
                ShapeableImageView thirdImage = (ShapeableImageView) ViewFinder.find(view, 2131361938);
                if (thirdImage != null) {
                    id = 2131362013;
                    Loading loading = (Loading) ViewFinder.find(view, 2131362013);
                    if (loading != null) {
                        id = 2131362015;
                        ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.find(view, 2131362015);
                        if (shimmer != null) {
                            // The inflated top-level view must be a DrawerLayout. Otherwise this
                            // cast throws ClassCastException instead of the missing-view error.
                            DrawerLayout root = (DrawerLayout) view;
                            id = 2131362060;
                            EmptyResult emptyResult = (EmptyResult) ViewFinder.find(view, 2131362060);
                            if (emptyResult != null) {
                                id = 2131362122;
                                // The views at these two ids are only checked for presence. They
                                // are not passed to the binding.
                                if ((ExpansionLayout) ViewFinder.find(view, 2131362122) != null) {
                                    id = 2131362167;
                                    if ((ImageView) ViewFinder.find(view, 2131362167) != null) {
                                        id = 2131362219;
                                        ShapeableImageView fourthImage = (ShapeableImageView) ViewFinder.find(view, 2131362219);
                                        if (fourthImage != null) {
                                            id = 2131362223;
                                            ShapeableImageView fifthImage = (ShapeableImageView) ViewFinder.find(view, 2131362223);
                                            if (fifthImage != null) {
                                                id = 2131362257;
                                                View divider = ViewFinder.find(view, 2131362257);
                                                if (divider != null) {
                                                    id = 2131362262;
                                                    LinearLayout firstLayout = (LinearLayout) ViewFinder.find(view, 2131362262);
                                                    if (firstLayout != null) {
                                                        id = 2131362263;
                                                        LinearLayout secondLayout = (LinearLayout) ViewFinder.find(view, 2131362263);
                                                        if (secondLayout != null) {
                                                            id = 2131362265;
                                                            LinearLayout thirdLayout = (LinearLayout) ViewFinder.find(view,
                                                                    2131362265);
                                                            if (thirdLayout != null) {
                                                                id = 2131362268;
                                                                LinearLayout fourthLayout = (LinearLayout) ViewFinder.find(view,
                                                                        2131362268);
                                                                if (fourthLayout != null) {
                                                                    id = 2131362316;
                                                                    TextView firstText = (TextView) ViewFinder.find(view, 2131362316);
                                                                    if (firstText != null) {
                                                                        id = 2131362362;
                                                                        TextView secondText = (TextView) ViewFinder.find(view,
                                                                                2131362362);
                                                                        if (secondText != null) {
                                                                            id = 2131362391;
                                                                            TextView thirdText = (TextView) ViewFinder.find(view,
                                                                                    2131362391);
                                                                            if (thirdText != null) {
                                                                                id = 2131362397;
                                                                                TextView fourthText = (TextView) ViewFinder.find(view,
                                                                                        2131362397);
                                                                                if (fourthText != null) {
                                                                                    id = 2131362773;
                                                                                    Toolbar toolbar = (Toolbar) ViewFinder.find(view,
                                                                                            2131362773);
                                                                                    if (toolbar != null) {
                                                                                        // Content is set only once all 19 views handed to
                                                                                        // the binding exist.
                                                                                        setContentView((binding = new AppExpertDetailsBinding(root, firstImage, secondImage,
                                                                                                thirdImage, loading, shimmer, emptyResult, fourthImage,
                                                                                                fifthImage, divider, firstLayout, secondLayout, thirdLayout,
                                                                                                fourthLayout, firstText, secondText, thirdText, fourthText,
                                                                                                toolbar)).getRoot());
                                                                                        // Precondition: the intent must carry a serialized
                                                                                        // Expert under "expert". getId is called on it a few
                                                                                        // lines down, so a missing extra fails there.
                                                                                        expert = (Expert) MyApp.getMessageHelper().getSerialized(this
                                                                                                , "expert");
                                                                                        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
                                                                                        // The request is keyed by the id of the expert that
                                                                                        // was passed in.
                                                                                        expertFilter.setId(expert.getId());
                                                                                        // Content was hidden just above, and shimmer and the
                                                                                        // loading view take its place while the request
                                                                                        // runs.
                                                                                        binding.shimmer.startShimmer();
                                                                                        // Two callbacks of the same class, told apart by 0
                                                                                        // and 1, are handed to getExpert.
                                                                                        binding.loading.show();
                                                                                        ((AppComponent) MyApp.getApiClient().service).expertApi
                                                                                                .getExpert(this, expertFilter
                                                                                                , new ExpertDetailsCallback(this, 0)
                                                                                                , new ExpertDetailsCallback(this, 1));
                                                                                        // Seven views share one listener class. The index 0
                                                                                        // to 6 is the only thing that tells their actions
                                                                                        // apart.
                                                                                        binding.toolbar.getActionIcon2()
                                                                                                .setOnClickListener(new ExpertDetailsClickListener(this, 0));
                                                                                        ((ShapeableImageView) binding.secondActionImage)
                                                                                                .setOnClickListener(new ExpertDetailsClickListener(this, 1));
                                                                                        ((ShapeableImageView) binding.firstActionImage)
                                                                                                .setOnClickListener(new ExpertDetailsClickListener(this, 2));
                                                                                        ((ShapeableImageView) binding.thirdActionImage)
                                                                                                .setOnClickListener(new ExpertDetailsClickListener(this, 3));
                                                                                        ((ShapeableImageView) binding.fourthActionImage)
                                                                                                .setOnClickListener(new ExpertDetailsClickListener(this, 4));
                                                                                        binding.toolbar.getActionIcon1()
                                                                                                .setOnClickListener(new ExpertDetailsClickListener(this, 5));
                                                                                        binding.toolbar.getActionIcon3()
                                                                                                .setOnClickListener(new ExpertDetailsClickListener(this, 6));
                                                                                        // This return is reached only when every lookup
                                                                                        // succeeded, and it skips the throw below.
                                                                                        return;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only by falling out of the nested checks. id then names the first
        // missing view, and it is turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // A layout mismatch stops the activity at creation, with the missing view named in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_INDEX = 0;
}
