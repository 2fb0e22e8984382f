/*
 * Holds the views of three detail layouts in one class. Each constructor fills only the fields its
 * screen uses and leaves the rest null. The constructors differ in root type and parameter order,
 * so overload resolution picks the screen. Many views in the product form are stored under two
 * names, so callers reading either name reach the same object. The root is kept as a plain View
 * whatever its concrete type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of three large detail layouts: the advertise (video) details, the clinic details and the
 * auto-expo product form. Each screen passes its views in its own order.
 */
public final class AdvertiseDetailsBinding {
    private final View layoutRoot;
    public TextView actionText;
    public ListItemBinding addImageItem;
    public TextView addressText;
    public TextInput bodyColorInput;
    public TextInput bodyConditionInput;
    public LinearLayout bottomLayout;
    public TextView chatText;
    public TextView cityText;
    public TextInput consumptionInput;
    /**
     * contentLayout and emptyResult are set by all three constructors. toolbar, descriptionText
     * and titleText are set by two, and the other fields belong to one screen only.
     */
    public LinearLayout contentLayout;
    public RelativeLayout controlsLayout;
    public TextInput countInput;
    public TextInput descriptionInput;
    public TextView descriptionText;
    public TextInput discountInput;
    public LinearLayout editExtraView;
    public LinearLayout editLayout;
    public ImageView eighthActionImage;
    public EmptyResult emptyResult;
    public TextView experienceText;
    public ImageView fifthActionImage;
    public ImageView firstActionImage;
    public PanelView firstPanel;
    public SelectDialogBox firstSelectBox;
    public ImageView fourthActionImage;
    public TextInput functionInput;
    public TextInput gearInput;
    public RecyclerView imagesList;
    public RecyclerView imagesRecycler;
    public TextInput insideColorInput;
    public Loading loading;
    /**
     * loading and shimmer come from the advertise details screen, and loadingView and
     * shimmerEffect from the clinic screen. Each pair stays null on the other screen.
     */
    public Loading loadingView;
    public TextView locationText;
    public TextInput modelYearInput;
    public TextView phoneText;
    public ShapeableImageView photoView;
    public ImageView playPauseImage;
    public ContainerBinding playerBinding;
    public TextInput priceInput;
    public PanelView rewardPanel;
    public ProgressButton saveButton;
    public TextView scoreText;
    public ImageView secondActionImage;
    public PanelView secondPanel;
    public SelectDialogBox secondSelectBox;
    public ImageView seventhActionImage;
    public ShimmerEffect shimmer;
    public ShimmerEffect shimmerEffect;
    public ImageView sixthActionImage;
    public ShapeableImageView specialBadge;
    public TextView specialtyText;
    public EmptyResult stateView;
    public SelectDialogBox statusSelect;
    public TextView statusText;
    public SelectDialogBox subCategorySelect;
    public ProgressButton submitButton;
    public TextView subtitleText;
    public TextView tariffText;
    public ImageView thirdActionImage;
    public PanelView thirdPanel;
    public TextInput titleInput;
    public TextView titleText;
    public Toolbar toolbar;
    public TextInput vehicleConditionInput;
    public TextView viewsText;
    public TextView workTimeText;

    /**
     * The views of auto-expo product form.
     */
    public AdvertiseDetailsBinding(RelativeLayout root, AppBarLayout view1, ProgressButton view2, ListItemBinding view3, EmptyResult view4, RecyclerView view5, LinearLayout view6, LinearLayout view7, SelectDialogBox view8, SelectDialogBox view9, Toolbar view10, TextInput view11, TextInput view12, TextInput view13, TextInput view14, TextInput view15, TextInput view16, TextInput view17, TextInput view18, TextInput view19, TextInput view20, TextInput view21, TextInput view22, TextInput view23) {
        this.layoutRoot = (View) root;
        this.saveButton = view2;
        // The product form stores seven pairs of fields that share one view:
        // saveButton/submitButton, emptyResult/stateView, imagesList/imagesRecycler,
        // bottomLayout/editExtraView, contentLayout/editLayout, firstSelectBox/subCategorySelect
        // and secondSelectBox/statusSelect.
        this.submitButton = view2;
        this.addImageItem = view3;
        this.emptyResult = view4;
        this.stateView = view4;
        this.imagesList = view5;
        this.imagesRecycler = view5;
        this.bottomLayout = view6;
        this.editExtraView = view6;
        this.contentLayout = view7;
        this.editLayout = view7;
        this.firstSelectBox = view8;
        this.subCategorySelect = view8;
        this.secondSelectBox = view9;
        this.statusSelect = view9;
        this.toolbar = view10;
        // The thirteen text inputs, view11 to view23, arrive in alphabetical order of their field
        // names, from bodyColorInput to vehicleConditionInput. Keeping that order when adding an
        // input keeps each one under its own name.
        this.bodyColorInput = view11;
        this.bodyConditionInput = view12;
        this.consumptionInput = view13;
        this.countInput = view14;
        this.descriptionInput = view15;
        this.discountInput = view16;
        this.functionInput = view17;
        this.gearInput = view18;
        this.insideColorInput = view19;
        this.modelYearInput = view20;
        this.priceInput = view21;
        this.titleInput = view22;
        this.vehicleConditionInput = view23;
    }

