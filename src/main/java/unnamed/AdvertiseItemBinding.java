/*
 * Holds the views of one inflated layout so callers read them as fields instead of looking them up
 * again. Which layout is bound depends on which of the four constructors runs: the two dialog
 * forms differ only by the price text, the form fills its own views plus alias fields that point
 * at the same objects, and the home screen fills its own set. Every field is final, so each
 * constructor assigns all of them, setting those its layout lacks to null; callers must read only
 * the fields of the layout they bound.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ss.com.bannerslider.Slider;

/**
 * Views of three unrelated layouts that share this holder, told apart by the constructor used:
 * - the details dialog of one of my ads (with priceText) or advertisements (ListingDetailFragment),
 * - the ad add/edit form (MyAdsActionActivity),
 * - the booths home screen (BoothsHomeActivity).
 * Fields of the other layouts stay null.
 */
public final class AdvertiseItemBinding {
    /**
     * Typed as View because the constructors pass a LinearLayout, a RelativeLayout or a
     * DrawerLayout here; cast only when the constructor used is known.
     */
    public final View root;
    /**
     * The four action buttons are all ProgressButton and arrive in the order second, third, first,
     * fourth, so a caller that swaps two arguments still compiles and binds the wrong button.
     */
    public final ProgressButton secondActionButton;
    public final ProgressButton thirdActionButton;
    public final ProgressButton firstActionButton;
    public final ProgressButton fourthActionButton;
    public final ImageView closeImage;
    public final ShapeableImageView coverImage;
    /**
     * Set by both dialog constructors and by the home-screen constructor; only the form
     * constructor leaves it null.
     */
    public final TextView titleText;
    public final TextView cityText;
    public final TextView idText;
    public final TextView dateText;
    public final TextView remainingText;
    public final TextView statusText;
    public final TextView extraText;
    public final TextView viewsText;
    /**
     * Non-null only through the sixteen-argument dialog constructor; the fifteen-argument one and
     * the other layouts set it to null, so dialog code must check it before use.
     */
    public final TextView priceText;
    public final AppBarLayout appBar;
    public final ProgressButton saveButton;
    /**
     * An included layout inside the form, kept as its own binding object rather than as a plain
     * view.
     */
    public final ListItemBinding imageInclude;
    public final RecyclerView imagesRecycler;
    public final LinearLayout contentLayout;
    public final LinearLayout detailsLayout;
    public final SelectDialogBox categorySelect;
    public final SelectDialogBox citySelect;
    public final SelectDialogBox packageSelect;
    public final Toolbar toolbar;
    public final TextInput descriptionInput;
    public final SelectDialogBox locationSelect;
    public final TextInput priceInput;
    public final TextInput titleInput;
    /**
     * The fields from here to pager are filled only by the home-screen constructor.
     */
    public final Slider slider;
    public final RecyclerView categoriesView;
    public final ProgressButton actionButton;
    public final CoordinatorLayout coordinator;
    public final Loading loading;
    /**
     * Assigned separately from root; code that opens or closes the drawer can use this field
     * directly, since root is typed as plain View.
     */
    public final DrawerLayout drawerLayout;
    public final ImageView filterIcon;
    public final RecyclerView productsView;
    public final SearchBox searchBox;
    public final PanelView firstPanel;
    public final PanelView secondPanel;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    // The names below are the same views under the names other callers read.
    public final ProgressButton submitButton;
    /**
     * Like submitButton above, each of these is filled only by the form constructor, where it is
     * the very object of the matching form field, so a listener set through either name acts on
     * one view.
     */
    public final RecyclerView imagesList;
    public final SelectDialogBox subCategoryBox;
    public final SelectDialogBox cityBox;
    /**
     * cityBox and cityInput both alias citySelect; there is no separate city input view.
     */
    public final SelectDialogBox cityInput;
    public final SelectDialogBox packageBox;
    // the plan chosen in the plan dialog
    public final SelectDialogBox optionBox;
    /**
     * Alias of locationSelect.
     */
    public final SelectDialogBox locationBox;

