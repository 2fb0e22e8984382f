/*
 * Shows the account-editing screen, built on a drawer root that holds a loading view, an
 * empty-result view, tabs, a toolbar and a pager. initViews looks up each required child in a
 * fixed order, builds an AccountEditBinding from them and installs the drawer as the content view.
 * It then hides the content layout, reads the "user" extra, shows the loading view and calls
 * getUser with two AccountEditCallback instances bound to this activity. Those callbacks reach the
 * screen through the binding and user fields.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;

import unnamed.AccountEditBinding;
import unnamed.AccountEditCallback;
import unnamed.AccountViewModel;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.ViewFinder;

public class AccountEditActivity extends BaseActivity {
    public AccountEditBinding binding;
    public AccountViewModel viewModel;
    public User user;

    @Override
    public final void initViews() {
        // Binds the layout's views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_account_edit, null, false);
        // missingId is set before each lookup, so when a lookup returns null it already holds the
        // ID of that view for the error thrown at the end.
        int missingId = R.id.coordinator;
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            missingId = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                // The inflated root is cast to DrawerLayout; a root of another type would fail
                // here with a ClassCastException instead of the missing-view error.
                DrawerLayout drawerLayout = (DrawerLayout) view;
                missingId = R.id.emptyResult;
                EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                if (emptyResult != null) {
                    missingId = R.id.contentLayout;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                    if (contentLayout != null) {
                        missingId = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabLayout);
                        if (tabLayout != null) {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                missingId = R.id.viewPager;
                                ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.viewPager);
                                if (pager != null) {
                                    // Reached only when all six lookups succeeded; the drawer is
                                    // both the binding's root and the view passed to
                                    // setContentView.
                                    binding = new AccountEditBinding(drawerLayout, loading, emptyResult, contentLayout,
                                            tabLayout, toolbar, pager, 0);
                                    setContentView(drawerLayout);

                                    // Content is hidden before the fetch begins, so the loading
                                    // view is the only visible state until a callback changes it.
                                    binding.contentLayout.setVisibility(View.GONE);

                                    user = (User) MyApp.getMessageHelper().getExtra(this, "user");

                                    binding.loading.show();
                                    ((ApiClientPools) MyApp.getApiClient().accountServices).userApi
                                            .getUser(this, new AccountEditCallback(this), new AccountEditCallback(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
