/*
 * Builds and drives the account screen. onCreateView looks up each required child view, wraps them
 * in the binding, and reads the login state from the session manager. It then fills the menu with
 * feature entries, wires the click and refresh listeners, and calls refreshUser. refreshUser shows
 * the loading view and asks the account API for the profile, passing two AccountFragmentCallback
 * objects tagged 1 and 2. It then calls updateViews, which switches between the logged-in and
 * logged-out views and fills the profile fields from the user field. onDestroyView cancels the
 * account API's pending request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.JsonRequest;
import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AppFeatureItem;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.FavoritesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.FollowsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertisesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAppointmentsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstatesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyWorksActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.OrdersActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ReferralActivity;

import java.util.ArrayList;

public class AccountFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreateView before anything reads it; every other method reaches the views
     * through this field, so none may run before onCreateView has returned.
     */
    public BoothDetailsBinding binding;
    /**
     * Read from the session on each onCreateView and not re-read on resume; it decides both
     * whether refreshUser fetches and which view set updateViews shows.
     */
    public boolean isLoggedIn;
    /**
     * Stays null until assigned outside this file; updateViews stops after the shared visibility
     * switch while it is null.
     */
    public User user;
    /**
     * Built in onCreateView from the menu entries and the item listener, then attached to the menu
     * list.
     */
    public MultiTypeAdapter adapter;
    /**
     * Created with tag 10 and handed to the adapter, so menu item clicks route through it.
     */
    public SwitchingCallback itemListener;

    /**
     * Starts a profile fetch and redraws right away; the redraw does not wait for the response.
     */
    public final void refreshUser() {
        // A logged-out user triggers no network call, only the view switch below.
        if (isLoggedIn) {
            ((Loading) binding.loading).show();
            ((ApiRepository) MyApp.getApiClient().repository).accountApi.fetchProfile(getContext(),
                    new AccountFragmentCallback(this, 1), new AccountFragmentCallback(this, 2));
        }
        // Runs with whatever user is held now, which is null on the first call from onCreateView,
        // so only the visibility switch happens then.
        updateViews();
    }

    /**
     * Switches the view set by login state and, when a user is present, fills avatar, name, auth
     * level, mobile, wallet and booth fields.
     */
    public final void updateViews() {
        if (isLoggedIn) {
            binding.userPanel.setVisibility(View.VISIBLE);
            ((ProgressButton) binding.boothButton).setVisibility(View.VISIBLE);
            ((Toolbar) binding.toolbar).getActionIcon3().setVisibility(View.VISIBLE);
            ((RecyclerView) binding.menuList).setVisibility(View.VISIBLE);
            ((ProgressButton) binding.loginButton).setVisibility(View.GONE);
            // With a null user the logged-in containers are visible, but the agent button keeps
            // the GONE state set in onCreateView and the text fields keep their inflated values.
            if (user == null)
                return;

            ((ProgressButton) binding.agentButton).setVisibility(user.isAgent() ? View.VISIBLE : View.GONE);
            // The avatar's last-modified value is passed with the URL to the image loader; the
            // auth-level label array below only covers levels 0, 1 and 2, and any other level
            // throws ArrayIndexOutOfBoundsException.
            MyApp.getMessageHelper().loadImage(getContext(), user.getAvatar(), user.getAvatarLastModified(),
                    (ShapeableImageView) binding.avatarImage);
            ((TextView) binding.nameText).setValue(user.getName());
            // Label for each authentication level, indexed by the level
            ((TextView) binding.authLevelText).setValue(
                    new String[]{"انجام نشده", "سطح 1", "سطح 2"}[user.getAuthLevel()]);
            ((TextView) binding.mobileText).setValue(user.getMobile());
            ((TextView) binding.authLevelText).setValueAppearance(UiMappings.getBadgeStyle(user.getAuthLevel()));
            // After the wallet balance is formatted, the booth button shows one label when the
            // booth list is empty and the other otherwise. The auth prompt hides once an auth
            // level is set.
            PriceFormatter.setPrice(MyApp.getMessageHelper(),
                    user.getWalletBalance(),
                    "", (TextView) binding.walletBalanceText);
            ((ProgressButton) binding.boothButton).setText(user.getBooths().isEmpty()
                    ? "ایجاد غرفه"
                    : "مدیریت غرفه ها");
            ((TextView) binding.authText).setVisibility(user.isSetAuthLevel()
                    ? View.GONE : View.VISIBLE);
        } else {
            // Logged out, the user panel, booth button, third toolbar action and menu list are
            // hidden, and only the login button is shown.
            binding.userPanel.setVisibility(View.GONE);
            ((ProgressButton) binding.boothButton).setVisibility(View.GONE);
            ((Toolbar) binding.toolbar).getActionIcon3().setVisibility(View.GONE);
            ((RecyclerView) binding.menuList).setVisibility(View.GONE);
            ((ProgressButton) binding.loginButton).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the layout, binds the required views, sets the initial state, builds the menu and
     * listeners, then triggers the first refresh.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned root.
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);
        // Stays null unless every lookup below succeeds; the nesting reaches the constructor only
        // when all seventeen views are found.
        BoothDetailsBinding inflated = null;
        // Each required child view is looked up in turn; the first missing one is reported
        int missingId = R.id.menuList;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(rootView, R.id.menuList);
        if (recyclerView != null) {
            missingId = R.id.authLevelText;
            TextView firstText = (TextView) ViewUtils.findChildViewById(rootView, R.id.authLevelText);
            if (firstText != null) {
                missingId = R.id.agentButton;
                ProgressButton firstButton = (ProgressButton) ViewUtils.findChildViewById(rootView, R.id.agentButton);
                if (firstButton != null) {
                    missingId = R.id.boothButton;
                    ProgressButton secondButton = (ProgressButton) ViewUtils.findChildViewById(rootView, R.id.boothButton);
                    if (secondButton != null) {
                        missingId = R.id.loginButton;
                        ProgressButton thirdButton = (ProgressButton) ViewUtils.findChildViewById(rootView, R.id.loginButton);
                        if (thirdButton != null) {
                            missingId = R.id.authText;
                            TextView secondText = (TextView) ViewUtils.findChildViewById(rootView, R.id.authText);
                            if (secondText != null) {
                                missingId = R.id.walletHistoryText;
                                TextView thirdText = (TextView) ViewUtils.findChildViewById(rootView, R.id.walletHistoryText);
                                if (thirdText != null) {
                                    missingId = R.id.loading;
                                    Loading loading = (Loading) ViewUtils.findChildViewById(rootView, R.id.loading);
                                    if (loading != null) {
                                        missingId = R.id.image;
                                        ShapeableImageView imageView = (ShapeableImageView) ViewUtils.findChildViewById(rootView, R.id.image);
                                        if (imageView != null) {
                                            missingId = R.id.logoFrame;
                                            LinearLayout firstLayout = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.logoFrame);
                                            if (firstLayout != null) {
                                                missingId = R.id.userPanel;
                                                LinearLayout secondLayout = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.userPanel);
                                                if (secondLayout != null) {
                                                    missingId = R.id.phoneText;
                                                    TextView fourthText = (TextView) ViewUtils.findChildViewById(rootView, R.id.phoneText);
                                                    if (fourthText != null) {
                                                        missingId = R.id.mobileText;
                                                        TextView fifthText = (TextView) ViewUtils.findChildViewById(rootView, R.id.mobileText);
                                                        if (fifthText != null) {
                                                            missingId = R.id.emailText;
                                                            TextView sixthText = (TextView) ViewUtils.findChildViewById(rootView, R.id.emailText);
                                                            if (sixthText != null) {
                                                                missingId = R.id.walletBalanceText;
                                                                TextView seventhText = (TextView) ViewUtils.findChildViewById(rootView, R.id.walletBalanceText);
                                                                if (seventhText != null) {
                                                                    missingId = R.id.swipeRefresh;
                                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils.findChildViewById(rootView, R.id.swipeRefresh);
                                                                    if (refreshLayout != null) {
                                                                        missingId = R.id.toolbar;
                                                                        Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(rootView, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            // The layout's root is cast to FrameLayout, so
                                                                            // changing the root type of the layout throws
                                                                            // ClassCastException here.
                                                                            FrameLayout rootLayout = (FrameLayout) rootView;
                                                                            // Arguments are positional and must follow the
                                                                            // binding constructor's order; swapping two views of
                                                                            // the same type would compile but bind the wrong
                                                                            // widgets.
                                                                            inflated = new BoothDetailsBinding(rootLayout, recyclerView, firstText,
                                                                                    firstButton, secondButton, thirdButton, secondText, thirdText,
                                                                                    loading, imageView, firstLayout, secondLayout, fourthText,
                                                                                    fifthText, sixthText, seventhText, refreshLayout, toolbar);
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
        // missingId holds the last id tried, which is the first one not found. For example, if
        // everything up to the swipe layout exists but the toolbar does not, missingId is
        // R.id.toolbar and its resource name is in the message.
        if (inflated == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        // Binding must be set before refreshUser runs at the end of this method, because
        // updateViews reads it.
        binding = inflated;
        // The third toolbar action and the agent button start hidden. updateViews later shows the
        // action when logged in and shows the agent button only for an agent user.
        isLoggedIn = MyApp.getUserSessionManager(getContext()).getSession().isLogin();
        ((Toolbar) binding.toolbar).getActionIcon3().setVisibility(View.GONE);
        ((ProgressButton) binding.agentButton).setVisibility(View.GONE);
        // Tag 10 selects this listener's behaviour inside SwitchingCallback.
        this.itemListener = new SwitchingCallback(this, 10);
        Context ctx = getContext();
        // Entries carry ids 0 to 10 in display order; id 6 is skipped when the real-estate entry
        // is off, and the referral and advertises entries both use id 10.
        ArrayList<AppFeatureItem> menuItems = new ArrayList<>();
        menuItems.add(new AppFeatureItem(0, ctx.getString(R.string.title_orders),
                R.drawable.ic_order, OrdersActivity.class, true));
        menuItems.add(new AppFeatureItem(1, ctx.getString(R.string.title_payments),
                R.drawable.ic_payment, PaymentsActivity.class, true));

        menuItems.add(new AppFeatureItem(2, ctx.getString(R.string.title_chats),
                R.drawable.ic_chat, ChatsActivity.class, true));

        menuItems.add(new AppFeatureItem(3, ctx.getString(R.string.title_ads),
                R.drawable.ic_ad, MyAdsActivity.class, true));
        menuItems.add(new AppFeatureItem(4, ctx.getString(R.string.title_experts),
                R.drawable.ic_experts, MyExpertsActivity.class, true));
        menuItems.add(new AppFeatureItem(5, ctx.getString(R.string.title_works),
                R.drawable.ic_my_works, MyWorksActivity.class, true));
        // The real-estate entry exists only when the setting is on, so the list holds 11 or 12
        // items. The flag passed is therefore always true when the entry is added.
        if (MyApp.getSetting().isActiveMyRealEstateRegister()) {
            menuItems.add(new AppFeatureItem(6, ctx.getString(R.string.title_realestates),
                    R.drawable.ic_realestate, MyRealEstatesActivity.class, MyApp.getSetting().isActiveMyRealEstateRegister()));
        }
        menuItems.add(new AppFeatureItem(7, ctx.getString(R.string.title_appointments),
                R.drawable.ic_appoitment, MyAppointmentsActivity.class, true));
        menuItems.add(new AppFeatureItem(8, ctx.getString(R.string.title_favorites),
                R.drawable.ic_favorite, FavoritesActivity.class, true));
        menuItems.add(new AppFeatureItem(9, ctx.getString(R.string.title_follows),
                R.drawable.ic_follow, FollowsActivity.class, true));
        menuItems.add(new AppFeatureItem(10, ctx.getString(R.string.title_referral),
                R.drawable.ic_referal, ReferralActivity.class, true));

        // Shares id 10 with the referral entry, so anything keyed on the id cannot tell these two
        // apart.
        menuItems.add(new AppFeatureItem(10, ctx.getString(R.string.title_adverstises),
                R.drawable.ic_ad_active, MyAdvertisesActivity.class, true));
        // The adapter gets the finished list; adding entries after this line would not go through
        // this constructor.
        adapter = new MultiTypeAdapter(getContext(),
                menuItems,
                itemListener
        );
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new AccountFragmentCallback(this, 0));
        ((LinearLayout) binding.profileHeader).setOnClickListener(new AccountClickListener(this, 0));
        ((ProgressButton) binding.loginButton).setOnClickListener(new AccountClickListener(this, 1));

        ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(ClickHandler.MAIN_CLICK);
        ((Toolbar) binding.toolbar).getActionIcon2().setOnClickListener(new AccountClickListener(this, 2));
        ((ProgressButton) binding.boothButton).setOnClickListener(new AccountClickListener(this, 3));
        ((TextView) binding.walletText).setOnClickListener(new AccountClickListener(this, 4));
        ((TextView) binding.walletHistoryText).setOnClickListener(new AccountClickListener(this, 5));
        ((TextView) binding.authText).setOnClickListener(new AccountClickListener(this, 6));
        ((Toolbar) binding.toolbar).getActionIcon3().setOnClickListener(new AccountClickListener(this, 7));
        ((ProgressButton) binding.agentButton).setOnClickListener(new AccountClickListener(this, 8));
        // Called after every listener is wired and before the adapter is attached, so the first
        // updateViews sees an empty menu list that is already made visible or hidden.
        refreshUser();
        ((RecyclerView) binding.menuList).setAdapter(adapter);
        // The same root the binding was built from.
        return binding.getRoot();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    /**
     * Cancels the request the account API holds so Volley does not deliver its response after this
     * fragment's views are gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The request field belongs to the shared account API, not to this fragment, so this
        // cancels whichever request that API stored last.
        JsonRequest request = ((ApiRepository) MyApp.getApiClient().repository).accountApi.request;
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Forces a fresh layout pass on each resume.
        binding.getRoot().requestLayout();
    }


}
