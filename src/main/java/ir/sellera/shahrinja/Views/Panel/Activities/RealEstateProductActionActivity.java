/*
 * Adds or edits one real-estate listing of a booth through a form of text inputs and select boxes.
 * initViews binds the layout and reads the actionType and booth extras. In edit mode it also reads
 * the product and its list position, then calls loadProduct, which hides the form while the
 * product is fetched again by id; in any other mode it starts from an empty RealEstateProduct. It
 * then registers four launchers and an image callback, all RealEstateProductCallback instances
 * told apart by code, and wires click handlers 0 to 6. finishWithResult hands the product, its
 * position and the action back to the caller.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.RealEstateProduct;

import java.util.ArrayList;

import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ListItemBinding;
import unnamed.PendingUpload;
import unnamed.PickerContract;
import unnamed.ProductImageAdapter;
import unnamed.RealEstateClickHandler;
import unnamed.RealEstateProductCallback;
import unnamed.ScreenViews;
import unnamed.SpanSizeProvider;
import unnamed.ViewFinder;

public class RealEstateProductActionActivity extends BaseActivity {
    public static final int DEFAULT_ACTION = 0;


    /**
     * Read from the "actionType" extra; when that extra is absent the field stays null, initViews
     * treats it like add, and finishWithResult reports it as add.
     */
    public ActionType actionType;
    /**
     * In edit mode this is the product passed by the caller; otherwise a new empty one.
     * finishWithResult returns this same object.
     */
    public RealEstateProduct product;
    public Booth booth;
    public ScreenViews binding;
    public ActivityLauncher pickImageLauncher;
    public ActivityLauncher cameraLauncher;
    public ActivityLauncher locationLauncher;
    public ActivityLauncher subCategoryLauncher;
    public PendingUpload pendingUpload = new PendingUpload(8, null);
    public ProductImageAdapter imageAdapter;
    /**
     * Raw list that setupImageList hands to each new image adapter.
     */
    public ArrayList imageUrls = new ArrayList();
    /**
     * Stays -1 unless in edit mode, where it takes the caller's "position" extra (0 when missing);
     * it goes back unchanged in the result.
     */
    public int position = -1;
    /**
     * Created in initViews; every adapter built by setupImageList reports to it, so it must exist
     * before setupImageList runs.
     */
    public RealEstateProductCallback imageCallback;
    @Override
    public final void initViews() {
        // Inflate the layout and bind its views; the first missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_real_estate_product_action, null, false);
        ScreenViews inflated = null;
        int id = R.id.appBarLayout;
        // The app bar is only checked for presence; it is not stored in the binding.
        if ((AppBarLayout) ViewFinder.findChildViewById(view, id) != null) {
            id = R.id.saveButton;
            ProgressButton submitButton = (ProgressButton) ViewFinder.findChildViewById(view, id);
            if (submitButton != null) {
                id = R.id.imagePicker;
                View imagePickerView = ViewFinder.findChildViewById(view, id);
                if (imagePickerView != null) {
                    // The image picker is an included layout, so it is bound as its own
                    // ListItemBinding; its root later takes click handler 2.
                    ListItemBinding imagePicker = ListItemBinding.bind(imagePickerView);
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, id);
                    if (emptyResult != null) {
                        id = R.id.imageList;
                        RecyclerView imageList = (RecyclerView) ViewFinder.findChildViewById(view, id);
                        if (imageList != null) {
                            id = R.id.formLayout;
                            LinearLayout formContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
                            if (formContainer != null) {
                                id = R.id.contentLayout;
                                LinearLayout detailsContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                if (detailsContainer != null) {
                                    id = R.id.categorySelect;
                                    SelectDialogBox firstSelectBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
                                    if (firstSelectBox != null) {
                                        id = R.id.statusSelect;
                                        SelectDialogBox secondSelectBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
                                        if (secondSelectBox != null) {
                                            id = R.id.typeSelect;
                                            SelectDialogBox thirdSelectBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
                                            if (thirdSelectBox != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    id = R.id.addressInput;
                                                    TextInput firstInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                    if (firstInput != null) {
                                                        id = R.id.ageInput;
                                                        TextInput secondInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                        if (secondInput != null) {
                                                            id = R.id.descriptionInput;
                                                            TextInput thirdInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                            if (thirdInput != null) {
                                                                id = R.id.locationSelect;
                                                                SelectDialogBox fourthSelectBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
                                                                if (fourthSelectBox != null) {
                                                                    id = R.id.mortgagePriceInput;
                                                                    TextInput fourthInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                    if (fourthInput != null) {
                                                                        id = R.id.ownerNationalCodeInput;
                                                                        TextInput fifthInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                        if (fifthInput != null) {
                                                                            id = R.id.postalCodeInput;
                                                                            TextInput sixthInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                            if (sixthInput != null) {
                                                                                id = R.id.priceInput;
                                                                                TextInput seventhInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                                if (seventhInput != null) {
                                                                                    id = R.id.regionInput;
                                                                                    TextInput eighthInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                                    if (eighthInput != null) {
                                                                                        id = R.id.rentPriceInput;
                                                                                        TextInput ninthInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                                        if (ninthInput != null) {
                                                                                            id = R.id.sizeBuildingInput;
                                                                                            TextInput tenthInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                                            if (tenthInput != null) {
                                                                                                id = R.id.sizeLandInput;
                                                                                                TextInput eleventhInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                                                if (eleventhInput != null) {
                                                                                                    id = R.id.sleepInput;
                                                                                                    TextInput twelfthInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                                                    if (twelfthInput != null) {
                                                                                                        id = R.id.titleInput;
                                                                                                        TextInput thirteenthInput = (TextInput) ViewFinder.findChildViewById(view, id);
                                                                                                        if (thirteenthInput != null) {
                                                                                                            // The root is cast to RelativeLayout, so the
                                                                                                            // layout's root must be one.
                                                                                                            inflated = new ScreenViews((RelativeLayout) view,
                                                                                                                    submitButton, imagePicker, emptyResult,
                                                                                                                    imageList, formContainer, detailsContainer,
                                                                                                                    firstSelectBox, secondSelectBox,
                                                                                                                    thirdSelectBox, toolbar, firstInput,
                                                                                                                    secondInput, thirdInput, fourthSelectBox,
                                                                                                                    fourthInput, fifthInput, sixthInput,
                                                                                                                    seventhInput, eighthInput, ninthInput,
                                                                                                                    tenthInput, eleventhInput, twelfthInput,
                                                                                                                    thirteenthInput, 1);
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
                }
            }
        }
        // id holds the last lookup tried, which is the view that failed.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = inflated;
        setContentView(view);
        // The first toolbar action icon starts hidden, and loadProduct hides it again; nothing in
        // initViews makes it visible, though it still gets click handler 6.
        binding.toolbar.getActionIcon1().setVisibility(View.GONE);
        actionType = (ActionType) MyApp.getTools().getExtra(this, "actionType");
        booth = (Booth) MyApp.getTools().getExtra(this, "booth");
        // Only an explicit edit loads the existing product. Any other value, null included, begins
        // with an empty product and position -1.
        if (actionType == ActionType.edit){
            product=(RealEstateProduct) MyApp.getTools().getExtra(this, "product");
            // The product extra must be present in edit mode, because loadProduct reads its id
            // right away.
            position=getIntent().getIntExtra("position",0);
            loadProduct();
        }else{
            product = new RealEstateProduct();
        }
        // Code 0 is kept as a field for the image adapter; codes 1 to 4 each go to one of the four
        // launchers, and each launcher's result comes back through its instance.
        imageCallback = new RealEstateProductCallback(this, 0);
        pickImageLauncher = (ActivityLauncher) v(new PickerContract(), new RealEstateProductCallback(this, 1));
        cameraLauncher = (ActivityLauncher) v(new PickerContract(), new RealEstateProductCallback(this, 2));
        locationLauncher = (ActivityLauncher) v(new PickerContract(), new RealEstateProductCallback(this, 3));
        subCategoryLauncher=(ActivityLauncher) v(new PickerContract(), new RealEstateProductCallback(this,4));
        // Only edit mode replaces the title; in other modes the toolbar keeps whatever title it
        // already has.
        if (actionType == ActionType.edit)
        binding.toolbar.setTitle("ویرایش ملک");
        // Handlers 0 to 6 share one class and differ only by code: the location box's end icon,
        // the type box, the image picker, the category and status boxes, the save button and the
        // first toolbar icon.
        binding.fourthSelectBox.getImageEndIconControl().setOnClickListener(new RealEstateClickHandler(this, 0));
        binding.thirdSelectBox.setOnClickListener(new RealEstateClickHandler(this, 1));
        binding.imagePicker.getRoot().setOnClickListener(new RealEstateClickHandler(this, 2));
        binding.firstSelectBox.setOnClickListener(new RealEstateClickHandler(this, 3));
        binding.secondSelectBox.setOnClickListener(new RealEstateClickHandler(this, 4));
        binding.submitButton.setOnClickListener(new RealEstateClickHandler(this, 5));
        binding.toolbar.getActionIcon1().setOnClickListener(new RealEstateClickHandler(this, 6));
    }

    /**
     * Builds a new adapter over imageUrls on each call and sets it on imageList, replacing the
     * previous one; imageCallback must already exist, which initViews ensures. It also makes a
     * three-column GridLayoutManager with a SpanSizeProvider lookup.
     */
    public final void setupImageList() {
        GridLayoutManager include = new GridLayoutManager(this, 3);
        include.setSpanSizeLookup(new SpanSizeProvider(8));
        imageAdapter = new ProductImageAdapter(this, true, imageCallback);
        imageAdapter.addImages(imageUrls);
        binding.imageList.setAdapter(imageAdapter);
    }

    /**
     * Hides the form, the details and the first toolbar icon and shows the toolbar's loading
     * state, then fetches the product by the id of the passed-in product through a ProductsFilter.
     * Callbacks 8 and 9 receive the outcome, and the form stays hidden unless one of them shows
     * it.
     */
    public final void loadProduct() {
        binding.toolbar.getActionIcon1().setVisibility(View.GONE);
        binding.detailsContainer.setVisibility(View.GONE);
        binding.formContainer.setVisibility(View.GONE);
        binding.toolbar.setLoading(true);
        ((ApiClient) ((AppComponent) MyApp.getInstance().appComponent).apiClient).getProduct(this,
                new ProductsFilter(product.getId()), new RealEstateProductCallback(this, 8)
                , new RealEstateProductCallback(this, 9));
    }


    /**
     * Returns the result and closes. cleanDataForImages runs on the product before it is put in
     * the intent. The action is sent as its ordinal int, using add when actionType is null, so the
     * caller must map it back through ActionType's order. For example, an add with position -1
     * sends position -1 and ActionType.add.ordinal().
     */
    public final void finishWithResult() {
        product.cleanDataForImages();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("position", position);
        resultIntent.putExtra("actionType", (actionType != null ? actionType : ActionType.add).ordinal());
        resultIntent.putExtra("product", product);
        setResult(RESULT_OK,resultIntent);
        finish();
    }

    /**
     * Only calls the base onCreate; setup happens in initViews.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
