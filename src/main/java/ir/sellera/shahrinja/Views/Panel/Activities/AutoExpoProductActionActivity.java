/*
 * Runs a form for adding or editing an AutoExpoProduct tied to a Booth, with the mode chosen by
 * the actionType extra. initViews binds twenty-three views into an AdvertiseDetailsBinding, reads
 * the extras and, in edit mode, calls loadProduct to hide the form while productsApi is queried by
 * the product's ID. It then creates the shared result callback, registers three picker launchers
 * and wires five click listeners, each an indexed variant of one callback or listener class that
 * holds this activity. setupRecyclerView connects the images in items to imagesRecycler, and
 * returnResult sends the product, its position and the action type back before finishing.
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
import ir.sellera.shahrinja.Models.AutoExpoProduct;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.ProductsFilter;

import java.util.ArrayList;

import unnamed.ActionType;
import unnamed.AutoExpoProductActionCallbacks;
import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.AdvertiseDetailsBinding;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ImageListState;
import unnamed.ImageSpanSizeLookup;
import unnamed.ListItemBinding;
import unnamed.PickerContract;
import unnamed.AutoExpoProductActionClickListener;
import unnamed.ProductImageAdapter;
import unnamed.ViewFinder;

public class AutoExpoProductActionActivity extends BaseActivity {

    /**
     * Created with the arguments 8 and null when the activity object is built, and not reassigned
     * anywhere in this class.
     */
    public ImageListState imageListState = new ImageListState(8, null);
    /**
     * Stays null until setupRecyclerView creates it.
     */
    public ProductImageAdapter adapter;
    /**
     * Untyped list that starts empty; setupRecyclerView hands its current contents to the adapter
     * through addImages.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * The three launchers are registered in initViews, each with its own PickerContract and
     * callback variant (1, 2 or 3), so every picker's result reaches a separate handler.
     */
    public ActivityLauncher firstLauncher;
    public ActivityLauncher secondLauncher;
    public ActivityLauncher thirdLauncher;
    /**
     * Variant 0 callback, created in initViews; setupRecyclerView passes it to the adapter, so it
     * must run after initViews or the adapter receives null.
     */
    public AutoExpoProductActionCallbacks resultCallback;
    public AdvertiseDetailsBinding binding;
    public Booth booth;
    /**
     * Selects edit or add mode in initViews; returnResult reports add when it is null.
     */
    public ActionType actionType;
    /**
     * In edit mode this is the product passed in, otherwise a new empty AutoExpoProduct;
     * returnResult puts this object into the result intent.
     */
    public AutoExpoProduct product;
    /**
     * Stays -1 in add mode; edit mode overwrites it from the "position" int extra.
     */
    public int position = -1;

    @Override
    public final void initViews() {
        // Binds the layout's views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_auto_expo_product_action, null, false);
        // missingId is advanced before each of the twenty-three lookups, so a null result leaves
        // it naming exactly the view that was not found.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBar != null) {
            missingId = R.id.saveButton;
            ProgressButton saveButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.saveButton);
            if (saveButton != null) {
                missingId = R.id.imagePicker;
                View addImageView = ViewFinder.findChildViewById(view, R.id.imagePicker);
                if (addImageView != null) {
                    // The image picker is a nested item, so it is wrapped with
                    // ListItemBinding.bind instead of being cast, and the binding keeps that
                    // wrapper as addImageItem.
                    ListItemBinding addImageItem = ListItemBinding.bind(addImageView);
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        missingId = R.id.imageList;
                        RecyclerView imagesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.imageList);
                        if (imagesRecycler != null) {
                            missingId = R.id.formLayout;
                            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                            if (bottomLayout != null) {
                                missingId = R.id.contentLayout;
                                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                        R.id.contentLayout);
                                if (contentLayout != null) {
                                    missingId = R.id.categorySelect;
                                    SelectDialogBox firstSelectBox = (SelectDialogBox) ViewFinder.findChildViewById(view,
                                            R.id.categorySelect);
                                    if (firstSelectBox != null) {
                                        missingId = R.id.statusSelect;
                                        SelectDialogBox secondSelectBox = (SelectDialogBox) ViewFinder
                                                .findChildViewById(view, R.id.statusSelect);
                                        if (secondSelectBox != null) {
                                            missingId = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.bodyColorInput;
                                                TextInput textInput1 = (TextInput) ViewFinder.findChildViewById(view,
                                                        R.id.bodyColorInput);
                                                if (textInput1 != null) {
                                                    missingId = R.id.bodyConditionInput;
                                                    TextInput textInput2 = (TextInput) ViewFinder.findChildViewById(view,
                                                            R.id.bodyConditionInput);
                                                    if (textInput2 != null) {
                                                        missingId = R.id.consumptionInput;
                                                        TextInput textInput3 = (TextInput) ViewFinder
                                                                .findChildViewById(view, R.id.consumptionInput);
                                                        if (textInput3 != null) {
                                                            missingId = R.id.countInput;
                                                            TextInput textInput4 = (TextInput) ViewFinder
                                                                    .findChildViewById(view, R.id.countInput);
                                                            if (textInput4 != null) {
                                                                missingId = R.id.descriptionInput;
                                                                TextInput textInput5 = (TextInput) ViewFinder
                                                                        .findChildViewById(view, R.id.descriptionInput);
                                                                if (textInput5 != null) {
                                                                    missingId = R.id.discountInput;
                                                                    TextInput textInput6 = (TextInput) ViewFinder
                                                                            .findChildViewById(view, R.id.discountInput);
                                                                    if (textInput6 != null) {
                                                                        missingId = R.id.functionInput;
                                                                        TextInput textInput7 = (TextInput) ViewFinder
                                                                                .findChildViewById(view, R.id.functionInput);
                                                                        if (textInput7 != null) {
                                                                            missingId = R.id.gearInput;
                                                                            TextInput textInput8 = (TextInput) ViewFinder
                                                                                    .findChildViewById(view, R.id.gearInput);
                                                                            if (textInput8 != null) {
                                                                                missingId = R.id.insideColorInput;
                                                                                TextInput textInput9 = (TextInput) ViewFinder
                                                                                        .findChildViewById(view, R.id.insideColorInput);
                                                                                if (textInput9 != null) {
                                                                                    missingId = R.id.modelYearInput;
                                                                                    TextInput textInput10 = (TextInput) ViewFinder
                                                                                            .findChildViewById(view, R.id.modelYearInput);
                                                                                    if (textInput10 != null) {
                                                                                        missingId = R.id.priceInput;
                                                                                        TextInput textInput11 = (TextInput) ViewFinder
                                                                                                .findChildViewById(view, R.id.priceInput);
                                                                                        if (textInput11 != null) {
                                                                                            missingId = R.id.titleInput;
                                                                                            TextInput textInput12 = (TextInput) ViewFinder
                                                                                                    .findChildViewById(view, R.id.titleInput);
                                                                                            if (textInput12 != null) {
                                                                                                missingId = R.id.vehicleConditionInput;
                                                                                                TextInput textInput13 = (TextInput) ViewFinder
                                                                                                        .findChildViewById(view, R.id.vehicleConditionInput);
                                                                                                if (textInput13 != null) {
                                                                                                    // The inflated root is cast to RelativeLayout; a
                                                                                                    // root of another type throws a ClassCastException
                                                                                                    // instead of the missing-view error.
                                                                                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                                    binding = new AdvertiseDetailsBinding(rootLayout,
                                                                                                            appBar, saveButton, addImageItem,
                                                                                                            emptyResult, imagesRecycler, bottomLayout,
                                                                                                            contentLayout, firstSelectBox,
                                                                                                            secondSelectBox, toolbar, textInput1,
                                                                                                            textInput2, textInput3, textInput4,
                                                                                                            textInput5, textInput6, textInput7,
                                                                                                            textInput8, textInput9, textInput10,
                                                                                                            textInput11, textInput12, textInput13);
                                                                                                    setContentView(rootLayout);

                                                                                                    // Action icon 1 is hidden in both modes, and
                                                                                                    // loadProduct hides it again in edit mode; its click
                                                                                                    // listener is still attached further down.
                                                                                                    binding.toolbar.getActionIcon1().setVisibility(View.GONE);

                                                                                                    // Both extras are read before the mode branch,
                                                                                                    // because actionType decides whether product and
                                                                                                    // position also come from the launching intent.
                                                                                                    actionType = (ActionType) MyApp.getMessageHelper().getExtra(this, "actionType");
                                                                                                    booth = (Booth) MyApp.getMessageHelper().getExtra(this, "booth");
                                                                                                    if (actionType == ActionType.edit) {
                                                                                                        product = (AutoExpoProduct) MyApp.getMessageHelper().getExtra(this, "product");
                                                                                                        // getIntExtra falls back to 0 when no "position" was
                                                                                                        // sent; for example, an edit opened without that
                                                                                                        // extra returns position 0 rather than -1.
                                                                                                        position = getIntent().getIntExtra("position", 0);
                                                                                                        // The load starts before the result callback,
                                                                                                        // launchers and click listeners below are created,
                                                                                                        // so those fields are still null while the request
                                                                                                        // is in flight.
                                                                                                        loadProduct();
                                                                                                    } else {
                                                                                                        // Add mode begins from an empty product, and
                                                                                                        // position keeps its initial -1.
                                                                                                        product = new AutoExpoProduct();
                                                                                                    }

                                                                                                    // Shared variant 0 callback; setupRecyclerView hands
                                                                                                    // it to the image adapter.
                                                                                                    resultCallback = new AutoExpoProductActionCallbacks(this, 0);

                                                                                                    // Each launcher gets a fresh PickerContract paired
                                                                                                    // with a different callback variant, so results from
                                                                                                    // the three pickers are handled separately.
                                                                                                    firstLauncher = (ActivityLauncher) registerForResult(new PickerContract(), new AutoExpoProductActionCallbacks(this, 1));
                                                                                                    secondLauncher = (ActivityLauncher) registerForResult(new PickerContract(), new AutoExpoProductActionCallbacks(this, 2));
                                                                                                    thirdLauncher = (ActivityLauncher) registerForResult(new PickerContract(), new AutoExpoProductActionCallbacks(this, 3));

                                                                                                    // Only edit mode replaces the toolbar title; add
                                                                                                    // mode leaves whatever title was already set.
                                                                                                    if (actionType == ActionType.edit)
                                                                                                        binding.toolbar.setTitle("ویرایش محصول");

                                                                                                    // Listener variants 0 to 4 route the image picker,
                                                                                                    // the two select boxes, the save button and action
                                                                                                    // icon 1 to separate actions inside
                                                                                                    // AutoExpoProductActionClickListener.
                                                                                                    binding.addImageItem.getRoot().setOnClickListener(new AutoExpoProductActionClickListener(this, 0));
                                                                                                    binding.firstSelectBox.setOnClickListener(new AutoExpoProductActionClickListener(this, 1));
                                                                                                    binding.secondSelectBox.setOnClickListener(new AutoExpoProductActionClickListener(this, 2));
                                                                                                    binding.saveButton.setOnClickListener(new AutoExpoProductActionClickListener(this, 3));
                                                                                                    binding.toolbar.getActionIcon1().setOnClickListener(new AutoExpoProductActionClickListener(this, 4));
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
        }
        // Reached only when a lookup returned null; the stored ID is turned into its resource name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Builds a ProductImageAdapter with the flag true and resultCallback, fills it from items, and
     * only then sets it on imagesRecycler.
     */
    public final void setupRecyclerView() {
        // The layout manager only receives the span lookup; it is not attached to the list
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // ImageSpanSizeLookup is created with index 0, and the grid itself uses three columns.
        layoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(0));
        adapter = new ProductImageAdapter(this, true, resultCallback);
        adapter.addImages(items);
        binding.imagesRecycler.setAdapter(adapter);
    }

    /**
     * Sends the product back to the caller and closes the screen; for example, after an edit at
     * row 4 the intent carries position 4, ActionType.edit's ordinal and the product.
     */
    public final void returnResult() {
        // Runs before the product is put into the intent, so the caller receives the product after
        // its image data has been cleaned.
        product.cleanDataForImages();
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // The enum is sent as its ordinal int, with a null actionType reported as add, so a reader
        // of this extra gets an int rather than an ActionType.
        intent.putExtra("actionType", (actionType != null ? actionType : ActionType.add).ordinal());
        intent.putExtra("product", product);
        // setResult has to come before finish for the caller to receive RESULT_OK and this intent.
        setResult(RESULT_OK, intent);
        finish();
    }



    /**
     * Requires product to be set, since its ID builds the ProductsFilter; edit mode sets it just
     * before calling this method.
     */
    public final void loadProduct() {
        binding.toolbar.getActionIcon1().setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        // Toolbar progress replaces the hidden content and form while productsApi fetches products
        // filtered by this ID, with callback variants 10 and 11 passed as the two handlers.
        binding.toolbar.setProgressVisible(true);
        ((ApiClient) ((AppComponent) MyApp.getApiClient().panelServices).productsApi)
                .getProducts(this, new ProductsFilter(product.getId()), new AutoExpoProductActionCallbacks(this, 10), new AutoExpoProductActionCallbacks(this, 11));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
