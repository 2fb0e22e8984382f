/*
 * One form serves both adding and editing an Expert, with images, category, city and package
 * selectors and three text inputs. The intent's "actionType" extra selects the mode and defaults
 * to add. Edit mode takes the expert from the intent and refetches it by id while the form is
 * hidden. Add mode uses a blank Expert, shows the form at once and requests the package list.
 * fillForm puts the expert's fields into the inputs in edit mode only. Every callback and click
 * handler is an ExpertActionCallback, ActivityResultHandler or MyExpertActionClickListener, built
 * with this activity and an integer code that selects its role.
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
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.ExpertFilter;
import ir.sellera.shahrinja.Models.PackageFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.ApiClientPools;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ExpertActionBinding;
import unnamed.GridSpanLookup;
import unnamed.ListItemBinding;
import unnamed.MyExpertActionClickListener;
import unnamed.PickerContract;
import unnamed.ProductImageAdapter;
import unnamed.ValueHolder;
import unnamed.ViewFinder;

public class MyExpertActionActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ExpertActionBinding binding;
    /**
     * Images shown in the grid. In edit mode fillForm replaces its contents with the expert's
     * images.
     */
    public ArrayList selectedImages = new ArrayList();
    /**
     * Either add or edit. fillForm reads it again to decide whether to fill the inputs.
     */
    public ActionType actionType;
    public ValueHolder spacing = new ValueHolder(8, null);
    public ProductImageAdapter imageAdapter;
    /**
     * Code 0 callback, assigned in setupViews after the mode branch and passed to the image
     * adapter by setupImageList.
     */
    public ExpertActionCallback imageClickListener;
    /**
     * The expert from the intent in edit mode, or a new empty Expert in add mode.
     */
    public Expert expert;
    public List options = new ArrayList();
    /**
     * Registered in setupViews; the comment at the registration site lists their result codes.
     */
    public ActivityLauncher photoLauncher;
    public ActivityLauncher galleryLauncher;
    public ActivityLauncher cityLauncher;
    public ActivityLauncher subCategoryLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setupViews() {
        // The root is cast to RelativeLayout before the binding is built, so the layout's top
        // element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_my_expert_action, null, false);

        // Look up every required view; the first missing one is reported by its resource name.
        int missingId = R.id.appBarLayout;
        // The app bar is only checked for presence. missingId tracks the id being looked up, so
        // the exception names the first view that came back null.
        if ((AppBarLayout) ViewFinder.find(root, R.id.appBarLayout) != null) {
            missingId = R.id.submitButton;
            ProgressButton submitButton = (ProgressButton) ViewFinder.find(root, R.id.submitButton);
            if (submitButton != null) {
                missingId = R.id.imagePicker;
                View addImageView = ViewFinder.find(root, R.id.imagePicker);
                if (addImageView != null) {
                    // Wraps the included picker item so its root can receive a click listener.
                    ListItemBinding addImageItem = ListItemBinding.bind(addImageView);
                    missingId = R.id.imageList;
                    RecyclerView imageList = (RecyclerView) ViewFinder.find(root, R.id.imageList);
                    if (imageList != null) {
                        missingId = R.id.formLayout;
                        LinearLayout firstLayout = (LinearLayout) ViewFinder.find(root, R.id.formLayout);
                        if (firstLayout != null) {
                            missingId = R.id.contentLayout;
                            LinearLayout secondLayout = (LinearLayout) ViewFinder.find(root, R.id.contentLayout);
                            if (secondLayout != null) {
                                missingId = R.id.categorySelect;
                                SelectDialogBox firstBox = (SelectDialogBox) ViewFinder.find(root, R.id.categorySelect);
                                if (firstBox != null) {
                                    missingId = R.id.cityBox;
                                    SelectDialogBox secondBox = (SelectDialogBox) ViewFinder.find(root, R.id.cityBox);
                                    if (secondBox != null) {
                                        missingId = R.id.packageBox;
                                        SelectDialogBox thirdBox = (SelectDialogBox) ViewFinder.find(root, R.id.packageBox);
                                        if (thirdBox != null) {
                                            missingId = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewFinder.find(root, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.descriptionInput;
                                                TextInput firstInput = (TextInput) ViewFinder.find(root, R.id.descriptionInput);
                                                if (firstInput != null) {
                                                    missingId = R.id.experienceInput;
                                                    TextInput secondInput = (TextInput) ViewFinder.find(root, R.id.experienceInput);
                                                    if (secondInput != null) {
                                                        missingId = R.id.titleInput;
                                                        TextInput thirdInput = (TextInput) ViewFinder.find(root, R.id.titleInput);
                                                        if (thirdInput != null) {
                                                            RelativeLayout content = (RelativeLayout) root;
                                                            binding = new ExpertActionBinding(content, submitButton,
                                                                    addImageItem, imageList, firstLayout, secondLayout,
                                                                    firstBox, secondBox, thirdBox, toolbar, firstInput,
                                                                    secondInput, thirdInput);
                                                            // The content view is set before any mode-specific
                                                            // work, so loadExpert and fillForm can change
                                                            // visibility on attached views.
                                                            setContentView(content);
                                                            ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);

                                                            // Without the extra the screen runs in add mode.
                                                            actionType = getIntent().hasExtra("actionType") ? (ActionType) MyApp.getMessageHelper().readExtra(this, "actionType") : ActionType.add;

                                                            // Edit mode uses the passed expert only for its id.
                                                            // loadExpert hides the form and starts the fetch.
                                                            if (actionType == ActionType.edit) {
                                                                expert = (Expert) MyApp.getMessageHelper().readExtra(this, "expert");
                                                                loadExpert();
                                                            } else {
                                                                // Add mode: a blank expert and a visible form. The
                                                                // package list is then requested with toolbar
                                                                // progress showing, and callbacks 4 and 5 handle the
                                                                // result.
                                                                expert = new Expert();
                                                                // In add mode fillForm skips setupImageList, so it
                                                                // does not matter here that imageClickListener is
                                                                // assigned further down.
                                                                fillForm();
                                                                if (actionType != ActionType.edit) {
                                                                    ((Toolbar) binding.toolbar).setProgressVisible(true);
                                                                    ((ApiClient) ((AppComponent) MyApp.getApiClient().boothApis).packageClient)
                                                                            .fetchPackages(this, new PackageFilter(5),
                                                                            new ExpertActionCallback(this, 4),
                                                                            new ExpertActionCallback(this, 5));
                                                                }
                                                            }

                                                            // setupImageList reads this field, so any call to
                                                            // setupImageList must come after this assignment.
                                                            imageClickListener = new ExpertActionCallback(this, 0);

                                                            // Result codes: city picker 9 on
                                                            // ActivityResultHandler, photo 1, gallery 2, subcategory 3.
                                                            // Packages use 4 and 5, and the expert fetch uses 12
                                                            // and 13.
                                                            cityLauncher = (ActivityLauncher)this.registerForResult(new PickerContract(), new ActivityResultHandler(this, 9));
                                                            photoLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new ExpertActionCallback(this, 1));
                                                            galleryLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new ExpertActionCallback(this, 2));
                                                            subCategoryLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new ExpertActionCallback(this, 3));

                                                            // Only edit mode replaces the toolbar title; add
                                                            // mode leaves the title the toolbar already has.
                                                            if (actionType == ActionType.edit) {
                                                                ((Toolbar) binding.toolbar).setTitle("ویرایش تخصص");
                                                            }

                                                            ((ListItemBinding) binding.addImageItem).getRoot().setOnClickListener(new MyExpertActionClickListener(this, 0));
                                                            ((SelectDialogBox) binding.categoryBox).setOnClickListener(new MyExpertActionClickListener(this, 1));
                                                            ((SelectDialogBox) binding.packageBox).setOnClickListener(new MyExpertActionClickListener(this, 2));
                                                            ((SelectDialogBox) binding.cityBox).setOnClickListener(new MyExpertActionClickListener(this, 3));
                                                            ((ProgressButton) binding.submitButton).setOnClickListener(new MyExpertActionClickListener(this, 4));
                                                            ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new MyExpertActionClickListener(this, 5));
                                                            // Reached only when every lookup succeeded.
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
        // The message names the view whose lookup failed, using missingId.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Builds a new three-span layout manager and a new adapter from selectedImages on each call;
     * imageClickListener must already be set.
     */
    public final void setupImageList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The span lookup receives 4 and the grid has 3 spans; both numbers are used as written.
        layoutManager.setSpanSizeLookup(new GridSpanLookup(4));
        // The false flag and imageClickListener are passed as given; the adapter is then filled
        // from selectedImages.
        imageAdapter = new ProductImageAdapter(this, false, imageClickListener);
        imageAdapter.addImages(selectedImages);
        ((RecyclerView) binding.imageList).setAdapter(imageAdapter);
    }

    /**
     * Hides the action icon and both form layouts and shows toolbar progress before fetching, so
     * the form stays hidden while the request runs. The fetch is keyed by expert.getId(), so
     * expert must be non-null first. Callbacks 12 and 13 handle the result.
     */
    public final void loadExpert() {
        ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);
        ((LinearLayout) binding.imagesLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.formLayout).setVisibility(View.GONE);
        ((Toolbar) binding.toolbar).setProgressVisible(true);

        ((ApiClientPools) MyApp.getApiClient().clientApis).expertClient.fetchExpert(this,
                new ExpertFilter(expert.getId()),
                new ExpertActionCallback(this, 12),
                new ExpertActionCallback(this, 13));
    }

    /**
     * Resets the package selection to -1 and makes the package box and both layouts visible in
     * either mode. Only edit mode goes on to fill the inputs from expert.
     */
    public final void fillForm() {
        ((SelectDialogBox) binding.packageBox).setTempValue(-1);
        ((SelectDialogBox) binding.packageBox).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.imagesLayout).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.formLayout).setVisibility(View.VISIBLE);

        // Edit only: shows the action icon again and copies images, title, category, city,
        // experience and description. Category and city each get their shown text plus their id,
        // which is cast from long to int for setTempValue.
        if (actionType == ActionType.edit) {
            ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.VISIBLE);

            // Clearing before addAll makes repeated calls replace the images instead of appending.
            // For example, two calls with 3 images leave 3, not 6.
            selectedImages.clear();
            selectedImages.addAll(expert.getExpertImages());

            ((TextInput) binding.titleInput).setTextAndNotify(expert.getTitle());

            ((SelectDialogBox) binding.categoryBox).setValueAndNotify(expert.getGeneralSubCategory().getTitle());
            ((SelectDialogBox) binding.categoryBox).setTempValue((int) expert.getGeneralSubCategory().getId());

            ((SelectDialogBox) binding.cityBox).setValueAndNotify(expert.getCity().getCity());
            ((SelectDialogBox) binding.cityBox).setTempValue((int) expert.getCity().getId());

            ((TextInput) binding.experienceInput).setFormattedNumber(expert.getExperience());

            // Existing experts can't switch package, so the package box is hidden in edit mode on
            // the next line.
            binding.descriptionInput.setTextAndNotify(expert.getDescription());

            ((SelectDialogBox) binding.packageBox).setVisibility(View.GONE);
            // The grid is rebuilt after selectedImages is refilled, so it shows the expert's
            // images.
            setupImageList();
        }
    }
}
