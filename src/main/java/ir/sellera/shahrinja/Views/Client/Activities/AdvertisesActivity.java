/*
 * Shows the advertisements screen as tabbed pages. onCreate inflates a drawer layout, checks each
 * required view, wraps the views in a binding, and wires the filter button and the floating action
 * button to one click listener class told apart by codes 0 and 1. A pager adapter always receives
 * a general advertisements list tab first. A second tab with a rewarded advertisement fragment is
 * added only when the app settings report rewards as active. The adapter is set on the pager
 * before the tab layout is attached to it.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;

import unnamed.AccountViewModel;
import unnamed.AdvertisesBinding;
import unnamed.AdvertisesClickListener;
import unnamed.AdvertisesListFragment;
import unnamed.SimpleBaseActivity;
import unnamed.FragmentTab;
import unnamed.RewardedAdvertiseFragment;
import unnamed.ViewFinder;

public class AdvertisesActivity extends SimpleBaseActivity {
    public AdvertisesBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the layout and look up every required view
        View root = getLayoutInflater().inflate(R.layout.activity_advertises, null, false);
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without one of these ids fails here when the screen is created.
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator);
        if (coordinator == null) throw missingView(root, R.id.coordinator);
        Loading loading = (Loading) ViewFinder.findChildViewById(root, R.id.loading);
        if (loading == null) throw missingView(root, R.id.loading);
        // The root is used as the drawer and is passed twice to the binding, so the layout's top
        // element must be a DrawerLayout.
        DrawerLayout drawerLayout = (DrawerLayout) root;
        EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(root, R.id.emptyResult);
        if (emptyResult == null) throw missingView(root, R.id.emptyResult);
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(root, R.id.fab);
        if (fab == null) throw missingView(root, R.id.fab);
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.filterButton);
        if (imageView == null) throw missingView(root, R.id.filterButton);
        TextView textView = (TextView) ViewFinder.findChildViewById(root, R.id.titleView);
        if (textView == null) throw missingView(root, R.id.titleView);
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(root, R.id.tabLayout);
        if (tabLayout == null) throw missingView(root, R.id.tabLayout);
        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(root, R.id.viewPager);
        if (viewPager == null) throw missingView(root, R.id.viewPager);
        // The binding is assigned inside setContentView, and the listeners and pager below reach
        // the views only through it.
        setContentView((binding = new AdvertisesBinding(drawerLayout, coordinator, loading, drawerLayout, emptyResult,
                fab, imageView, textView, tabLayout, viewPager, 0)).getRoot());
        ((ImageView) binding.imageView).setOnClickListener(new AdvertisesClickListener(this, 0));
        ((ExtendedFloatingActionButton) binding.fab).setOnClickListener(new AdvertisesClickListener(this, 1));
        AccountViewModel pagerAdapter = new AccountViewModel(this);
        AdvertisesListFragment fragment0 = new AdvertisesListFragment();
        Bundle b0 = new Bundle();
        // Each fragment gets an empty argument Bundle rather than none.
        fragment0.setArguments(b0);
        // The general list tab is always added first, so it is always the first page.
        FragmentTab p0 = new FragmentTab("تبلیغات عمومی", fragment0);
        pagerAdapter.addTab(p0);
        // With rewards inactive the adapter holds just the general tab; with rewards active it
        // holds two tabs, the rewarded one second.
        boolean rewarded = MyApp.getSettings().isActiveReward();
        if (rewarded) {
            RewardedAdvertiseFragment fragment = new RewardedAdvertiseFragment();
            Bundle b = new Bundle();
            fragment.setArguments(b);
            FragmentTab p = new FragmentTab("تبلیغات خاص", fragment);
            pagerAdapter.addTab(p);
        }
        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
        // Tabs are attached only after the adapter holds every tab and is set on the pager, so the
        // tab strip is built from the final page list.
        pagerAdapter.attachTabs((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager);
    }

    /**
     * Builds the exception message from the missing id's resource name, looked up through the
     * view's resources.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