    /**
     * The views of clinic details screen.
     */
    public AdvertiseDetailsBinding(DrawerLayout root, TextView view1, TextView view2, TextView view3, Loading view4, ShimmerEffect view5, DrawerLayout view6, EmptyResult view7, ShapeableImageView view8, ShapeableImageView view9, LinearLayout view10, TextView view11, TextView view12, TextView view13, TextView view14, TextView view15, TextView view16, TextView view17, TextView view18, TextView view19, PanelView view20, PanelView view21, PanelView view22, Toolbar view23) {
        this.layoutRoot = (View) root;
        // The clinic screen fills its own text fields (phone, chat, location, address, city, work
        // time, specialty, experience, subtitle, tariff). It shares the descriptionText and
        // titleText names with the advertise screen and toolbar with the product form.
        this.phoneText = view1;
        this.chatText = view2;
        this.locationText = view3;
        this.loadingView = view4;
        this.shimmerEffect = view5;
        this.emptyResult = view7;
        this.photoView = view8;
        this.specialBadge = view9;
        this.contentLayout = view10;
        this.addressText = view11;
        this.cityText = view12;
        this.descriptionText = view13;
        this.workTimeText = view14;
        this.specialtyText = view15;
        this.experienceText = view16;
        this.titleText = view17;
        this.subtitleText = view18;
        this.tariffText = view19;
        // The three panels keep the order of the arguments: view20, view21 and view22 become
        // firstPanel, secondPanel and thirdPanel.
        this.firstPanel = view20;
        this.secondPanel = view21;
        this.thirdPanel = view22;
        this.toolbar = view23;
    }

    /**
     * The views of advertise details screen.
     */
    public AdvertiseDetailsBinding(DrawerLayout root, ImageView view1, ImageView view2, RelativeLayout view3, ImageView view4, Loading view5, ShimmerEffect view6, DrawerLayout view7, EmptyResult view8, ImageView view9, ImageView view10, ImageView view11, ImageView view12, ImageView view13, ImageView view14, LinearLayout view15, TextView view16, TextView view17, TextView view18, TextView view19, TextView view20, TextView view21, PanelView view22, ContainerBinding view23) {
        this.layoutRoot = (View) root;
        // The eight action images are numbered in argument order, skipping the views between them:
        // view1, view2, view4 and view9 to view13 become first to eighth. secondActionImage is the
        // image AdvertiseClickListener passes to the favorite toggle.
        this.firstActionImage = view1;
        this.secondActionImage = view2;
        this.controlsLayout = view3;
        this.thirdActionImage = view4;
        this.loading = view5;
        this.shimmer = view6;
        this.emptyResult = view8;
        this.fourthActionImage = view9;
        this.fifthActionImage = view10;
        this.sixthActionImage = view11;
        this.seventhActionImage = view12;
        this.eighthActionImage = view13;
        // playPauseImage, controlsLayout, rewardPanel and playerBinding are set only for the
        // advertise screen. playerBinding keeps the nested ContainerBinding as passed, not a view.
        this.playPauseImage = view14;
        this.contentLayout = view15;
        this.descriptionText = view16;
        this.scoreText = view17;
        this.statusText = view18;
        this.actionText = view19;
        this.titleText = view20;
        this.viewsText = view21;
        this.rewardPanel = view22;
        this.playerBinding = view23;
    }

    public View getRoot() {
        // Returns the root typed as View, because the constructors take a RelativeLayout or a
        // DrawerLayout. Callers needing the concrete type must cast it for the screen they built.
        return layoutRoot;
    }
}