    /**
     * Advertisement details dialog (no price).
     */
    public AdvertiseItemBinding(LinearLayout root, ProgressButton secondActionButton, ProgressButton thirdActionButton, ProgressButton firstActionButton, ProgressButton fourthActionButton, ImageView closeImage, ShapeableImageView coverImage, TextView titleText, TextView cityText, TextView idText, TextView dateText, TextView remainingText, TextView statusText, TextView extraText, TextView viewsText) {
        // All fifteen arguments go to fields of the same name; the price and every form and
        // home-screen field are then set to null.
        this.root = root;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.firstActionButton = firstActionButton;
        this.fourthActionButton = fourthActionButton;
        this.closeImage = closeImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.cityText = cityText;
        this.idText = idText;
        this.dateText = dateText;
        this.remainingText = remainingText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.viewsText = viewsText;
        // Java requires each final field to be assigned exactly once per constructor, so a field
        // added to this class needs an assignment, null if unused, in all four constructors or the
        // class will not compile.
        this.priceText = null;
        this.appBar = null;
        this.saveButton = null;
        this.imageInclude = null;
        this.imagesRecycler = null;
        this.contentLayout = null;
        this.detailsLayout = null;
        this.categorySelect = null;
        this.citySelect = null;
        this.packageSelect = null;
        this.toolbar = null;
        this.descriptionInput = null;
        this.locationSelect = null;
        this.priceInput = null;
        this.titleInput = null;
        this.slider = null;
        this.categoriesView = null;
        this.actionButton = null;
        this.coordinator = null;
        this.loading = null;
        this.drawerLayout = null;
        this.filterIcon = null;
        this.productsView = null;
        this.searchBox = null;
        this.firstPanel = null;
        this.secondPanel = null;
        this.tabLayout = null;
        this.pager = null;
        // The alias fields are filled only by the form constructor; here they stay null.
        this.submitButton = null;
        this.imagesList = null;
        this.subCategoryBox = null;
        this.cityBox = null;
        this.cityInput = null;
        this.packageBox = null;
        this.optionBox = null;
        this.locationBox = null;
    }

    /**
     * Ad details dialog, the same views with the price.
     */
    public AdvertiseItemBinding(LinearLayout root, ProgressButton secondActionButton, ProgressButton thirdActionButton, ProgressButton firstActionButton, ProgressButton fourthActionButton, ImageView closeImage, ShapeableImageView coverImage, TextView titleText, TextView cityText, TextView idText, TextView dateText, TextView remainingText, TextView priceText, TextView statusText, TextView extraText, TextView viewsText) {
        // priceText arrives between remainingText and statusText, which shifts the last three
        // texts one position later than in the fifteen-argument form; since every one of these is
        // a TextView, argument order alone decides which view lands in which field.
        this.root = root;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.firstActionButton = firstActionButton;
        this.fourthActionButton = fourthActionButton;
        this.closeImage = closeImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.cityText = cityText;
        this.idText = idText;
        this.dateText = dateText;
        this.remainingText = remainingText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.viewsText = viewsText;
        this.appBar = null;
        this.saveButton = null;
        this.imageInclude = null;
        this.imagesRecycler = null;
        this.contentLayout = null;
        this.detailsLayout = null;
        this.categorySelect = null;
        this.citySelect = null;
        this.packageSelect = null;
        this.toolbar = null;
        this.descriptionInput = null;
        this.locationSelect = null;
        this.priceInput = null;
        this.titleInput = null;
        this.slider = null;
        this.categoriesView = null;
        this.actionButton = null;
        this.coordinator = null;
        this.loading = null;
        this.drawerLayout = null;
        this.filterIcon = null;
        this.productsView = null;
        this.searchBox = null;
        this.firstPanel = null;
        this.secondPanel = null;
        this.tabLayout = null;
        this.pager = null;
        this.submitButton = null;
        this.imagesList = null;
        this.subCategoryBox = null;
        this.cityBox = null;
        this.cityInput = null;
        this.packageBox = null;
        this.optionBox = null;
        this.locationBox = null;
    }

