/*
 * Screen for adding or editing one shop product. bindViews inflates the layout, checks each
 * required child view and builds the binding, then reads the mode and the booth from the intent
 * extras. In edit mode the product and its list position also come from the extras, and
 * loadProduct hides the form while it requests that product from the API client. Any other mode
 * starts from a new ShopProduct. Callback and click-listener instances tied to this activity are
 * created afterwards, and finishWithResult hands the product, the mode and the position back to
 * the caller in the result intent.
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
import ir.sellera.shahrinja.Models.ShopProduct;

import java.util.ArrayList;

import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.AdsDetailsBinding;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ShopProductClickListener;
import unnamed.GridSpanLookup;
import unnamed.ListItemBinding;
import unnamed.PageState;
import unnamed.PickerContract;
import unnamed.ProductImageAdapter;
import unnamed.ShopProductActionCallback;
import unnamed.ViewFinder;

public class ShopProductActionActivity extends BaseActivity {
    /**
     * Fallback for the "position" extra when the intent lacks it. It is assigned in the static
     * block below, so an edit-mode screen opened without a position reports 0.
     */
    public static final int DEFAULT_VALUE;

    public final PageState pageState = new PageState(8, null);

    /**
     * Image list handed to the adapter in setupImageGrid. The adapter receives whatever entries
     * the list holds at that call.
     */
    public final ArrayList images = new ArrayList<>();
    public ProductImageAdapter adapter;
    public Booth booth;

    public ShopProduct product;
    /**
     * Stays -1 unless the edit branch of bindViews overwrites it. finishWithResult returns the
     * value as is, so an add result carries -1.
     */
    public int position = -1;
    /**
     * Read from the "actionType" extra. If it is null, bindViews takes the non-edit branch with a
     * new product, and finishWithResult reports add.
     */
    public ActionType actionType;

    public AdsDetailsBinding binding;
    public ActivityLauncher pickImageLauncher;
    public ActivityLauncher cropLauncher;
    public ActivityLauncher subCategoryLauncher;
    public ShopProductActionCallback itemCallback;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void bindViews() {
        // Inflated without a parent. The root is later cast to RelativeLayout for the binding, so
        // the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_shop_product_action, null, false);
        // id always names the view currently being looked up. When a lookup returns null, the
        // nesting falls through to the throw at the end with that id; for example, a missing
        // imageList yields a message naming R.id.imageList.
        int id = R.id.appBarLayout;
        // The app bar is only checked for presence; it is not passed to the binding.
        if ((AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout) != null) {
            id = R.id.saveButton;
            ProgressButton submitButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.saveButton);
            if (submitButton != null) {
                id = R.id.imagePicker;
                View itemView = ViewFinder.findChildViewById(view, R.id.imagePicker);
                if (itemView != null) {
                    ListItemBinding itemBinding = ListItemBinding.bind(itemView);
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        id = R.id.imageList;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.imageList);
                        if (recyclerView != null) {
                            id = R.id.formLayout;
                            // The names cross here: the local contentLayout holds R.id.formLayout
                            // and footerLayout holds R.id.contentLayout, and the binding receives
                            // them in that order.
                            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                            if (contentLayout != null) {
                                id = R.id.contentLayout;
                                LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                                if (footerLayout != null) {
                                    id = R.id.categorySelect;
                                    // startBox holds R.id.categorySelect and endBox holds
                                    // R.id.statusSelect. Their click listeners below use indices 1
                                    // and 2.
                                    SelectDialogBox startBox = (SelectDialogBox) ViewFinder.findChildViewById(view, R.id.categorySelect);
                                    if (startBox != null) {
                                        id = R.id.statusSelect;
                                        SelectDialogBox endBox = (SelectDialogBox) ViewFinder.findChildViewById(view, R.id.statusSelect);
                                        if (endBox != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.barcodeInput;
                                                TextInput firstInput = (TextInput) ViewFinder.findChildViewById(view, R.id.barcodeInput);
                                                if (firstInput != null) {
                                                    id = R.id.brandInput;
                                                    TextInput secondInput = (TextInput) ViewFinder.findChildViewById(view, R.id.brandInput);
                                                    if (secondInput != null) {
                                                        id = R.id.countInput;
                                                        TextInput thirdInput = (TextInput) ViewFinder.findChildViewById(view, R.id.countInput);
                                                        if (thirdInput != null) {
                                                            id = R.id.descriptionInput;
                                                            TextInput fourthInput = (TextInput) ViewFinder.findChildViewById(view, R.id.descriptionInput);
                                                            if (fourthInput != null) {
                                                                id = R.id.discountInput;
                                                                TextInput fifthInput = (TextInput) ViewFinder.findChildViewById(view, R.id.discountInput);
                                                                if (fifthInput != null) {
                                                                    id = R.id.priceInput;
                                                                    TextInput sixthInput = (TextInput) ViewFinder.findChildViewById(view, R.id.priceInput);
                                                                    if (sixthInput != null) {
                                                                        id = R.id.titleInput;
                                                                        TextInput seventhInput = (TextInput) ViewFinder.findChildViewById(view, R.id.titleInput);
                                                                        if (seventhInput != null) {
                                                                            id = R.id.unitInput;
                                                                            TextInput eighthInput = (TextInput) ViewFinder.findChildViewById(view, R.id.unitInput);
                                                                            if (eighthInput != null) {
                                                                                // Constructor arguments are positional, so their
                                                                                // order must match AdsDetailsBinding's parameters.
                                                                                // The image-picker row is passed as its own
                                                                                // ListItemBinding, not as a bare view.
                                                                                binding = new AdsDetailsBinding((RelativeLayout) view,
                                                                                        submitButton, itemBinding, emptyResult, recyclerView,
                                                                                        contentLayout, footerLayout, startBox, endBox, toolbar,
                                                                                        firstInput, secondInput, thirdInput, fourthInput,
                                                                                        fifthInput, sixthInput, seventhInput, eighthInput);
                                                                                setContentView(binding.getRoot());

                                                                                // The toolbar action icon starts hidden, and
                                                                                // loadProduct hides it again in edit mode, even
                                                                                // though a click listener is attached to it below.
                                                                                binding.toolbar.getActionIcon1().setVisibility(View.GONE);

                                                                                actionType = (ActionType) MyApp.getUtils().getExtra(this, "actionType");
                                                                                booth = (Booth) MyApp.getUtils().getExtra(this, "booth");
                                                                                // In edit mode loadProduct runs here, before
                                                                                // itemCallback and the launchers exist. This works
                                                                                // because loadProduct only reads binding and
                                                                                // product, and creates its own callback instances.
                                                                                if (actionType == ActionType.edit) {
                                                                                    product = (ShopProduct) MyApp.getUtils().getExtra(this, "product");
                                                                                    // A missing extra gives DEFAULT_VALUE (0), not the
                                                                                    // -1 the field starts with.
                                                                                    position = getIntent().getIntExtra("position", DEFAULT_VALUE);
                                                                                    loadProduct();
                                                                                } else {
                                                                                    // Any mode other than edit, including a null mode,
                                                                                    // starts from a new ShopProduct.
                                                                                    product = new ShopProduct();
                                                                                }

                                                                                // Kept in a field because setupImageGrid passes it
                                                                                // to the image adapter, so that method must run
                                                                                // after this line.
                                                                                itemCallback = new ShopProductActionCallback(this, 0);
                                                                                // All three launchers use PickerContract, but each
                                                                                // is registered with its own
                                                                                // ShopProductActionCallback instance, so each
                                                                                // launcher's results arrive at a separate handler.
                                                                                pickImageLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new ShopProductActionCallback(this, 1));
                                                                                cropLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new ShopProductActionCallback(this, 2));
                                                                                subCategoryLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new ShopProductActionCallback(this, 3));

                                                                                // Only edit mode replaces the toolbar title; other
                                                                                // modes keep whatever title the toolbar already
                                                                                // shows.
                                                                                if (actionType == ActionType.edit) {
                                                                                    binding.toolbar.setTitle("ویرایش محصول");
                                                                                }

                                                                                ((ListItemBinding) binding.itemBinding).getRoot().setOnClickListener(new ShopProductClickListener(this, 0));
                                                                                ((SelectDialogBox) binding.startBox).setOnClickListener(new ShopProductClickListener(this, 1));
                                                                                ((SelectDialogBox) binding.endBox).setOnClickListener(new ShopProductClickListener(this, 2));
                                                                                // Clicks on the picker row, the category selector,
                                                                                // the status selector, the save button and the
                                                                                // toolbar action icon go to ShopProductClickListener
                                                                                // instances numbered 0 to 4, in that order.
                                                                                binding.submitButton.setOnClickListener(new ShopProductClickListener(this, 3));
                                                                                binding.toolbar.getActionIcon1().setOnClickListener(new ShopProductClickListener(this, 4));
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
        // Reached only when some lookup above returned null. getResourceName turns the stored id
        // into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a three-column GridLayoutManager with a span lookup, then creates a new
     * ProductImageAdapter wired to itemCallback, loads the current images into it and sets it on
     * the image list. Each call replaces the previous adapter, and itemCallback must already have
     * been set by bindViews.
     */
    public final void setupImageGrid() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(9));
        adapter = new ProductImageAdapter(this, true, itemCallback);
        adapter.addImages(images);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the product to the caller and closes the screen. A screen opened without a mode
     * returns add, the mode it was shown in.
     */
    public final void finishWithResult() {
        // Runs before the product is put into the intent, so the returned object reflects its
        // state after this call.
        product.cleanDataForImages();
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // The mode travels as its enum ordinal, e.g. 0 for the first constant declared in
        // ActionType. Reordering that enum therefore changes what callers decode.
        intent.putExtra("actionType", (actionType != null ? actionType : ActionType.add).ordinal());
        intent.putExtra("product", product);
        // The activity that started this screen for a result receives RESULT_OK with this intent,
        // and finish then closes the screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * While the product is fetched by its id, the action icon, form and footer are hidden and
     * toolbar progress is shown. Nothing in this method restores them; two further callback
     * instances (4 and 5) go with the request.
     */
    public final void loadProduct() {
        binding.toolbar.getActionIcon1().setVisibility(View.GONE);
        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.toolbar.setProgressVisible(true);
        ((ApiClient) ((AppComponent) MyApp.getInstance().appComponent).apiClient).loadProducts(this,
                new ProductsFilter(product.getId()),
                new ShopProductActionCallback(this, 4),
                new ShopProductActionCallback(this, 5));
    }


}
