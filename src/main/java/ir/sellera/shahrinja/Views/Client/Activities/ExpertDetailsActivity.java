/*
 * Shows the details of one expert. onCreate inflates the layout, checks that every required child
 * view exists, and bundles the views into an AppExpertDetailsBinding whose root becomes the
 * content view. It then reads the Expert passed under the key "expert", copies its id into
 * expertFilter, and asks the expert API for that record, passing two ExpertDetailsCallback
 * instances that hold this activity and the indexes 0 and 1. While the request is made, the
 * content layout is hidden and the shimmer and loading views run. Last, seven
 * ExpertDetailsClickListener instances, told apart only by their index, go on the toolbar icons
 * and the four action images.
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
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.ExpertFilter;

import unnamed.AppComponent;
import unnamed.AppExpertDetailsBinding;
import unnamed.BaseActivity;
import unnamed.ExpertDetailsCallback;
import unnamed.ExpertDetailsClickListener;
import unnamed.ViewFinder;

public class ExpertDetailsActivity extends BaseActivity
{
    public Expert expertDetails;
    /**
     * Built once in onCreate from the looked-up views; it is null until that point.
     */
    public AppExpertDetailsBinding binding;
    /**
     * Set from the serialized extra in onCreate; its id is read straight away, so a null result
     * there throws NullPointerException.
     */
    public Expert expert;
    /**
     * Created with the activity and reused for the detail request; only its id is set in this
     * class.
     */
    public final ExpertFilter expertFilter = new ExpertFilter();

    /**
     * Either builds the binding and starts the request, or throws a NullPointerException naming a
     * missing view; in the second case no request is made.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so every child can be checked before anything
        // is put on screen; setContentView attaches the root later.
        View view = getLayoutInflater().inflate(R.layout.activity_expert_details, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int id = R.id.shareView;
        // Worked case: if shareView is found but chatButton is not, id still holds R.id.chatButton
        // when the nesting unwinds, and the thrown message ends with that id's resource name.
        ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.find(view, R.id.shareView);
        if (firstImage != null) {
            id = R.id.chatButton;
            ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.find(view, R.id.chatButton);
            if (secondImage != null) {
                id = R.id.thirdImage;
                ShapeableImageView thirdImage = (ShapeableImageView) ViewFinder.find(view, R.id.thirdImage);
                if (thirdImage != null) {
                    id = R.id.loading;
                    Loading loading = (Loading) ViewFinder.find(view, R.id.loading);
                    if (loading != null) {
                        id = R.id.shimmer;
                        ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.find(view, R.id.shimmer);
                        if (shimmer != null) {
                            // The inflated root itself is cast, so the layout's top element must
                            // be a DrawerLayout; otherwise a ClassCastException is thrown instead
                            // of the missing-view message.
                            DrawerLayout root = (DrawerLayout) view;
                            id = R.id.emptyResult;
                            EmptyResult emptyResult = (EmptyResult) ViewFinder.find(view, R.id.emptyResult);
                            if (emptyResult != null) {
                                id = R.id.expansionLayout;
                                // expansionLayout and expansionIndicator only have to exist;
                                // neither lookup result is kept or passed to the binding.
                                if ((ExpansionLayout) ViewFinder.find(view, R.id.expansionLayout) != null) {
                                    id = R.id.expansionIndicator;
                                    if ((ImageView) ViewFinder.find(view, R.id.expansionIndicator) != null) {
                                        id = R.id.photoView;
                                        ShapeableImageView fourthImage = (ShapeableImageView) ViewFinder.find(view, R.id.photoView);
                                        if (fourthImage != null) {
                                            id = R.id.secondImage;
                                            ShapeableImageView fifthImage = (ShapeableImageView) ViewFinder.find(view, R.id.secondImage);
                                            if (fifthImage != null) {
                                                id = R.id.divider;
                                                View divider = ViewFinder.find(view, R.id.divider);
                                                if (divider != null) {
                                                    id = R.id.expertFirstLayout;
                                                    LinearLayout firstLayout = (LinearLayout) ViewFinder.find(view, R.id.expertFirstLayout);
                                                    if (firstLayout != null) {
                                                        id = R.id.contentLayout;
                                                        LinearLayout secondLayout = (LinearLayout) ViewFinder.find(view, R.id.contentLayout);
                                                        if (secondLayout != null) {
                                                            id = R.id.extraLayout;
                                                            LinearLayout thirdLayout = (LinearLayout) ViewFinder.find(view,
                                                                    R.id.extraLayout);
                                                            if (thirdLayout != null) {
                                                                id = R.id.expertFourthLayout;
                                                                LinearLayout fourthLayout = (LinearLayout) ViewFinder.find(view,
                                                                        R.id.expertFourthLayout);
                                                                if (fourthLayout != null) {
                                                                    id = R.id.descriptionText;
                                                                    TextView firstText = (TextView) ViewFinder.find(view, R.id.descriptionText);
                                                                    if (firstText != null) {
                                                                        id = R.id.scoreText;
                                                                        TextView secondText = (TextView) ViewFinder.find(view,
                                                                                R.id.scoreText);
                                                                        if (secondText != null) {
                                                                            id = R.id.titleView;
                                                                            TextView thirdText = (TextView) ViewFinder.find(view,
                                                                                    R.id.titleView);
                                                                            if (thirdText != null) {
                                                                                id = R.id.subtitleText;
                                                                                TextView fourthText = (TextView) ViewFinder.find(view,
                                                                                        R.id.subtitleText);
                                                                                if (fourthText != null) {
                                                                                    id = R.id.toolbar;
                                                                                    Toolbar toolbar = (Toolbar) ViewFinder.find(view,
                                                                                            R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        // The nineteen views go to the binding in this fixed
                                                                                        // positional order, with the DrawerLayout root
                                                                                        // first, and getRoot gives the view set as content.
                                                                                        setContentView((binding = new AppExpertDetailsBinding(root, firstImage, secondImage,
                                                                                                thirdImage, loading, shimmer, emptyResult, fourthImage,
                                                                                                fifthImage, divider, firstLayout, secondLayout, thirdLayout,
                                                                                                fourthLayout, firstText, secondText, thirdText, fourthText,
                                                                                                toolbar)).getRoot());
                                                                                        // The expert comes from the launching intent's
                                                                                        // serialized extra; right after this the content
                                                                                        // layout is set to GONE, so only the shimmer and
                                                                                        // loading views show while the request is made.
                                                                                        expert = (Expert) MyApp.getMessageHelper().getSerialized(this
                                                                                                , "expert");
                                                                                        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
                                                                                        // The id must be in the filter before the request
                                                                                        // below, which receives this same filter object.
                                                                                        expertFilter.setId(expert.getId());
                                                                                        binding.shimmer.startShimmer();
                                                                                        // getExpert receives this activity, the filter and
                                                                                        // two ExpertDetailsCallback objects built with
                                                                                        // indexes 0 and 1; this method never stops the
                                                                                        // shimmer or loading view or shows the content
                                                                                        // layout again.
                                                                                        binding.loading.show();
                                                                                        ((AppComponent) MyApp.getApiClient().service).expertApi
                                                                                                .getExpert(this, expertFilter
                                                                                                , new ExpertDetailsCallback(this, 0)
                                                                                                , new ExpertDetailsCallback(this, 1));
                                                                                        // Listener indexes map to views as follows: toolbar
                                                                                        // action icon 2 gets 0, the second, first, third and
                                                                                        // fourth action images get 1 to 4, toolbar icon 1
                                                                                        // gets 5 and toolbar icon 3 gets 6.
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
                                                                                        // Returning here is the only way to skip the throw
                                                                                        // below; every failed lookup falls out of the
                                                                                        // nesting to it.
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
        // Turns the numeric id of the first missing view into its resource name, in Android's
        // package:type/entry form, for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown out of onCreate before any content view is set, so the activity does not start.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_INDEX = 0;
}
