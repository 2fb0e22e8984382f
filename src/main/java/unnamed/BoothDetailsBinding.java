/*
 * Holds the views of one of four layouts. Each constructor assigns every final field exactly once,
 * either to one of its arguments or to null, as Java requires for final fields. The alias fields
 * at the end then point at views the same constructor already received, so one view can be reached
 * under two names. getRoot returns whichever root the chosen constructor was given, typed only as
 * View.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of four unrelated layouts sharing this holder, told apart by the constructor used:
 * the booth order details screen, the booth page (BoothDetailsActivity), the account tab (AccountFragment)
 * and the booth info tab of the booth settings (BoothDetailsFragment, variant 1). Fields of the other
 * layouts stay null.
 */
public final class BoothDetailsBinding {
    /**
     * Typed View because the four layouts have different root classes: RelativeLayout,
     * DrawerLayout and FrameLayout.
     */
    public final View root;
    public final AppBarLayout appBar;
    public final TextView textButton;
    public final ProgressButton actionButton;
    /**
     * Declared as ImageView so that the booth page's ShapeableImageView and the plain ImageViews
     * of the order details and settings tab all fit. The account tab leaves it null.
     */
    public final ImageView logoImage;
    public final LinearLayout bottomLayout;
    public final TextView descriptionText;
    public final TextView discountText;
    public final TextView boothTitleText;
    public final TextView registerDateText;
    public final TextView orderIdText;
    public final TextView totalPriceText;
    public final TextView statusText;
    public final TextView paymentStatusText;
    public final TextView shippingText;
    public final TextView userNameText;
    /**
     * The order details list. Unlike the booth page's recyclerView, it has no alias.
     */
    public final RecyclerView detailsRecycler;
    /**
     * Set by the order details, booth page and account constructors, and null for the settings
     * tab.
     */
    public final Toolbar toolbar;
    public final TextView textView;
    public final CoordinatorLayout coordinator;
    /**
     * Set only on the booth page and the account tab, and null for the other two.
     */
    public final Loading loading;
    public final ShimmerEffect shimmer;
    public final DrawerLayout drawerLayout;
    public final EmptyResult emptyResult;
    public final ExtendedFloatingActionButton fab;
    public final ChipGroupBox chipGroup;
    public final FilterListView filterList;
    public final LinearLayout contentLayout;
    public final RelativeLayout logoFrame;
    public final TextView titleText;
    public final TextView ownerNameText;
    public final RecyclerView recyclerView;
    /**
     * Set by the booth page and account constructors only.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The account tab's list, set only by the account constructor.
     */
    public final RecyclerView menuList;
    public final TextView walletText;
    public final ProgressButton agentButton;
    public final ProgressButton boothButton;
    public final ProgressButton loginButton;
    public final TextView authText;
    public final TextView walletHistoryText;
    public final ShapeableImageView avatarImage;
    public final LinearLayout profileHeader;
    public final LinearLayout userPanel;
    public final TextView authLevelText;
    public final TextView mobileText;
    public final TextView nameText;
    public final TextView walletBalanceText;
    public final ImageView headerEditButton;
    public final ImageView logoEditButton;
    /**
     * Present only on the booth settings info tab, like the other fields from headerEditButton to
     * titleInput.
     */
    public final ProgressButton submitButton;
    public final ImageView headerImage;
    public final SelectDialogBox chatBox;
    public final SelectDialogBox cityBox;
    public final TextInput descriptionInput;
    public final TextInput messageInput;
    public final TextInput subTitleInput;
    public final TextInput titleInput;
    /**
     * Only the settings tab constructor takes this from its caller. The other three fix it at 0,
     * so a value of 0 does not tell the layouts apart.
     */
    public final int variant;

    // The names below are the same views under the names other callers read.
    public final LinearLayout hiddenView;
    /**
     * The same button as fab, set only on the booth page.
     */
    public final ExtendedFloatingActionButton addRealEstateButton;
    /**
     * The same view as filterList, set only on the booth page.
     */
    public final FilterListView filterListView;
    /**
     * The same RecyclerView as the booth page's recyclerView, not the order details'
     * detailsRecycler.
     */
    public final RecyclerView productList;
    /**
     * Points at logoImage in the order details, booth page and settings tab constructors, and is
     * null in the account tab.
     */
    public final ImageView imageView;
    /**
     * The settings tab passes the same chatBox to both activeChatSwitch and typeSelector, so work
     * through either name reaches one view.
     */
    public final SelectDialogBox activeChatSwitch;
    public final SelectDialogBox typeSelector;
    /**
     * The same view as cityBox, set only on the settings tab.
     */
    public final SelectDialogBox citySelector;

