/*
 * Builds a form for registering a Document against a booth: a text input, a type selector, an
 * image list and a save button. setupViews inflates the layout, checks each required view and
 * builds the binding. It also creates a Document tied to the intent's booth, or to a booth with id
 * 0 when no extra is given, and registers three picker launchers. Clicks on the add-image item,
 * type box and save button go to DocumentClickListener objects told apart by integer code. Picker
 * results go to DocumentPickerListener objects. setupImageList rebuilds the three-column image
 * grid from selectedImages.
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

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Document;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.DocumentClickListener;
import unnamed.DocumentPickerListener;
import unnamed.GridSpanLookup;
import unnamed.ListItemBinding;
import unnamed.MapTransformHolder;
import unnamed.PickerContract;
import unnamed.ProductImageAdapter;
import unnamed.ValueHolder;
import unnamed.ViewFinder;

public class MyDocumentRegisterActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public MapTransformHolder binding;
    public final ValueHolder spacing = new ValueHolder(8, null);
    /**
     * Created in setupViews with the booth id already set.
     */
    public Document document;
    /**
     * Either the booth from the intent or a placeholder Booth(0L).
     */
    public Booth booth;
    /**
     * Raw list of picked images. setupImageList hands it to a new adapter's addImages on every
     * call.
     */
    public ArrayList selectedImages = new ArrayList();
    public ProductImageAdapter photoAdapter;
    /**
     * Code 0 listener, passed to the photo adapter in setupImageList. It is assigned in
     * setupViews, so setupImageList must run after that.
     */
    public DocumentPickerListener pickerListener;
    /**
     * The three launchers share PickerContract and differ only in the DocumentPickerListener code
     * that handles their result: 1, 2 and 3 in declaration order.
     */
    public ActivityLauncher imageLauncher;
    public ActivityLauncher documentLauncher;
    public ActivityLauncher pdfLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setupViews() {
        // The root is cast to RelativeLayout when the binding is built, so the layout's top
        // element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_my_document_register, null, false);

        // Look up every required view; the first missing one is reported by its resource name.
        int missingId = R.id.appBarLayout;
        // missingId is moved to each id before its lookup, so a null result leaves it naming the
        // missing view.
        AppBarLayout appBar = (AppBarLayout) ViewFinder.find(root, R.id.appBarLayout);
        if (appBar != null) {
            missingId = R.id.saveButton;
            ProgressButton submitButton = (ProgressButton) ViewFinder.find(root, R.id.saveButton);
            if (submitButton != null) {
                missingId = R.id.imagePicker;
                View addImageView = ViewFinder.find(root, R.id.imagePicker);
                if (addImageView != null) {
                    // The image picker is an included item; ListItemBinding.bind wraps it so its
                    // root can take a click listener.
                    ListItemBinding addImageItem = ListItemBinding.bind(addImageView);
                    missingId = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.find(root, R.id.emptyResult);
                    if (emptyResult != null) {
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
                                    SelectDialogBox typeBox = (SelectDialogBox) ViewFinder.find(root, R.id.categorySelect);
                                    if (typeBox != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewFinder.find(root, R.id.toolbar);
                                        if (toolbar != null) {
                                            missingId = R.id.descriptionInput;
                                            TextInput titleInput = (TextInput) ViewFinder.find(root, R.id.descriptionInput);
                                            if (titleInput != null) {
                                                binding = new MapTransformHolder((RelativeLayout) root, appBar,
                                                        submitButton, addImageItem, emptyResult, imageList,
                                                        firstLayout, secondLayout, typeBox, toolbar, titleInput, 3);
                                                setContentView(binding.getRoot());

                                                // The hasExtra guard means setBoothId below always
                                                // receives an id. For example, it gets 0 when the
                                                // screen is opened without a booth extra.
                                                booth = getIntent().hasExtra("booth") ? (Booth) MyApp.getMessageHelper().readExtra(this, "booth") : new Booth(0L);
                                                document = new Document();
                                                document.setBoothId(booth.getId());
                                                // Must exist before setupImageList runs, because
                                                // that method passes it to the adapter.
                                                pickerListener = new DocumentPickerListener(this, 0);

                                                // Launchers are registered inside setupViews, so
                                                // they exist before the click listeners below are
                                                // attached.
                                                imageLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new DocumentPickerListener(this, 1));
                                                documentLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new DocumentPickerListener(this, 2));
                                                pdfLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new DocumentPickerListener(this, 3));

                                                ((ListItemBinding) binding.addImageItem).getRoot().setOnClickListener(new DocumentClickListener(this, 0));
                                                ((SelectDialogBox)binding.typeBox).setOnClickListener(new DocumentClickListener(this, 1));
                                                ((ProgressButton)binding.submitButton).setOnClickListener(new DocumentClickListener(this, 2));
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
        // The message names the view whose lookup failed, taken from missingId.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Creates a fresh layout manager and adapter on each call, so calling it again after
     * selectedImages changes redraws the whole list.
     */
    public final void setupImageList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The span lookup receives 3, the same number as the grid's span count.
        layoutManager.setSpanSizeLookup(new GridSpanLookup(3));
        // The true flag and pickerListener are passed as given; the adapter is then filled from
        // selectedImages.
        photoAdapter = new ProductImageAdapter(this, true, pickerListener);
        photoAdapter.addImages(selectedImages);
        ((RecyclerView)binding.imageList).setLayoutManager(layoutManager);
        ((RecyclerView)binding.imageList).setAdapter(photoAdapter);
    }
}
