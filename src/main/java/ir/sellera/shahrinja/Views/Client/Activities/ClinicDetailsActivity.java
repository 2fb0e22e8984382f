/*
 * Shows one clinic's details. It inflates the layout, checks that each required view exists and
 * binds the views, then reads the clinic passed in the intent and requests its full record from
 * the server by the clinic's id. The shimmer and loading views are started before the request, so
 * placeholders are showing while it is sent. ClinicCallback objects with codes 0 and 1 go to the
 * request, one with code 2 is kept as retryListener, and ClinicClickListener objects with codes 0
 * to 6 go to toolbar icons, texts and the photo. A missing view ends onCreate with a
 * NullPointerException naming that view's id.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.ClinicFilter;

import java.util.Objects;

import unnamed.AdvertiseDetailsBinding;
import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.SimpleBaseActivity;
import unnamed.ClinicCallback;
import unnamed.ClinicClickListener;
import unnamed.DetailFormFragment;
import unnamed.ViewFinder;

/**
 * The clinic, its filter and the binding are public fields, so the callbacks and click listeners
 * built with this activity can read them.
 */
public class ClinicDetailsActivity extends SimpleBaseActivity {


    /**
     * clinic is read in onCreate from the intent extra named clinic.
     */
    public Clinic clinic, cachedClinic;
    /**
     * Callback with code 2; it is created next to the request callbacks but is not passed to the
     * request.
     */
    public ClinicCallback retryListener;

    public DetailFormFragment shimmerHelper;
    public AdvertiseDetailsBinding binding;