    /**
     * Ad add/edit form.
     */
    public AdvertiseItemBinding(RelativeLayout root, AppBarLayout appBar, ProgressButton saveButton, ListItemBinding imageInclude, RecyclerView imagesRecycler, LinearLayout contentLayout, LinearLayout detailsLayout, SelectDialogBox categorySelect, SelectDialogBox citySelect, SelectDialogBox packageSelect, Toolbar toolbar, TextInput descriptionInput, SelectDialogBox locationSelect, TextInput priceInput, TextInput titleInput) {
        // Each form view is stored under its own name first; the aliases are assigned at the end
        // from the same parameters.
        this.root = root;
        this.appBar = appBar;
        this.saveButton = saveButton;
        this.imageInclude = imageInclude;
        this.imagesRecycler = imagesRecycler;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.categorySelect = categorySelect;
        this.citySelect = citySelect;
        this.packageSelect = packageSelect;
        this.toolbar = toolbar;
        this.descriptionInput = descriptionInput;
        this.locationSelect = locationSelect;
        this.priceInput = priceInput;
        this.titleInput = titleInput;
        // The dialog and home-screen views do not exist in the form layout.
        this.secondActionButton = null;
        this.thirdActionButton = null;
        this.firstActionButton = null;
        this.fourthActionButton = null;
        this.closeImage = null;
        this.coverImage = null;
        this.titleText = null;
        this.cityText = null;
        this.idText = null;
        this.dateText = null;
        this.remainingText = null;
        this.statusText = null;
        this.extraText = null;
        this.viewsText = null;
        this.priceText = null;
        this.slider = null;
        this.categoriesView = null;
        this.actionButton = null;
        this.coordinator = null;
        this.loading = null;
        this.drawerLayout = null;
        this.filterIcon = null;
        this.productsView = null;
        this.searchBox = null;
        this.firstPanel = null;
        this.secondPanel = null;
        this.tabLayout = null;
        this.pager = null;
        // The aliases copy references, not views: submitButton and saveButton are one object, as
        // are imagesList and imagesRecycler, so a change made through either name shows on the
        // same view.
        this.submitButton = saveButton;
        this.imagesList = imagesRecycler;
        this.subCategoryBox = categorySelect;
        this.cityBox = citySelect;
        // citySelect feeds two aliases, cityBox and cityInput.
        this.cityInput = citySelect;
        this.packageBox = packageSelect;
        // packageSelect likewise feeds both packageBox and optionBox.
        this.optionBox = packageSelect;
        this.locationBox = locationSelect;
    }

    /**
     * Booths home screen; the drawer is both the root and a named child.
     */
    public AdvertiseItemBinding(DrawerLayout root, Slider slider, RecyclerView categoriesView, ProgressButton actionButton, CoordinatorLayout coordinator, Loading loading, DrawerLayout drawerLayout, ImageView filterIcon, TextView titleText, RecyclerView productsView, SearchBox searchBox, PanelView firstPanel, PanelView secondPanel, TabLayout tabLayout, ViewPager2 pager) {
        // Only the home-screen views are stored; titleText is the one field this shares with the
        // dialog constructors.
        this.root = root;
        this.slider = slider;
        this.categoriesView = categoriesView;
        this.actionButton = actionButton;
        this.coordinator = coordinator;
        this.loading = loading;
        // drawerLayout is a separate parameter from root, so a caller may pass the same drawer
        // twice; nothing here checks that the two match.
        this.drawerLayout = drawerLayout;
        this.filterIcon = filterIcon;
        this.titleText = titleText;
        this.productsView = productsView;
        this.searchBox = searchBox;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.tabLayout = tabLayout;
        this.pager = pager;
        // Every dialog and form field, and each alias, is null for the home screen.
        this.secondActionButton = null;
        this.thirdActionButton = null;
        this.firstActionButton = null;
        this.fourthActionButton = null;
        this.closeImage = null;
        this.coverImage = null;
        this.cityText = null;
        this.idText = null;
        this.dateText = null;
        this.remainingText = null;
        this.statusText = null;
        this.extraText = null;
        this.viewsText = null;
        this.priceText = null;
        this.appBar = null;
        this.saveButton = null;
        this.imageInclude = null;
        this.imagesRecycler = null;
        this.contentLayout = null;
        this.detailsLayout = null;
        this.categorySelect = null;
        this.citySelect = null;
        this.packageSelect = null;
        this.toolbar = null;
        this.descriptionInput = null;
        this.locationSelect = null;
        this.priceInput = null;
        this.titleInput = null;
        this.submitButton = null;
        this.imagesList = null;
        this.subCategoryBox = null;
        this.cityBox = null;
        this.cityInput = null;
        this.packageBox = null;
        this.optionBox = null;
        this.locationBox = null;
    }

    /**
     * The root view of the bound layout.
     */
    public View getRoot() {
        // Returns whichever root the constructor stored; its runtime class tells the layouts
        // apart: a LinearLayout for the dialogs, a RelativeLayout for the form, a DrawerLayout for
        // the home screen.
        return root;
    }
}
