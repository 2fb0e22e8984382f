/*
 * Builds a new ticket from a title, a description, a category choice and attached images.
 * initViews looks up every required view, wraps them in a BoothRegisterBinding and creates an
 * empty Ticket. It registers three launchers that share one contract and differ only in the
 * TicketRegisterCallbacks mode they report to: 1, 2 and 3. The image picker row, the category box
 * and the save button get TicketClickListener modes 0, 1 and 2. setupAdapter shows the images list
 * and needs adapterListener to be set first.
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
import ir.sellera.shahrinja.Models.Ticket;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.BoothRegisterBinding;
import unnamed.ListItemBinding;
import unnamed.CaptureUriHolder;
import unnamed.PickerContract;
import unnamed.ProductImageAdapter;
import unnamed.SpanSizeLookup;
import unnamed.TicketClickListener;
import unnamed.TicketRegisterCallbacks;
import unnamed.ViewFinder;

public class MyTicketRegisterActivity extends BaseActivity {

    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
    }

    /**
     * The mode 3 launcher; the photo and camera launchers use modes 1 and 2.
     */
    public ActivityLauncher resultLauncher;
    public BoothRegisterBinding binding;
    public Ticket ticket;
    public ProductImageAdapter adapter;
    /**
     * The mode 0 callbacks instance, created in initViews and passed to the adapter by
     * setupAdapter.
     */
    public TicketRegisterCallbacks adapterListener;
    public final CaptureUriHolder captureHolder = new CaptureUriHolder(8, null);
    /**
     * Raw list of attached images; each run of setupAdapter hands its current contents to a newly
     * built adapter.
     */
    public ArrayList images = new ArrayList<>();
    public ActivityLauncher photoLauncher;
    public ActivityLauncher cameraLauncher;

    @Override
    public final void initViews() {
        // Inflated with no parent; the root is later cast to RelativeLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_my_ticket_register, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            missingId = R.id.saveButton;
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, R.id.saveButton);
            if (button != null) {
                missingId = R.id.imagePicker;
                View itemView = ViewFinder.findChildViewById(view, R.id.imagePicker);
                if (itemView != null) {
                    // The image picker is an included layout, so it is bound with
                    // ListItemBinding.bind instead of being cast.
                    ListItemBinding listItem = ListItemBinding.bind(itemView);
                    missingId = R.id.emptyResult;
                    EmptyResult result = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (result != null) {
                        missingId = R.id.imageList;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.imageList);
                        if (recyclerView != null) {
                            missingId = R.id.formLayout;
                            LinearLayout formLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                            if (formLayout != null) {
                                missingId = R.id.contentLayout;
                                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                                if (contentLayout != null) {
                                    missingId = R.id.categorySelect;
                                    // Clicks on the category box go to TicketClickListener mode 1.
                                    SelectDialogBox selectBox = (SelectDialogBox) ViewFinder.findChildViewById(view, R.id.categorySelect);
                                    if (selectBox != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            missingId = R.id.descriptionInput;
                                            // The description input is passed to the binding
                                            // before the title input, so that order must hold if
                                            // these lookups change.
                                            TextInput firstInput = (TextInput) ViewFinder.findChildViewById(view, R.id.descriptionInput);
                                            if (firstInput != null) {
                                                missingId = R.id.titleInput;
                                                TextInput secondInput = (TextInput) ViewFinder.findChildViewById(view, R.id.titleInput);
                                                if (secondInput != null) {
                                                    // The content view is the binding's root, and the
                                                    // binding field is set before any listener below
                                                    // refers to it.
                                                    setContentView((binding = new BoothRegisterBinding((RelativeLayout) view,
                                                            appBarLayout, button, listItem, result, recyclerView, formLayout,
                                                            contentLayout, selectBox, toolbar, firstInput, secondInput, 2)).getRoot());

                                                    // A fresh Ticket is made each time the screen
                                                    // starts; this class never loads an existing one.
                                                    this.ticket = new Ticket();
                                                    // Must be created here, before any setupAdapter
                                                    // call, because the adapter takes this instance.
                                                    this.adapterListener = new TicketRegisterCallbacks(this, 0);
                                                    this.photoLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new TicketRegisterCallbacks(this, 1));
                                                    this.cameraLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new TicketRegisterCallbacks(this, 2));
                                                    this.resultLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new TicketRegisterCallbacks(this, 3));

                                                    ((ListItemBinding) binding.listItem).getRoot().setOnClickListener(new TicketClickListener(this, 0));
                                                    ((SelectDialogBox) binding.selectBox).setOnClickListener(new TicketClickListener(this, 1));
                                                    ((ProgressButton) binding.progressButton).setOnClickListener(new TicketClickListener(this, 2));
                                                    // Returning here skips the missing-view throw that
                                                    // follows the nested lookups.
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
        // Reached only when a lookup returned null; missingId names the first view that was
        // absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Builds a new adapter each time it runs, so calling it after images changes shows the whole
     * current list again.
     */
    public final void setupAdapter() {
        final int SPAN_COUNT = 3;
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup(7));
        // Passes true and adapterListener; if initViews has not run, the listener is still null.
        adapter = new ProductImageAdapter(this, true, this.adapterListener);
        adapter.addImages(images);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