    /**
     * Booth order details.
     */
    public BoothDetailsBinding(RelativeLayout root, AppBarLayout appBar, TextView textButton, ProgressButton actionButton, ImageView logoImage, LinearLayout bottomLayout, TextView descriptionText, TextView discountText, TextView boothTitleText, TextView registerDateText, TextView orderIdText, TextView totalPriceText, TextView statusText, TextView paymentStatusText, TextView shippingText, TextView userNameText, RecyclerView detailsRecycler, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.textButton = textButton;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.bottomLayout = bottomLayout;
        this.descriptionText = descriptionText;
        this.discountText = discountText;
        this.boothTitleText = boothTitleText;
        this.registerDateText = registerDateText;
        this.orderIdText = orderIdText;
        this.totalPriceText = totalPriceText;
        this.statusText = statusText;
        this.paymentStatusText = paymentStatusText;
        this.shippingText = shippingText;
        this.userNameText = userNameText;
        this.detailsRecycler = detailsRecycler;
        this.toolbar = toolbar;
        // From here on, the fields of the other three layouts are set to null. Each constructor
        // must assign every final field, so a new field needs a line in all four constructors or
        // the class will not compile.
        this.textView = null;
        this.coordinator = null;
        this.loading = null;
        this.shimmer = null;
        this.drawerLayout = null;
        this.emptyResult = null;
        this.fab = null;
        this.chipGroup = null;
        this.filterList = null;
        this.contentLayout = null;
        this.logoFrame = null;
        this.titleText = null;
        this.ownerNameText = null;
        this.recyclerView = null;
        this.swipeRefresh = null;
        this.menuList = null;
        this.walletText = null;
        this.agentButton = null;
        this.boothButton = null;
        this.loginButton = null;
        this.authText = null;
        this.walletHistoryText = null;
        this.avatarImage = null;
        this.profileHeader = null;
        this.userPanel = null;
        this.authLevelText = null;
        this.mobileText = null;
        this.nameText = null;
        this.walletBalanceText = null;
        this.headerEditButton = null;
        this.logoEditButton = null;
        this.submitButton = null;
        this.headerImage = null;
        this.chatBox = null;
        this.cityBox = null;
        this.descriptionInput = null;
        this.messageInput = null;
        this.subTitleInput = null;
        this.titleInput = null;
        this.variant = 0;
        this.hiddenView = null;
        this.addRealEstateButton = null;
        this.filterListView = null;
        this.productList = null;
        // The order details layout also exposes its logo as imageView and fills no other alias.
        this.imageView = logoImage;
        this.activeChatSwitch = null;
        this.typeSelector = null;
        this.citySelector = null;
    }

    /**
     * Booth page; the drawer is both the root and a named child.
     */
    public BoothDetailsBinding(DrawerLayout root, TextView textView, CoordinatorLayout coordinator, Loading loading, ShimmerEffect shimmer, DrawerLayout drawerLayout, EmptyResult emptyResult, ExtendedFloatingActionButton fab, ChipGroupBox chipGroup, FilterListView filterList, ShapeableImageView logoImage, LinearLayout contentLayout, RelativeLayout logoFrame, TextView titleText, TextView ownerNameText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        this.root = root;
        this.textView = textView;
        this.coordinator = coordinator;
        this.loading = loading;
        this.shimmer = shimmer;
        this.drawerLayout = drawerLayout;
        this.emptyResult = emptyResult;
        this.fab = fab;
        this.chipGroup = chipGroup;
        this.filterList = filterList;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.logoFrame = logoFrame;
        this.titleText = titleText;
        this.ownerNameText = ownerNameText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.appBar = null;
        this.textButton = null;
        this.actionButton = null;
        this.bottomLayout = null;
        this.descriptionText = null;
        this.discountText = null;
        this.boothTitleText = null;
        this.registerDateText = null;
        this.orderIdText = null;
        this.totalPriceText = null;
        this.statusText = null;
        this.paymentStatusText = null;
        this.shippingText = null;
        this.userNameText = null;
        this.detailsRecycler = null;
        this.menuList = null;
        this.walletText = null;
        this.agentButton = null;
        this.boothButton = null;
        this.loginButton = null;
        this.authText = null;
        this.walletHistoryText = null;
        this.avatarImage = null;
        this.profileHeader = null;
        this.userPanel = null;
        this.authLevelText = null;
        this.mobileText = null;
        this.nameText = null;
        this.walletBalanceText = null;
        this.headerEditButton = null;
        this.logoEditButton = null;
        this.submitButton = null;
        this.headerImage = null;
        this.chatBox = null;
        this.cityBox = null;
        this.descriptionInput = null;
        this.messageInput = null;
        this.subTitleInput = null;
        this.titleInput = null;
        this.variant = 0;
        // The booth page is the only layout that fills hiddenView, addRealEstateButton,
        // filterListView and productList, each from a view received above.
        this.hiddenView = contentLayout;
        this.addRealEstateButton = fab;
        this.filterListView = filterList;
        this.productList = recyclerView;
        this.imageView = logoImage;
        this.activeChatSwitch = null;
        this.typeSelector = null;
        this.citySelector = null;
    }

