/*
 * Form screen for creating or editing an ad. setupViews verifies every required child view, builds
 * the binding and passes control to onViewsBound. That method fixes the action type (add when no
 * extra is given), then either fetches the existing ad or starts a blank one and fetches the
 * selectable packages. MyAdsActionListener, ActivityResultHandler and AdsActionClickListener
 * instances, told apart by an integer mode, carry responses, picker results and clicks back
 * through this activity's public fields. populateForm makes the form visible and, when editing,
 * fills it from ad and rebuilds the image grid via setupImageList.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.AdsFilter;
import ir.sellera.shahrinja.Models.Images;
import ir.sellera.shahrinja.Models.PackageFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultHandler;
import unnamed.AdsActionClickListener;
import unnamed.AdvertiseItemBinding;
import unnamed.ApiClient;
import unnamed.ApiClientPools;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ImageSpanSizeLookup;
import unnamed.ListItemBinding;
import unnamed.PickerContract;
import unnamed.ProductImageAdapter;
import unnamed.ResultHolder;
import unnamed.ViewFinder;

public class MyAdsActionActivity extends BaseActivity {
    public static final int initialIndex = 0;
    /**
     * Image grid contents; in edit mode populateForm rebuilds it with the ad's main image at index
     * 0, followed by its extra images.
     */
    public ArrayList images = new ArrayList<>();
    public AdvertiseItemBinding binding;
    public Ads ad;
    public ActionType actionType;
    /**
     * Five picker launchers, all assigned in onViewsBound.
     */
    public ActivityLauncher resultLauncher1, resultLauncher2, resultLauncher3, resultLauncher4, resultLauncher5;
    /**
     * Mode-0 listener given to the image adapter; it is assigned only after the add/edit branch in
     * onViewsBound.
     */
    public MyAdsActionListener callback;
    public ProductImageAdapter adapter;
    public ResultHolder placeholder = new ResultHolder(8, null);
    /**
     * Package list for the package box; it starts empty.
     */
    public List<ir.sellera.shahrinja.Models.Package> packages = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same lookup pattern: each id goes into missingId before its lookup, so the first null result
     * leaves the nested ifs and the exception names that view. Unlike the jewelry product form,
     * the app bar is kept and passed to the binding.
     */
    @Override
    public final void setupViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_my_ads_action, null, false);
        int missingId = R.id.appBarLayout;
        AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(root, R.id.appBarLayout);
        if (appBar != null) {
            missingId = R.id.submitButton;
            // The view with id submitButton is stored as saveButton in the binding.
            ProgressButton saveButton = (ProgressButton) ViewFinder.findChildViewById(root, R.id.submitButton);
            if (saveButton != null) {
                missingId = R.id.imagePicker;
                View imageView = ViewFinder.findChildViewById(root, R.id.imagePicker);
                if (imageView != null) {
                    ListItemBinding imageInclude = ListItemBinding.bind(imageView);
                    missingId = R.id.imageList;
                    RecyclerView imagesRecycler = (RecyclerView) ViewFinder.findChildViewById(root, R.id.imageList);
                    if (imagesRecycler != null) {
                        missingId = R.id.formLayout;
                        // Crossed ids, as in the jewelry product form: contentLayout holds the
                        // view with id formLayout, and detailsLayout holds the one with id
                        // contentLayout.
                        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.formLayout);
                        if (contentLayout != null) {
                            missingId = R.id.contentLayout;
                            LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.contentLayout);
                            if (detailsLayout != null) {
                                missingId = R.id.categorySelect;
                                SelectDialogBox categorySelect =
                                        (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.categorySelect);
                                if (categorySelect != null) {
                                    missingId = R.id.cityBox;
                                    SelectDialogBox citySelect =
                                            (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.cityBox);
                                    if (citySelect != null) {
                                        missingId = R.id.packageBox;
                                        SelectDialogBox packageSelect =
                                                (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.packageBox);
                                        if (packageSelect != null) {
                                            missingId = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.descriptionInput;
                                                TextInput descriptionInput =
                                                        (TextInput) ViewFinder.findChildViewById(root, R.id.descriptionInput);
                                                if (descriptionInput != null) {
                                                    missingId = R.id.locationSelect;
                                                    SelectDialogBox locationSelect =
                                                            (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.locationSelect);
                                                    if (locationSelect != null) {
                                                        missingId = R.id.priceInput;
                                                        TextInput priceInput =
                                                                (TextInput) ViewFinder.findChildViewById(root, R.id.priceInput);
                                                        if (priceInput != null) {
                                                            missingId = R.id.titleInput;
                                                            TextInput titleInput =
                                                                    (TextInput) ViewFinder.findChildViewById(root, R.id.titleInput);
                                                            if (titleInput != null) {
                                                                // The root must be a RelativeLayout; any other root
                                                                // type fails with a ClassCastException.
                                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                                binding = new AdvertiseItemBinding(rootLayout, appBar,
                                                                        saveButton, imageInclude, imagesRecycler,
                                                                        contentLayout, detailsLayout, categorySelect,
                                                                        citySelect, packageSelect, toolbar,
                                                                        descriptionInput, locationSelect, priceInput,
                                                                        titleInput);
                                                                setContentView(rootLayout);
                                                                onViewsBound();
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
        // A required view is missing from the inflated layout
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Order matters: actionType is settled first, then the ad is loaded or created, and only then
     * is callback assigned; the launchers and click listeners come last. The seven click targets
     * use AdsActionClickListener modes 0 to 6 in this order: location end icon, image picker,
     * category, package, city, save button and toolbar action icon.
     */
    private void onViewsBound() {
        ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);

        // Without an actionType extra the screen defaults to add; with one, the helper's value is
        // used as it is.
        if (getIntent().hasExtra("actionType"))
            actionType = (ActionType) MyApp.getMessageHelper().getExtra(this, "actionType");
        else
            actionType = ActionType.add;

        if (actionType == ActionType.edit) {
            // Edit mode needs the ads extra, since loadAd reads the ad's id at once.
            ad = (Ads) MyApp.getMessageHelper().getExtra(this, "ads");
            loadAd();
        } else {
            ad = new Ads();
            // In add mode populateForm only resets the package box and shows the layouts. It skips
            // setupImageList, which matters because callback is still null at this point.
            populateForm();
            // Packages are requested with PackageFilter(7) while the toolbar shows progress;
            // MyAdsActionListener modes 13 and 14 receive the response.
            if (actionType != ActionType.edit) {
                ((Toolbar) binding.toolbar).setProgressVisible(true);
                ((ApiClient) ((AppComponent) MyApp.getServices().appComponent).packageApi).fetchPackages(this,
                        new PackageFilter(7),
                        new MyAdsActionListener(this, 13), new MyAdsActionListener(this, 14));
            }
        }

        callback = new MyAdsActionListener(this, 0);

        // Launcher 3 is wired to ActivityResultHandler mode 6. The others use MyAdsActionListener:
        // launchers 1 and 2 take modes 1 and 2, and launchers 4 and 5 take modes 3 and 4.
        resultLauncher3 = (ActivityLauncher) v(new PickerContract(), new ActivityResultHandler(this, 6));
        resultLauncher1 = (ActivityLauncher) v(new PickerContract(), new MyAdsActionListener(this, 1));
        resultLauncher2 = (ActivityLauncher) v(new PickerContract(), new MyAdsActionListener(this, 2));
        resultLauncher4 = (ActivityLauncher) v(new PickerContract(), new MyAdsActionListener(this, 3));
        resultLauncher5 = (ActivityLauncher) v(new PickerContract(), new MyAdsActionListener(this, 4));


        // Edit mode replaces the toolbar title with a fixed escaped string.
        if (actionType == ActionType.edit) {
            ((Toolbar) binding.toolbar).setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0622\u06af\u0647\u06cc");
        }

        ((SelectDialogBox) binding.locationSelect).getImageEndIconControl()
                .setOnClickListener(new AdsActionClickListener(this, 0));
        ((ListItemBinding) binding.imageInclude).getRoot().setOnClickListener(new AdsActionClickListener(this, 1));
        ((SelectDialogBox) binding.categorySelect).setOnClickListener(new AdsActionClickListener(this, 2));
        ((SelectDialogBox) binding.packageSelect).setOnClickListener(new AdsActionClickListener(this, 3));
        ((SelectDialogBox) binding.citySelect).setOnClickListener(new AdsActionClickListener(this, 4));
        ((ProgressButton) binding.saveButton).setOnClickListener(new AdsActionClickListener(this, 5));
        ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new AdsActionClickListener(this, 6));
    }

    /**
     * Builds a ProductImageAdapter with the mode-0 callback over the current images and attaches
     * it to the image RecyclerView, so callback must be set and images filled first.
     */
    public final void setupImageList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(2));

        adapter = new ProductImageAdapter(this, true, callback);
        adapter.addImages(images);
        ((RecyclerView) binding.imagesRecycler).setAdapter(adapter);
    }

    /**
     * Hides the action icon and both form layouts and shows toolbar progress while the ad is
     * fetched by id via AdsFilter. MyAdsActionListener modes 5 and 6 receive the response. A null
     * ad fails at getId().
     */
    public final void loadAd() {
        ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);
        ((LinearLayout) binding.detailsLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
        ((Toolbar) binding.toolbar).setProgressVisible(true);
        ((ApiClientPools) MyApp.getServices().clientPools).adsApi.fetchAd(this, new AdsFilter(ad.getId()),
                new MyAdsActionListener(this, 5), new MyAdsActionListener(this, 6));
    }

    /**
     * Resets the package box to temp value -1 and shows it along with both form layouts; the rest
     * runs only in edit mode, where ad must already be fully loaded.
     */
    public final void populateForm() {
        ((SelectDialogBox) binding.packageSelect).setTempValue(-1);
        ((SelectDialogBox) binding.packageSelect).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.detailsLayout).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.contentLayout).setVisibility(View.VISIBLE);
        // Edit mode dereferences the ad's sub-category, city and location below, so each must be
        // non-null. If those ids are longs, the (int) casts keep only their low 32 bits.
        if (actionType == ActionType.edit) {
            ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.VISIBLE);
            // Clearing first stops repeated calls from stacking duplicates. The main image is
            // added before the extra images, so an ad with two extra images yields three entries
            // with the main one at index 0.
            images.clear();
            images.add(new Images(ad.getImage(), ad.getImageLastModified(), ad.getImageFile()));
            images.addAll(ad.getAdsImages());

            ((TextInput) binding.titleInput).setTextAndNotify(ad.getTitle());
            ((SelectDialogBox) binding.categorySelect).setValueAndNotify(ad.getGeneralSubCategory().getTitle());
            ((SelectDialogBox) binding.categorySelect).setTempValue((int) ad.getGeneralSubCategory().getId());
            ((SelectDialogBox) binding.citySelect).setValueAndNotify(ad.getCity().getCity());
            ((SelectDialogBox) binding.citySelect).setTempValue((int) ad.getCity().getId());
            ((TextInput) binding.priceInput).setFormattedNumber(ad.getPrice());
            ((SelectDialogBox) binding.locationSelect).setValueAndNotify(ad.getLocation().getLatLongString());
            ((TextInput) binding.descriptionInput).setTextAndNotify(ad.getDescription());
            ((SelectDialogBox) binding.packageSelect).setVisibility(View.GONE);

            // Runs last so the adapter sees the rebuilt images list; the package box was hidden
            // just above, so the package cannot be changed while editing.
            setupImageList();
        }
    }
}