    /**
     * Final filter whose id is copied from the clinic; its JSON form is the request body.
     */
    public final ClinicFilter clinicFilter = new ClinicFilter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is the drawer that serves as both the binding's root
        // and its drawer view.
        View view = getLayoutInflater().inflate(R.layout.activity_clinic_details, null, false);
        // Id of the view being looked up; reported if it is missing
        int missingId = R.id.clinicFirstText;
        // Views are looked up in a fixed chain, and missingId is updated before each lookup, so a
        // null result drops out of every nested if and reaches the exception with the matching id.
        TextView firstText = (TextView) ViewFinder.findChildViewById(view, R.id.clinicFirstText);
        if (firstText != null) {
            missingId = R.id.clinicSecondText;
            TextView secondText = (TextView) ViewFinder.findChildViewById(view, R.id.clinicSecondText);
            if (secondText != null) {
                missingId = R.id.clinicThirdText;
                TextView thirdText = (TextView) ViewFinder.findChildViewById(view, R.id.clinicThirdText);
                if (thirdText != null) {
                    missingId = R.id.loading;
                    Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
                    if (loading != null) {
                        missingId = R.id.shimmer;
                        ShimmerEffect shimmer = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                        if (shimmer != null) {
                            // The root needs no lookup; it is cast once the earlier views have
                            // been found.
                            DrawerLayout drawer = (DrawerLayout) view;
                            missingId = R.id.emptyResult;
                            EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                            if (emptyResult != null) {
                                missingId = R.id.photoView;
                                ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.photoView);
                                if (firstImage != null) {
                                    missingId = R.id.secondImage;
                                    ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.secondImage);
                                    if (secondImage != null) {
                                        missingId = R.id.contentLayout;
                                        LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                                        if (infoLayout != null) {
                                            missingId = R.id.addressText;
                                            TextView fourthText = (TextView) ViewFinder.findChildViewById(view, R.id.addressText);
                                            if (fourthText != null) {
                                                missingId = R.id.clinicFifthText;
                                                TextView fifthText = (TextView) ViewFinder.findChildViewById(view, R.id.clinicFifthText);
                                                if (fifthText != null) {
                                                    missingId = R.id.descriptionText;
                                                    TextView sixthText = (TextView) ViewFinder.findChildViewById(view, R.id.descriptionText);
                                                    if (sixthText != null) {
                                                        missingId = R.id.workText6;
                                                        TextView seventhText = (TextView) ViewFinder.findChildViewById(view, R.id.workText6);
                                                        if (seventhText != null) {
                                                            missingId = R.id.clinicEighthText;
                                                            TextView eighthText = (TextView) ViewFinder.findChildViewById(view, R.id.clinicEighthText);
                                                            if (eighthText != null) {
                                                                missingId = R.id.scoreText;
                                                                TextView ninthText = (TextView) ViewFinder.findChildViewById(view, R.id.scoreText);
                                                                if (ninthText != null) {
                                                                    missingId = R.id.titleView;
                                                                    TextView tenthText = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
                                                                    if (tenthText != null) {
                                                                        missingId = R.id.subtitleText;
                                                                        TextView eleventhText = (TextView) ViewFinder.findChildViewById(view,
                                                                                R.id.subtitleText);
                                                                        if (eleventhText != null) {
                                                                            missingId = R.id.clinicTwelfthText;
                                                                            TextView twelfthText = (TextView) ViewFinder.findChildViewById(view,
                                                                                    R.id.clinicTwelfthText);
                                                                            if (twelfthText != null) {
                                                                                missingId = R.id.firstPanel;
                                                                                PanelView firstPanel = (PanelView) ViewFinder.findChildViewById(view,
                                                                                        R.id.firstPanel);
                                                                                if (firstPanel != null) {
                                                                                    missingId = R.id.secondPanel;
                                                                                    PanelView secondPanel = (PanelView) ViewFinder.findChildViewById(view,
                                                                                            R.id.secondPanel);
                                                                                    if (secondPanel != null) {
                                                                                        missingId = R.id.thirdPanel;
                                                                                        PanelView thirdPanel = (PanelView) ViewFinder.findChildViewById(view,
                                                                                                R.id.thirdPanel);
                                                                                        if (thirdPanel != null) {
                                                                                            missingId = R.id.toolbar;
                                                                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view,
                                                                                                    R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                // Created only after all lookups succeed; the
                                                                                                // binding exposes views under its own field names,
                                                                                                // such as phoneText, chatText, locationText and
                                                                                                // photoView, and later code uses those names.
                                                                                                binding = new AdvertiseDetailsBinding(drawer, firstText, secondText,
                                                                                                        thirdText, loading, shimmer, drawer, emptyResult,
                                                                                                        firstImage, secondImage, infoLayout, fourthText, fifthText,
                                                                                                        sixthText, seventhText, eighthText, ninthText, tenthText,
                                                                                                        eleventhText, twelfthText, firstPanel, secondPanel, thirdPanel,
                                                                                                        toolbar);
                                                                                                // The binding's root becomes the content view before
                                                                                                // the intent is read.
                                                                                                setContentView(binding.getRoot());

                                                                                                // The extra must be present and non-null, because
                                                                                                // clinic.getId() is called right below.
                                                                                                clinic = (Clinic) MyApp.getMessageHelper().getIntentExtra(this, "clinic");
                                                                                                // Kept for later use; its code 2 keeps it apart from
                                                                                                // the two request callbacks.
                                                                                                retryListener = new ClinicCallback(this, 2);

                                                                                                // The subtitle view stays hidden on this screen.
                                                                                                binding.subtitleText.setVisibility(View.GONE);

                                                                                                // The id must be in the filter before toJSONObject
                                                                                                // builds the request body.
                                                                                                clinicFilter.setId(clinic.getId());

                                                                                                ((ShimmerEffect) binding.shimmerEffect).startShimmer();
                                                                                                ((Loading) binding.loadingView).show();

                                                                                                // The requester comes from the shared API component;
                                                                                                // requireNonNull makes a missing clinicRequester
                                                                                                // fail here, before the request call.
                                                                                                ApiRequester requester = ((AppComponent) MyApp.getApiClient().component).clinicRequester;
                                                                                                Objects.requireNonNull(requester);
                                                                                                // Sends the filter's JSON to the clinic show
                                                                                                // endpoint with the code 0 and code 1 callbacks. The
                                                                                                // seven click listeners that follow are set only
                                                                                                // after this call returns: action icons 2, 1 and 3
                                                                                                // get codes 0, 5 and 6, and the phone text, photo,
                                                                                                // chat text and location text get codes 1 to 4.
                                                                                                requester.sendJsonWithFiles(this, "https://cityguide.example/api/client/v1/clinic/show",
                                                                                                        clinicFilter.toJSONObject(), new ClinicCallback(this, 0), new ClinicCallback(this, 1));

                                                                                                ((Toolbar) binding.toolbar).getActionIcon2().setOnClickListener(new ClinicClickListener(this, 0));
                                                                                                ((TextView) binding.phoneText).setOnClickListener(new ClinicClickListener(this, 1));
                                                                                                ((ShapeableImageView) binding.photoView).setOnClickListener(new ClinicClickListener(this, 2));
                                                                                                ((TextView) binding.chatText).setOnClickListener(new ClinicClickListener(this, 3));
                                                                                                ((TextView) binding.locationText).setOnClickListener(new ClinicClickListener(this, 4));
                                                                                                ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new ClinicClickListener(this, 5));
                                                                                                ((Toolbar) binding.toolbar).getActionIcon3().setOnClickListener(new ClinicClickListener(this, 6));
                                                                                                // Returning here skips the exception below, which is
                                                                                                // reached only when a lookup failed.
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
            }
        }
        // Turns the id of the failed lookup into its resource name for the message; for example,
        // the clinicFirstText id appears when the very first lookup fails.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_CODE = 0;
}
