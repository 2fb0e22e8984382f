package ir.sellera.shahrinja.Views.Panel.Activities;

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

/**
 * Form for registering a document for a booth. It has an image list, a type selector and a submit
 * button.
 */
public class MyDocumentRegisterActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public MapTransformHolder binding;
    public final ValueHolder spacing = new ValueHolder(8, null);
    public Document document;
    public Booth booth;
    /**
     * Picked images. setupImageList copies them into a new adapter each time it runs.
     */
    public ArrayList selectedImages = new ArrayList();
    public ProductImageAdapter photoAdapter;
    public DocumentPickerListener pickerListener;
    public ActivityLauncher imageLauncher;
    public ActivityLauncher documentLauncher;
    public ActivityLauncher pdfLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setupViews() {
        View root = getLayoutInflater().inflate(2131558477, null, false);

        // Look up every required view; the first missing one is reported by its resource name.
        int missingId = 2131361893;
        AppBarLayout appBar = (AppBarLayout) ViewFinder.find(root, 2131361893);
        if (appBar != null) {
            missingId = 2131361951;
            ProgressButton submitButton = (ProgressButton) ViewFinder.find(root, 2131361951);
            if (submitButton != null) {
                missingId = 2131361953;
                View addImageView = ViewFinder.find(root, 2131361953);
                if (addImageView != null) {
                    // The add-image row is a nested layout, bound through its own ListItemBinding.
                    ListItemBinding addImageItem = ListItemBinding.bind(addImageView);
                    missingId = 2131362060;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.find(root, 2131362060);
                    if (emptyResult != null) {
                        missingId = 2131362184;
                        RecyclerView imageList = (RecyclerView) ViewFinder.find(root, 2131362184);
                        if (imageList != null) {
                            missingId = 2131362250;
                            LinearLayout firstLayout = (LinearLayout) ViewFinder.find(root, 2131362250);
                            if (firstLayout != null) {
                                missingId = 2131362263;
                                LinearLayout secondLayout = (LinearLayout) ViewFinder.find(root, 2131362263);
                                if (secondLayout != null) {
                                    missingId = 2131362645;
                                    SelectDialogBox typeBox = (SelectDialogBox) ViewFinder.find(root, 2131362645);
                                    if (typeBox != null) {
                                        missingId = 2131362773;
                                        Toolbar toolbar = (Toolbar) ViewFinder.find(root, 2131362773);
                                        if (toolbar != null) {
                                            missingId = 2131362807;
                                            TextInput titleInput = (TextInput) ViewFinder.find(root, 2131362807);
                                            if (titleInput != null) {
                                                // The inflated root must be a RelativeLayout, or
                                                // this cast throws ClassCastException.
                                                binding = new MapTransformHolder((RelativeLayout) root, appBar,
                                                        submitButton, addImageItem, emptyResult, imageList,
                                                        firstLayout, secondLayout, typeBox, toolbar, titleInput, 3);
                                                setContentView(binding.getRoot());

                                                // The "booth" extra is optional. Without it, a Booth
                                                // with id 0 is used, so the document's booth id
                                                // becomes 0.
                                                booth = getIntent().hasExtra("booth") ? (Booth) MyApp.getMessageHelper().readExtra(this, "booth") : new Booth(0L);
                                                document = new Document();
                                                document.setBoothId(booth.getId());
                                                // This listener (code 0) is later handed to the
                                                // image adapter in setupImageList. It must exist
                                                // before that runs.
                                                pickerListener = new DocumentPickerListener(this, 0);

                                                // Each picker result goes to its own listener code:
                                                // 1 for images, 2 for documents, 3 for PDFs. The
                                                // launchers are registered here, during view setup.
                                                imageLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new DocumentPickerListener(this, 1));
                                                documentLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new DocumentPickerListener(this, 2));
                                                pdfLauncher = (ActivityLauncher) this.registerForResult(new PickerContract(), new DocumentPickerListener(this, 3));

                                                ((ListItemBinding) binding.addImageItem).getRoot().setOnClickListener(new DocumentClickListener(this, 0));
                                                ((SelectDialogBox)binding.typeBox).setOnClickListener(new DocumentClickListener(this, 1));
                                                ((ProgressButton)binding.submitButton).setOnClickListener(new DocumentClickListener(this, 2));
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
        // This is reached only when a lookup returned null. missingId names the first view that
        // was absent.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Builds a fresh adapter from selectedImages in a 3-column grid. Calling it again replaces the
     * previous adapter.
     */
    public final void setupImageList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(3));
        photoAdapter = new ProductImageAdapter(this, true, pickerListener);
        photoAdapter.addImages(selectedImages);
        ((RecyclerView)binding.imageList).setLayoutManager(layoutManager);
        ((RecyclerView)binding.imageList).setAdapter(photoAdapter);
    }
}
