/*
 * Shows a booth in a dialog in one of two layouts: variant 0 inflates the full layout with chat
 * and location buttons and a tab pager, and any other variant inflates the compact layout with an
 * action button and no tabs. onCreateView restores booth, loadFromRemote and variant from the
 * arguments, finds every required view into a binding object and hides the content. It then either
 * asks the API for the booth through loadBooth or binds it at once through setupTabs. setupTabs
 * fills the views with bindBoothData, wires clicks with setupClickListeners, and in the full
 * layout also builds three tab fragments. Every method after onCreateView reads the shared binding
 * field and casts it by variant, so all of them depend on onCreateView having run first.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.FavoriteHelper;

public final class BoothDetailFragment extends BaseDialogFragment {
    /**
     * Null until the three-argument constructor sets it or onCreateView restores it from the
     * arguments; loadBooth, bindBoothData and setupClickListeners all dereference it, so a
     * fragment created without arguments throws NullPointerException on first use.
     */
    public Booth booth=null;

    /**
     * 0 selects the full layout and BoothDetailBinding; every other value, negative ones included,
     * falls to the default branch with the compact layout and RequestItemBuilder.
     */
    public int variant;
    /**
     * When true, onCreateView only sends a request by id through loadBooth; when false, the booth
     * passed in is bound as it stands.
     */
    public boolean loadFromRemote;
    /**
     * Holds a BoothDetailBinding for variant 0 and a RequestItemBuilder otherwise; it stays null until
     * onCreateView, so every method that casts it must run after that.
     */
    public Object binding;

    /**
     * The platform re-creates fragments through this public no-argument constructor; the fields
     * then start at null, 0 and false and are refilled only from the saved arguments in
     * onCreateView.
     */
    public BoothDetailFragment() {
        super();
    }

    /**
     * Keeps the values in fields and also in the arguments Bundle, which is restored with the
     * fragment, so onCreateView reads the same values after re-creation; putSerializable requires
     * Booth to be Serializable.
     */
    public BoothDetailFragment(Booth booth, boolean loadFromRemote, int variant) {
        super();
        this.variant = variant;
        this.booth = booth;
        this.loadFromRemote=loadFromRemote;
        Bundle args = new Bundle();
        args.putSerializable("booth", booth);
        args.putBoolean("loadFromRemote", loadFromRemote);
        args.putInt("variant", variant);
        setArguments(args);
    }
    /** Sets up the dialog and hides the booth content until it is bound */
    public final void hideLoading(){
        // Both branches pass the dialog to the message helper, which needs getDialog() to be a
        // BaseDialog or the cast throws ClassCastException, and hide the content layout until
        // bindBoothData makes it visible again.
        switch (variant) {
            case 0 -> {
                MyApp.getMessageHelper().setupDialog((BaseDialog) getDialog());
                ((LinearLayout) ((BoothDetailBinding) binding).contentLayout).setVisibility(View.GONE);
            }
            default -> {
                MyApp.getMessageHelper().setupDialog((BaseDialog) getDialog());
                ((LinearLayout) ((RequestItemBuilder) binding).contentLayout).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onStart() {
        // Both branches do the same thing; the switch only repeats the variant split used by the
        // other methods.
        switch (variant) {
            case 0 -> {
                super.onStart();
                // Makes the dialog window resize instead of pan when the soft keyboard opens.
                this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            default -> {
                super.onStart();
                this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /** Just fill the views arrived booth detail */
    public final void bindBoothData(){
        // Reverses hideLoading by showing the content, then copies the logo, title, owner name and
        // favorite state into the views of whichever layout the variant chose; only the full
        // layout has a location button to toggle.
        switch (variant) {
            case 0 -> {
                ((LinearLayout) ((BoothDetailBinding) binding).contentLayout).setVisibility(View.VISIBLE);
                MyApp.getMessageHelper().loadImage(getContext(), booth.getLogo(), booth.getLogoLastModified(), (ShapeableImageView) ((BoothDetailBinding) binding).logoImage);
                ((TextView) ((BoothDetailBinding) binding).titleText).setValue(booth.getTitle());
                ((TextView) ((BoothDetailBinding) binding).userNameText).setValue(booth.getUser().getName());
                ((ImageView) ((BoothDetailBinding) binding).locationButton).setVisibility(booth.getLocation().isSetLatLong() ? View.VISIBLE:View.GONE);
                FavoriteHelper.setFavoriteIcon(getContext(), (ImageView) ((BoothDetailBinding) binding).favoriteButton, booth.isFavorite());
                // A booth with stories gets the story frame behind its logo and any other booth
                // the plain frame; because both branches set a background, the frame matches the
                // current booth even when this runs again.
                if(booth.isStories()) {
                    ((RelativeLayout) ((BoothDetailBinding) binding).logoFrame).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.logo_frame_story));
                }else{
                    ((RelativeLayout) ((BoothDetailBinding) binding).logoFrame).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.logo_frame_plain));

                }
            }
            default -> {
                ((LinearLayout) ((RequestItemBuilder) binding).contentLayout).setVisibility(View.VISIBLE);
                MyApp.getMessageHelper().loadImage(getContext(), booth.getLogo(), booth.getLogoLastModified(), (ShapeableImageView) ((RequestItemBuilder) binding).logoImage);
                ((TextView) ((RequestItemBuilder) binding).titleText).setValue(booth.getTitle());
                ((TextView) ((RequestItemBuilder) binding).userNameText).setValue(booth.getUser().getName());
                FavoriteHelper.setFavoriteIcon(getContext(), (ImageView) ((RequestItemBuilder) binding).favoriteButton, booth.isFavorite());
                if(booth.isStories()) {
                    ((RelativeLayout) ((RequestItemBuilder) binding).logoFrame).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.logo_frame_story));
                }else
                    ((RelativeLayout) ((RequestItemBuilder) binding).logoFrame).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.logo_frame_plain));
            }
        }
    }
    /** Requests the booth detail from the web service */
    public final void loadBooth(){
        // Builds a filter holding only this booth's id and common action 2, shows the loading view
        // and calls getBooths on the api from MyApp's services; both callback arguments are
        // separate instances of the same class holding this fragment (BoothDetailLoadCallback
        // here, BoothLoadCallback in the compact branch). The booth passed in must therefore carry
        // at least an id even when loadFromRemote is true.
        switch (variant) {
            case 0 -> {
                final BoothsFilter boothsFilter = new BoothsFilter();
                boothsFilter.setId(booth.getId());
                boothsFilter.setCommonAction(2);
                ((Loading) ((BoothDetailBinding) binding).loading).show();
                ((AppServices) MyApp.getInstance().services).api.getBooths(getContext(), boothsFilter, new BoothDetailLoadCallback(this), new BoothDetailLoadCallback(this));

            }
            default -> {
                final BoothsFilter boothsFilter = new BoothsFilter();
                boothsFilter.setId(booth.getId());
                boothsFilter.setCommonAction(2);
                ((Loading) ((RequestItemBuilder) binding).loading).show();
                ((AppServices) MyApp.getInstance().services).api.getBooths(getContext(), boothsFilter, new BoothLoadCallback(this), new BoothLoadCallback(this));
            }
        }
    }

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments override the constructor's fields, but only when they hold a variant key;
        // after re-creation through the no-argument constructor this bundle is the only source of
        // the three values.
        Bundle args = getArguments();
        if (args != null && args.containsKey("variant")) {
            variant = args.getInt("variant");
            booth = (Booth) args.getSerializable("booth");
            loadFromRemote = args.getBoolean("loadFromRemote");
        }
        switch (variant) {
            case 0 -> {
                // attachToRoot is false because the view is returned to the fragment framework,
                // which adds it to the dialog itself.
                View view = inflater.inflate(R.layout.dialog_booth_detail, container, false);
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                FrameLayout root = (FrameLayout) view;
                // Look up each required view; a missing one is reported by its resource name
                int missingId = R.id.chatButton;
                // Each step sets missingId before its lookup, so a break leaves missingId at the
                // first absent view. For example, if chatButton and favoriteButton are found but
                // locationButton is not, the block exits at that check and the exception names the
                // id in its package:id/locationButton resource form.
                findViews: {
                    ExtendedFloatingActionButton chatButton = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, missingId);
                    if (chatButton == null) break findViews;
                    missingId = R.id.favoriteButton;
                    ImageView favoriteButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (favoriteButton == null) break findViews;
                    missingId = R.id.locationButton;
                    ImageView locationButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (locationButton == null) break findViews;
                    missingId = R.id.shareButton;
                    ImageView shareButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (shareButton == null) break findViews;
                    missingId = R.id.loading;
                    Loading loading = (Loading) ViewFinder.findChildViewById(view, missingId);
                    if (loading == null) break findViews;
                    missingId = R.id.closeImage;
                    // The view with id closeImage is kept as storiesButton in the binding and
                    // later gets click index 2.
                    ImageView storiesButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (storiesButton == null) break findViews;
                    missingId = R.id.logoImage;
                    ShapeableImageView logoImage = (ShapeableImageView) ViewFinder.findChildViewById(view, missingId);
                    if (logoImage == null) break findViews;
                    missingId = R.id.boothContent;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                    if (contentLayout == null) break findViews;
                    missingId = R.id.logoFrame;
                    RelativeLayout logoFrame = (RelativeLayout) ViewFinder.findChildViewById(view, missingId);
                    if (logoFrame == null) break findViews;
                    missingId = R.id.titleText;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (titleText == null) break findViews;
                    missingId = R.id.userNameText;
                    TextView userNameText = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (userNameText == null) break findViews;
                    missingId = R.id.titleView;
                    // The view with id titleView is kept as infoText.
                    TextView infoText = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (infoText == null) break findViews;
                    missingId = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, missingId);
                    if (tabLayout == null) break findViews;
                    missingId = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, missingId);
                    if (viewPager == null) break findViews;
                    // The root FrameLayout is passed twice, then the views in lookup order; the
                    // binding is assigned before hideLoading because hideLoading and everything
                    // after it reach the views through this field.
                    this.binding = new BoothDetailBinding(root, root, chatButton, favoriteButton, locationButton, shareButton,
                            loading, storiesButton, logoImage, contentLayout, logoFrame, titleText, userNameText,
                            infoText, tabLayout, viewPager);
                    hideLoading();
                    // With loadFromRemote only the request is sent here and nothing is bound yet;
                    // otherwise setupTabs binds and wires the booth immediately.
                    if(loadFromRemote)
                        loadBooth();
                    else
                        setupTabs();
                    return (FrameLayout) ((BoothDetailBinding) this.binding).rootView;
                }
                // Reached only through a break above; the resource name identifies the absent
                // view, and the NullPointerException stops view creation.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default -> {
                // The compact layout has an actionButton ProgressButton where the full one has
                // chatButton, and it has no location button, tab layout or view pager, so it needs
                // fewer lookups.
                View view = inflater.inflate(R.layout.dialog_booth_detail_compact, container, false);
                FrameLayout root = (FrameLayout) view;
                int missingId = R.id.actionButton;
                findViews: {
                    ProgressButton actionButton = (ProgressButton) ViewFinder.findChildViewById(view, missingId);
                    if (actionButton == null) break findViews;
                    missingId = R.id.favoriteButton;
                    ImageView favoriteButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (favoriteButton == null) break findViews;
                    missingId = R.id.shareButton;
                    ImageView shareButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (shareButton == null) break findViews;
                    missingId = R.id.loading;
                    Loading loading = (Loading) ViewFinder.findChildViewById(view, missingId);
                    if (loading == null) break findViews;
                    missingId = R.id.closeImage;
                    ImageView storiesButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (storiesButton == null) break findViews;
                    missingId = R.id.logoImage;
                    ShapeableImageView logoImage = (ShapeableImageView) ViewFinder.findChildViewById(view, missingId);
                    if (logoImage == null) break findViews;
                    missingId = R.id.boothContent;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                    if (contentLayout == null) break findViews;
                    missingId = R.id.logoFrame;
                    RelativeLayout logoFrame = (RelativeLayout) ViewFinder.findChildViewById(view, missingId);
                    if (logoFrame == null) break findViews;
                    missingId = R.id.titleText;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (titleText == null) break findViews;
                    missingId = R.id.userNameText;
                    TextView userNameText = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (userNameText == null) break findViews;
                    missingId = R.id.titleView;
                    TextView infoText = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (infoText == null) break findViews;
                    this.binding = new RequestItemBuilder(root, root, actionButton, favoriteButton, shareButton,
                            loading, storiesButton, logoImage, contentLayout, logoFrame, titleText, userNameText,
                            infoText, 6);
                    hideLoading();
                    if(loadFromRemote)
                        loadBooth();
                    else
                        setupTabs();
                    return (FrameLayout) ((RequestItemBuilder) this.binding).rootView;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
    //region Init
    /** Bind the action listeners */
    public final void setupClickListeners(){
        // Variant 0 gives each of six views its own BoothDetailSheetClickListener holding this
        // fragment and an index from 0 to 5; the compact layout gives five views a
        // BoothSummaryClickListener with indices 0 to 4, with index 0 on the action button instead
        // of the chat button.
        switch (variant) {
            case 0 -> {
                // The chat button is shown and given a listener only when the booth has an active
                // chat; otherwise it is hidden and gets no listener.
                if(booth.isActiveChat()){
                    ((ExtendedFloatingActionButton) ((BoothDetailBinding) binding).chatButton).setVisibility(View.VISIBLE);
                    ((ExtendedFloatingActionButton) ((BoothDetailBinding) binding).chatButton).setOnClickListener(new BoothDetailSheetClickListener(this, 0));
                }else
                    ((ExtendedFloatingActionButton) ((BoothDetailBinding) binding).chatButton).setVisibility(View.GONE);
                ((ShapeableImageView) ((BoothDetailBinding) binding).logoImage).setOnClickListener(new BoothDetailSheetClickListener(this, 1));
                ((ImageView) ((BoothDetailBinding) binding).storiesButton).setOnClickListener(new BoothDetailSheetClickListener(this, 2));
                ((ImageView) ((BoothDetailBinding) binding).shareButton).setOnClickListener(new BoothDetailSheetClickListener(this, 3));
                ((ImageView) ((BoothDetailBinding) binding).favoriteButton).setOnClickListener(new BoothDetailSheetClickListener(this, 4));
                ((ImageView) ((BoothDetailBinding) binding).locationButton).setOnClickListener(new BoothDetailSheetClickListener(this, 5));
            }
            // Unlike the chat button, the action button always gets a listener, whatever the
            // booth's state.
            default -> {
                ((ProgressButton) ((RequestItemBuilder) binding).actionButton).setOnClickListener(new BoothSummaryClickListener(this, 0));
                ((ShapeableImageView) ((RequestItemBuilder) binding).logoImage).setOnClickListener(new BoothSummaryClickListener(this, 1));
                ((ImageView) ((RequestItemBuilder) binding).storiesButton).setOnClickListener(new BoothSummaryClickListener(this, 2));
                ((ImageView) ((RequestItemBuilder) binding).shareButton).setOnClickListener(new BoothSummaryClickListener(this, 3));
                ((ImageView) ((RequestItemBuilder) binding).favoriteButton).setOnClickListener(new BoothSummaryClickListener(this, 4));
            }
        }
    }
    /** Bind the booth data and listeners; the full variant also builds the tabs */
    public final void setupTabs() {
        // Both layouts bind the data before wiring the listeners; only variant 0 goes on to build
        // the tab pager.
        switch (variant) {
            case 0 -> {
                bindBoothData();
                setupClickListeners();
                FragmentActivity activity = getActivity();
                final FragmentTabAdapter tabAdapter = new FragmentTabAdapter(activity);
                // Each of the three tab fragments gets its own Bundle with the same booth under
                // the key booth; they are added in the order BoothDetailTabFragment,
                // CommentsFragment, BoothAboutTabFragment.
                Fragment detailsFragment = new BoothDetailTabFragment();
                Bundle detailsArgs = new Bundle();
                detailsArgs.putSerializable("booth", booth);
                detailsFragment.setArguments(detailsArgs);
                tabAdapter.addTab(new FragmentTab("جزئیات", detailsFragment));
                Fragment commentsFragment = new CommentsFragment();
                Bundle commentsArgs = new Bundle();
                commentsArgs.putSerializable("booth", booth);
                commentsFragment.setArguments(commentsArgs);
                tabAdapter.addTab(new FragmentTab("نظرات", commentsFragment));
                Fragment aboutFragment = new BoothAboutTabFragment();
                Bundle aboutArgs = new Bundle();
                aboutArgs.putSerializable("booth", booth);
                aboutFragment.setArguments(aboutArgs);
                tabAdapter.addTab(new FragmentTab("درباره", aboutFragment));
                ((ViewPager2) ((BoothDetailBinding) binding).viewPager).setAdapter(tabAdapter);
                // The adapter is already set on the pager when attach receives both the tab layout
                // and the pager.
                tabAdapter.attach((TabLayout) ((BoothDetailBinding) binding).tabLayout, (ViewPager2) ((BoothDetailBinding) binding).viewPager);
            }
            default -> {
                bindBoothData();
                setupClickListeners();
            }
        }
    }
    //endregion Init

    @Override
    public final int getTheme() {
        // Both variants share this one dialog style.
        return R.style.AppDialogTheme;
    }

    /**
     * Matches the full layout, and is also the value variant keeps when neither a constructor nor
     * the arguments set it.
     */
    public final static int DEFAULT_VARIANT = 0;


}