    /**
     * Account tab.
     */
    public BoothDetailsBinding(FrameLayout root, RecyclerView menuList, TextView walletText, ProgressButton agentButton, ProgressButton boothButton, ProgressButton loginButton, TextView authText, TextView walletHistoryText, Loading loading, ShapeableImageView avatarImage, LinearLayout profileHeader, LinearLayout userPanel, TextView authLevelText, TextView mobileText, TextView nameText, TextView walletBalanceText, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        this.root = root;
        this.menuList = menuList;
        this.walletText = walletText;
        this.agentButton = agentButton;
        this.boothButton = boothButton;
        this.loginButton = loginButton;
        this.authText = authText;
        this.walletHistoryText = walletHistoryText;
        this.loading = loading;
        this.avatarImage = avatarImage;
        this.profileHeader = profileHeader;
        this.userPanel = userPanel;
        this.authLevelText = authLevelText;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.walletBalanceText = walletBalanceText;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.appBar = null;
        this.textButton = null;
        this.actionButton = null;
        this.logoImage = null;
        this.bottomLayout = null;
        this.descriptionText = null;
        this.discountText = null;
        this.boothTitleText = null;
        this.registerDateText = null;
        this.orderIdText = null;
        this.totalPriceText = null;
        this.statusText = null;
        this.paymentStatusText = null;
        this.shippingText = null;
        this.userNameText = null;
        this.detailsRecycler = null;
        this.textView = null;
        this.coordinator = null;
        this.shimmer = null;
        this.drawerLayout = null;
        this.emptyResult = null;
        this.fab = null;
        this.chipGroup = null;
        this.filterList = null;
        this.contentLayout = null;
        this.logoFrame = null;
        this.titleText = null;
        this.ownerNameText = null;
        this.recyclerView = null;
        this.headerEditButton = null;
        this.logoEditButton = null;
        this.submitButton = null;
        this.headerImage = null;
        this.chatBox = null;
        this.cityBox = null;
        this.descriptionInput = null;
        this.messageInput = null;
        this.subTitleInput = null;
        this.titleInput = null;
        this.variant = 0;
        this.hiddenView = null;
        this.addRealEstateButton = null;
        this.filterListView = null;
        this.productList = null;
        // The account layout has no logo, so imageView stays null along with logoImage.
        this.imageView = null;
        this.activeChatSwitch = null;
        this.typeSelector = null;
        this.citySelector = null;
    }

    /**
     * Booth info tab of the booth settings.
     */
    public BoothDetailsBinding(FrameLayout root, ImageView headerEditButton, ImageView logoEditButton, ProgressButton submitButton, ImageView headerImage, ImageView logoImage, SelectDialogBox chatBox, SelectDialogBox cityBox, TextInput descriptionInput, TextInput messageInput, TextInput subTitleInput, TextInput titleInput, int variant) {
        this.root = root;
        this.headerEditButton = headerEditButton;
        this.logoEditButton = logoEditButton;
        this.submitButton = submitButton;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.chatBox = chatBox;
        this.cityBox = cityBox;
        this.descriptionInput = descriptionInput;
        this.messageInput = messageInput;
        this.subTitleInput = subTitleInput;
        this.titleInput = titleInput;
        this.variant = variant;
        this.appBar = null;
        this.textButton = null;
        this.actionButton = null;
        this.bottomLayout = null;
        this.descriptionText = null;
        this.discountText = null;
        this.boothTitleText = null;
        this.registerDateText = null;
        this.orderIdText = null;
        this.totalPriceText = null;
        this.statusText = null;
        this.paymentStatusText = null;
        this.shippingText = null;
        this.userNameText = null;
        this.detailsRecycler = null;
        // The settings tab has no toolbar, unlike the other three layouts.
        this.toolbar = null;
        this.textView = null;
        this.coordinator = null;
        this.loading = null;
        this.shimmer = null;
        this.drawerLayout = null;
        this.emptyResult = null;
        this.fab = null;
        this.chipGroup = null;
        this.filterList = null;
        this.contentLayout = null;
        this.logoFrame = null;
        this.titleText = null;
        this.ownerNameText = null;
        this.recyclerView = null;
        this.swipeRefresh = null;
        this.menuList = null;
        this.walletText = null;
        this.agentButton = null;
        this.boothButton = null;
        this.loginButton = null;
        this.authText = null;
        this.walletHistoryText = null;
        this.avatarImage = null;
        this.profileHeader = null;
        this.userPanel = null;
        this.authLevelText = null;
        this.mobileText = null;
        this.nameText = null;
        this.walletBalanceText = null;
        this.hiddenView = null;
        this.addRealEstateButton = null;
        this.filterListView = null;
        this.productList = null;
        this.imageView = logoImage;
        // chatBox fills two alias names and cityBox fills one, matching the fields declared above.
        this.activeChatSwitch = chatBox;
        this.typeSelector = chatBox;
        this.citySelector = cityBox;
    }

    /**
     * The root view of the bound layout.
     */
    public View getRoot() {
        // Returns the root given to whichever constructor built this holder. Callers that need the
        // concrete layout class must cast it.
        return root;
    }
}
