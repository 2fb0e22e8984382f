/*
 * Form screen for adding or editing a jewelry product. setupViews inflates the layout, verifies
 * every required child view, builds the binding and then hands over to onViewsBound. That method
 * reads the action type, the booth and, in edit mode, the product from intent extras, then creates
 * the callbacks and the three launchers and attaches the click listeners. In edit mode loadProduct
 * hides the form and fetches the product by id. JewelryProductCallback and
 * JewelryProductClickListener instances, told apart by an integer mode, carry later work back
 * through this activity's public fields, and finishWithResult packs the product, its position and
 * the action type into the result intent.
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
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.ProductsFilter;

import java.util.ArrayList;

import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ImageSpanSizeLookup;
import unnamed.JewelryProductActionBinding;
import unnamed.JewelryProductCallback;
import unnamed.JewelryProductClickListener;
import unnamed.ListItemBinding;
import unnamed.PickerContract;
import unnamed.ProductImageAdapter;
import unnamed.ResultHolder;
import unnamed.ViewFinder;

public class JewelryProductActionActivity extends BaseActivity {
    public static final int initialPosition = 0;
    public JewelryProductActionBinding binding;
    /**
     * Product being edited or built; it is set in onViewsBound and returned by finishWithResult,
     * so it must be non-null by then.
     */
    public JewelryProduct product;
    /**
     * Mode-0 JewelryProductCallback handed to the image adapter; it is created in onViewsBound, so
     * setupImageList must not run before that.
     */
    public JewelryProductCallback callback;
    /**
     * Filled in onViewsBound from v, each with a PickerContract and a JewelryProductCallback of
     * mode 1, 2 and 3 respectively.
     */
    public ActivityLauncher resultLauncher1, resultLauncher2, resultLauncher3;
    /**
     * Read from the actionType extra; it stays null when the extra is absent, and finishWithResult
     * then reports add.
     */
    public ActionType actionType;
    public ResultHolder placeholder = new ResultHolder(8, null);
    public Booth booth;
    public ProductImageAdapter adapter;
    /**
     * Images shown in the grid; setupImageList passes the whole list to the adapter.
     */
    public ArrayList images = new ArrayList<>();

    /**
     * List position of the edited product, returned to the caller. Edit mode reads it from the
     * position extra (0 if missing), while add mode leaves it at -1.
     */
    public int position = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same lookup pattern: each id is stored in missingId before its lookup, so a null result
     * leaves the nested ifs with that id and the exception names the first absent view. For
     * example, if every view up to the toolbar exists but brandInput does not, the message reports
     * brandInput.
     */
    @Override
    public final void setupViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_jewelry_product_action, null, false);
        int missingId = R.id.appBarLayout;
        if ((AppBarLayout) ViewFinder.findChildViewById(root, R.id.appBarLayout) != null) {
            missingId = R.id.saveButton;
            ProgressButton saveButton = (ProgressButton) ViewFinder.findChildViewById(root, R.id.saveButton);
            if (saveButton != null) {
                missingId = R.id.imagePicker;
                // The image picker is an included layout, so it is fetched as a plain View and
                // wrapped with ListItemBinding.bind.
                View imageView = ViewFinder.findChildViewById(root, R.id.imagePicker);
                if (imageView != null) {
                    ListItemBinding imageInclude = ListItemBinding.bind(imageView);
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, R.id.emptyResult);
                    if (emptyResult != null) {
                        missingId = R.id.imageList;
                        RecyclerView imagesRecycler = (RecyclerView) ViewFinder.findChildViewById(root, R.id.imageList);
                        if (imagesRecycler != null) {
                            missingId = R.id.formLayout;
                            // The ids are crossed: the variable contentLayout holds the view with
                            // id formLayout, and detailsLayout holds the one with id
                            // contentLayout. The binding's fields follow the variables, not the
                            // ids.
                            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.formLayout);
                            if (contentLayout != null) {
                                missingId = R.id.contentLayout;
                                LinearLayout detailsLayout =
                                        (LinearLayout) ViewFinder.findChildViewById(root, R.id.contentLayout);
                                if (detailsLayout != null) {
                                    missingId = R.id.categorySelect;
                                    SelectDialogBox categorySelect =
                                            (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.categorySelect);
                                    if (categorySelect != null) {
                                        missingId = R.id.statusSelect;
                                        SelectDialogBox optionSelect =
                                                (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.statusSelect);
                                        if (optionSelect != null) {
                                            missingId = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.brandInput;
                                                TextInput textInput1 =
                                                        (TextInput) ViewFinder.findChildViewById(root, R.id.brandInput);
                                                if (textInput1 != null) {
                                                    missingId = R.id.countInput;
                                                    TextInput textInput2 =
                                                            (TextInput) ViewFinder.findChildViewById(root, R.id.countInput);
                                                    if (textInput2 != null) {
                                                        missingId = R.id.descriptionInput;
                                                        TextInput descriptionInput =
                                                                (TextInput) ViewFinder.findChildViewById(root, R.id.descriptionInput);
                                                        if (descriptionInput != null) {
                                                            missingId = R.id.discountInput;
                                                            TextInput textInput3 =
                                                                    (TextInput) ViewFinder.findChildViewById(root, R.id.discountInput);
                                                            if (textInput3 != null) {
                                                                missingId = R.id.jewelryInput4;
                                                                TextInput textInput4 = (TextInput) ViewFinder
                                                                        .findChildViewById(root, R.id.jewelryInput4);
                                                                if (textInput4 != null) {
                                                                    missingId = R.id.titleInput;
                                                                    TextInput titleInput = (TextInput) ViewFinder
                                                                            .findChildViewById(root, R.id.titleInput);
                                                                    if (titleInput != null) {
                                                                        missingId = R.id.unitInput;
                                                                        TextInput textInput5 = (TextInput) ViewFinder
                                                                                .findChildViewById(root, R.id.unitInput);
                                                                        if (textInput5 != null) {
                                                                            missingId = R.id.wagesInput;
                                                                            TextInput textInput6 = (TextInput) ViewFinder
                                                                                    .findChildViewById(root, R.id.wagesInput);
                                                                            if (textInput6 != null) {
                                                                                missingId = R.id.weightInput;
                                                                                TextInput textInput7 = (TextInput) ViewFinder
                                                                                        .findChildViewById(root, R.id.weightInput);
                                                                                if (textInput7 != null) {
                                                                                    // The root must be a RelativeLayout; any other root
                                                                                    // type fails here with a ClassCastException.
                                                                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                    binding = new JewelryProductActionBinding(
                                                                                            rootLayout, saveButton, imageInclude,
                                                                                            emptyResult, imagesRecycler,
                                                                                            contentLayout, detailsLayout,
                                                                                            categorySelect, optionSelect, toolbar,
                                                                                            textInput1, textInput2,
                                                                                            descriptionInput, textInput3,
                                                                                            textInput4, titleInput, textInput5,
                                                                                            textInput6, textInput7);
                                                                                    setContentView(rootLayout);
                                                                                    // Runs only after binding is assigned and the
                                                                                    // content view is set, because onViewsBound reads
                                                                                    // binding throughout.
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
     * Order matters here: actionType must be read before the edit check, and in edit mode product
     * must be taken from the extras before loadProduct uses its id. The action icon starts hidden,
     * and loadProduct hides it again.
     */
    private void onViewsBound() {
        binding.toolbar.getActionIcon1().setVisibility(View.GONE);
        actionType = (ActionType) MyApp.getMessageHelper().getExtra(this, "actionType");
        booth = (Booth) MyApp.getMessageHelper().getExtra(this, "booth");

        if (actionType == ActionType.edit) {
            product = (JewelryProduct) MyApp.getMessageHelper().getExtra(this, "product");
            // Defaults to 0 when the caller passed no position, so an edit without this extra
            // reports position 0 on return.
            position = getIntent().getIntExtra("position", 0);
            loadProduct();
        } else {
            // Any action type other than edit, including null from a missing extra, starts from an
            // empty product.
            product = new JewelryProduct();
        }

        // Mode 0 is the callback that setupImageList later gives to ProductImageAdapter.
        callback = new JewelryProductCallback(this, 0);

        resultLauncher1 = (ActivityLauncher) v(new PickerContract(), new JewelryProductCallback(this, 1));
        resultLauncher2 = (ActivityLauncher) v(new PickerContract(), new JewelryProductCallback(this, 2));
        resultLauncher3 = (ActivityLauncher) v(new PickerContract(), new JewelryProductCallback(this, 3));


        if (actionType == ActionType.edit) {
            // Edit mode swaps the toolbar title for a fixed escaped string; add mode keeps the
            // layout's title.
            binding.toolbar.setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062d\u0635\u0648\u0644");
        }

        // Five click targets share one listener class, told apart by mode: image picker 0,
        // category 1, option select (id statusSelect) 2, save button 3, toolbar action icon 4.
        binding.imageInclude.getRoot().setOnClickListener(new JewelryProductClickListener(this, 0));
        binding.categorySelect.setOnClickListener(new JewelryProductClickListener(this, 1));
        binding.optionSelect.setOnClickListener(new JewelryProductClickListener(this, 2));
        binding.saveButton.setOnClickListener(new JewelryProductClickListener(this, 3));
        binding.toolbar.getActionIcon1().setOnClickListener(new JewelryProductClickListener(this, 4));
    }

    /**
     * Builds a ProductImageAdapter with the mode-0 callback, loads the current images list into it
     * and attaches it to the image RecyclerView. Both callback and images must be ready before
     * this is called.
     */
    public final void setupImageList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(1));

        adapter = new ProductImageAdapter(this, true, callback);
        adapter.addImages(images);
        binding.imagesRecycler.setAdapter(adapter);
    }

    /**
     * Builds the RESULT_OK intent: cleanDataForImages runs on the product first. Then the position
     * (-1 when adding), the action type's ordinal and the product are attached before the activity
     * finishes. A null actionType is reported with add's ordinal.
     */
    public final void finishWithResult() {
        product.cleanDataForImages();
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("actionType", (actionType != null ? actionType : ActionType.add).ordinal());
        intent.putExtra("product", product);
        setResult(android.app.Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Hides the action icon and both form layouts and shows toolbar progress while the product is
     * fetched by id through ProductsFilter. JewelryProductCallback modes 8 and 9 receive the
     * response. The product must already be set; a null product fails at getId().
     */
    public final void loadProduct() {
        binding.toolbar.getActionIcon1().setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.toolbar.setProgressVisible(true);
        ((ApiClient) ((AppComponent) MyApp.getServices().appComponent).productApi).fetchProduct(this,
                new ProductsFilter(product.getId()),
                new JewelryProductCallback(this, 8), new JewelryProductCallback(this, 9));
    }
}
