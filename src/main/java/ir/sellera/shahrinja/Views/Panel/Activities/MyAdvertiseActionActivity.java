/*
 * Runs a form for creating or editing an Advertise, with image and video pickers, category, city
 * and package selectors, and contact text inputs. initViews checks and binds the layout and reads
 * the actionType extra, treating a missing extra as add. In edit mode it takes the advertise extra
 * and calls loadAdvertise, which hides the form and fetches that advertise by id; in any other
 * mode it requests the package list. It then registers five PickerContract launchers, wires
 * numbered click listeners, and calls bindAdvertise, setupImageAdapter and setupFileAdapter. The
 * images and files lists are the shared state: bindAdvertise fills them and both adapters are
 * built from them.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.AdvertiseFilter;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.Models.PackageFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultHandler;
import unnamed.AdvertiseActionBinding;
import unnamed.AdvertiseActionClickListener;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.EmptyTask;
import unnamed.FileListAdapter;
import unnamed.ListItemBinding;
import unnamed.MediaType;
import unnamed.PackageClientPools;
import unnamed.PackageQuery;
import unnamed.PackageService;
import unnamed.PickerContract;
import unnamed.ProductImageAdapter;
import unnamed.ViewFinder;

public class MyAdvertiseActionActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    public AdvertiseActionBinding binding;
    /**
     * These raw lists start empty, so add mode shows no media. In edit mode bindAdvertise fills
     * them, and the adapters are built from them.
     */
    public ArrayList images = new ArrayList<>();
    public ArrayList files = new ArrayList<>();
    public ActionType actionType;
    public Advertise advertise;
    public ProductImageAdapter imageAdapter;

    public FileListAdapter fileAdapter;
    /**
     * These callbacks are created in initViews after loadAdvertise has already been called. They
     * are handed to the image and file adapters.
     */
    public AdvertiseActionCallback imageSelectListener;
    public AdvertiseActionCallback fileSelectListener;
    public ActivityLauncher cameraLauncher;
    public ActivityLauncher galleryLauncher;
    public ActivityLauncher fileLauncher;
    public ActivityLauncher videoLauncher;
    public ActivityLauncher cropLauncher;
    /**
     * This query is built with the number 8, the same number passed to PackageFilter when packages
     * are requested.
     */
    public PackageQuery packageRequest = new PackageQuery(8, null);
    public List packages = new ArrayList<>();


    @Override
    public final void initViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_my_advertise_action, null, false);
        int missingId = R.id.appBarLayout;
        // Leaving this block early reports the first required view that is missing.
        lookup:
        {
            if ((AppBarLayout) ViewFinder.findChildViewById(root, R.id.appBarLayout) == null) break lookup;
            missingId = R.id.submitButton;
            ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(root, R.id.submitButton);
            if (progressButton == null) break lookup;
            missingId = R.id.imagePicker;
            // The image picker include is bound with ListItemBinding.bind, while the video include
            // below is checked here view by view.
            View imagesView = ViewFinder.findChildViewById(root, R.id.imagePicker);
            if (imagesView == null) break lookup;
            ListItemBinding imagesItem = ListItemBinding.bind(imagesView);
            missingId = R.id.videosView;
            View videosView = ViewFinder.findChildViewById(root, R.id.videosView);
            if (videosView == null) break lookup;

            // Views inside the included layout are reported against the included layout.
            int missingChildId = R.id.videosIcon;
            // The label is looked up only when the icon exists. If the icon is missing, the label
            // stays null and missingChildId still names videosIcon, so either absence ends in the
            // throw.
            ImageView videosIcon = (ImageView) ViewFinder.findChildViewById(videosView, R.id.videosIcon);
            TextView videosLabel = null;
            if (videosIcon != null) {
                missingChildId = R.id.titleView;
                videosLabel = (TextView) ViewFinder.findChildViewById(videosView, R.id.titleView);
            }
            if (videosLabel == null) {
                // This throws directly instead of breaking out, so the message names the child ID,
                // resolved through the included view's resources.
                String childResourceName = videosView.getResources().getResourceName(missingChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(childResourceName));
            }
            // The included root must be a RelativeLayout for this cast to succeed.
            ListItemBinding videosItem = new ListItemBinding((RelativeLayout) videosView, videosIcon, videosLabel, 1);

            missingId = R.id.imageList;
            RecyclerView imagesList = (RecyclerView) ViewFinder.findChildViewById(root, R.id.imageList);
            if (imagesList == null) break lookup;
            missingId = R.id.formLayout;
            // The names are crossed: the formLayout view is held as contentLayout and the
            // contentLayout view as detailsLayout. The binding receives them in that order.
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.formLayout);
            if (contentLayout == null) break lookup;
            missingId = R.id.contentLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.contentLayout);
            if (detailsLayout == null) break lookup;
            missingId = R.id.categorySelect;
            SelectDialogBox subCategoryBox = (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.categorySelect);
            if (subCategoryBox == null) break lookup;
            missingId = R.id.cityBox;
            SelectDialogBox cityBox = (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.cityBox);
            if (cityBox == null) break lookup;
            missingId = R.id.packageBox;
            SelectDialogBox packageBox = (SelectDialogBox) ViewFinder.findChildViewById(root, R.id.packageBox);
            if (packageBox == null) break lookup;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) break lookup;
            missingId = R.id.descriptionInput;
            TextInput descriptionInput = (TextInput) ViewFinder.findChildViewById(root, R.id.descriptionInput);
            if (descriptionInput == null) break lookup;
            missingId = R.id.instagramInput;
            TextInput instagramInput = (TextInput) ViewFinder.findChildViewById(root, R.id.instagramInput);
            if (instagramInput == null) break lookup;
            missingId = R.id.phoneInput;
            TextInput phoneInput = (TextInput) ViewFinder.findChildViewById(root, R.id.phoneInput);
            if (phoneInput == null) break lookup;
            missingId = R.id.telegramInput;
            TextInput telegramInput = (TextInput) ViewFinder.findChildViewById(root, R.id.telegramInput);
            if (telegramInput == null) break lookup;
            missingId = R.id.titleInput;
            TextInput titleInput = (TextInput) ViewFinder.findChildViewById(root, R.id.titleInput);
            if (titleInput == null) break lookup;
            missingId = R.id.websiteInput;
            TextInput websiteInput = (TextInput) ViewFinder.findChildViewById(root, R.id.websiteInput);
            if (websiteInput == null) break lookup;
            missingId = R.id.whatsappInput;
            TextInput whatsappInput = (TextInput) ViewFinder.findChildViewById(root, R.id.whatsappInput);
            if (whatsappInput == null) break lookup;
            missingId = R.id.videosList;
            RecyclerView videosList = (RecyclerView) ViewFinder.findChildViewById(root, R.id.videosList);
            if (videosList == null) break lookup;

            // The root must be a RelativeLayout. This cast comes after every lookup, so a missing
            // view is reported first.
            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new AdvertiseActionBinding(rootLayout, progressButton, imagesItem, videosItem, imagesList,
                    contentLayout, detailsLayout, subCategoryBox, cityBox, packageBox,
                    toolbar, descriptionInput, instagramInput, phoneInput, telegramInput,
                    titleInput, websiteInput, whatsappInput, videosList);
            setContentView(rootLayout);
            // The action icon is hidden at start. bindAdvertise shows it again only in edit mode,
            // and loadAdvertise hides it while fetching.
            binding.toolbar.getActionIcon1().setVisibility(View.GONE);

            // An intent without the actionType extra is treated as ActionType.add; otherwise the
            // value is read back through the message helper.
            actionType= getIntent().hasExtra("actionType") ? (ActionType) MyApp.getMessageHelper().getExtra(this, "actionType") : ActionType.add;

            // In edit mode the advertise extra must be present, because loadAdvertise reads its
            // id. Any other type starts from a blank Advertise.
            if (actionType==ActionType.edit){
                advertise=(Advertise) MyApp.getMessageHelper().getExtra(this, "advertise");
                loadAdvertise();
            }else {
                advertise=new Advertise();
            }

            // Packages are requested only outside edit mode, matching bindAdvertise hiding
            // packageBox when editing. Toolbar progress is switched on before the request, which
            // passes callbacks numbered 11 and 12.
            if (actionType!=ActionType.edit){
                binding.toolbar.setProgressVisible(true);
                ((PackageService) ((PackageClientPools) MyApp.getApiClient().packagePools).packageService)
                        .getPackages(this, new PackageFilter(8), new AdvertiseActionCallback(this, 11), new AdvertiseActionCallback(this, 12));
            }



            imageSelectListener = new AdvertiseActionCallback(this, 0);
            fileSelectListener = new AdvertiseActionCallback(this, 1);
            // All five launchers use PickerContract and differ only in their result handler. Crop
            // goes to an ActivityResultHandler; video, gallery, file and camera go to
            // AdvertiseActionCallback numbers 2 to 5.
            cropLauncher = registerLauncher(new PickerContract(), new ActivityResultHandler(this, 7));
            videoLauncher = registerLauncher(new PickerContract(), new AdvertiseActionCallback(this, 2));
            galleryLauncher = registerLauncher(new PickerContract(), new AdvertiseActionCallback(this, 3));
            fileLauncher = registerLauncher(new PickerContract(), new AdvertiseActionCallback(this, 4));
            cameraLauncher = registerLauncher(new PickerContract(), new AdvertiseActionCallback(this, 5));



            // Edit mode replaces the toolbar title; add mode leaves it unchanged.
            if (actionType==ActionType.edit) {
                binding.toolbar.setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a");
            }

            // Click listener numbers 0 to 6 cover the image and video rows, the category, package
            // and city selectors, the submit button and the toolbar icon.
            binding.imagesItem.getRoot().setOnClickListener(new AdvertiseActionClickListener(this, 0));
            ((ListItemBinding) binding.videosItem).getRoot().setOnClickListener(new AdvertiseActionClickListener(this, 1));
            binding.subCategoryBox.setOnClickListener(new AdvertiseActionClickListener(this, 2));
            ((SelectDialogBox) binding.packageBox).setOnClickListener(new AdvertiseActionClickListener(this, 3));
            binding.cityBox.setOnClickListener(new AdvertiseActionClickListener(this, 4));
            binding.progressButton.setOnClickListener(new AdvertiseActionClickListener(this, 5));
            binding.toolbar.getActionIcon1().setOnClickListener(new AdvertiseActionClickListener(this, 6));

            // bindAdvertise runs after every listener exists. In edit mode it already builds both
            // adapters, and the two calls below build them once more from the same lists.
            bindAdvertise();
            setupImageAdapter();
            setupFileAdapter();
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call builds a new ProductImageAdapter from the current images list and sets it on
     * imagesList, replacing the previous adapter. It must run after images changes for the new
     * entries to appear.
     */
    public final void setupImageAdapter() {
        new GridLayoutManager(this, 2).setSpanSizeLookup(new EmptyTask(0));
        imageAdapter = new ProductImageAdapter(this, true, imageSelectListener);
        imageAdapter.addImages(images);
        binding.imagesList.setAdapter(imageAdapter);
    }

    /**
     * Copies files into the new adapter's items and notifies it of the change. If files is null
     * the adapter stays empty instead of failing.
     */
    public final void setupFileAdapter() {
        new GridLayoutManager(this, 2).setSpanSizeLookup(new EmptyTask(1));
        fileAdapter = new FileListAdapter(this, fileSelectListener);
        if (files != null) {
            fileAdapter.items.addAll(files);
            fileAdapter.notifyDataSetChanged();
        }
        ((RecyclerView) binding.videosList).setAdapter(fileAdapter);
    }

    /**
     * Hides the action icon and both layouts and shows toolbar progress while the advertise is
     * fetched.
     */
    public final void loadAdvertise() {
        binding.toolbar.getActionIcon1().setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        // The request sends an AdvertiseFilter built from advertise.getId(), so advertise must
        // already hold the id from the extra. Callbacks 14 and 15 go with the request.
        binding.toolbar.setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().pools).advertiseService.getAdvertise(this,new AdvertiseFilter(advertise.getId()),new AdvertiseActionCallback(this, 14),new AdvertiseActionCallback(this, 15));
    }

    /**
     * Runs in every mode. It first resets packageBox's temp value to -1 and reveals the package
     * box and both layouts; only edit mode then copies the advertise into the form.
     */
    public final void bindAdvertise() {

        ((SelectDialogBox) binding.packageBox).setTempValue(-1);
        ((SelectDialogBox) binding.packageBox).setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);



        if (actionType==ActionType.edit) {
            binding.toolbar.getActionIcon1().setVisibility(View.VISIBLE);
            // The images list is replaced by the advertise's images. The files list receives
            // whatever File.getAllItems returns for the advertise's files and MediaType.video.
            images.clear();
            images.addAll(advertise.getImages());
            files.addAll(File.getAllItems(advertise.getFiles(), MediaType.video));
            binding.titleInput.setTextAndNotify(advertise.getTitle());
            // Each selector gets both a display text and a temp value holding the id narrowed to
            // int, so the category and city ids travel with the shown titles.
            binding.subCategoryBox.setValueAndNotify(advertise.getGeneralSubCategory().getTitle());
            binding.subCategoryBox.setTempValue((int) advertise.getGeneralSubCategory().getId());
            binding.cityBox.setValueAndNotify(advertise.getCity().getCity());
            binding.cityBox.setTempValue((int) advertise.getCity().getId());
            binding.descriptionInput.setTextAndNotify(advertise.getDescription());
            binding.instagramInput.setTextAndNotify(advertise.getInstagram());
            binding.telegramInput.setTextAndNotify(advertise.getTelegram());
            binding.websiteInput.setTextAndNotify(advertise.getWebsite());
            binding.whatsappInput.setTextAndNotify(advertise.getWhatsapp());
            binding.phoneInput.setTextAndNotify(advertise.getPhone());
            ((SelectDialogBox) binding.packageBox).setVisibility(View.GONE);
            // The package box was just hidden, so a package is only chosen when adding. Both
            // adapters are rebuilt from the freshly filled lists.
            setupImageAdapter();
            setupFileAdapter();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
