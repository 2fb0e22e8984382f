/*
 * Handles the reply to the account-edit request for AccountEditActivity. On failure it hides the
 * loading view and shows the error view. On success it parses the user, shows the content view and
 * builds four tabs, each a fragment with its own Bundle holding the same user under "user". The
 * tab adapter is stored on the activity as viewModel, set on the view pager, and only then linked
 * to the tab layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Panel.Activities.AccountEditActivity;

public final class AccountEditCallback implements SuccessCallback, ErrorCallback {
    public final AccountEditActivity activity;

    @Override
    public final void onError(String errorMessage) {
        this.activity.binding.loadingView.hide();
        this.activity.binding.errorView.setShown(true);
    }

    @Override
    public final void onResponse(JsonResponse response) {
        // When checkStatus rejects the reply the method stops here, so the content view stays
        // hidden and no tabs are built.
        if (!PriceFormatter.checkStatus(activity.binding.loadingView, response, "status")) {
            return;
        }

        // The user is parsed from the reply's "user" node and set on the activity before any tab
        // reads it.
        activity.user = (User) MyApp.getMessageHelper().fromJson(response.get("user"), User.class);
        activity.binding.contentView.setVisibility(View.VISIBLE);
        User user = this.activity.user;

        AccountViewModel fragmentAdapter = new AccountViewModel(this.activity);
        Fragment userProfileFragment = new UserProfileFragment();
        // Each fragment gets a separate Bundle, but all four carry the same User object under the
        // key "user".
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        userProfileFragment.setArguments(bundle);
        // Tabs appear in the order they are added: profile, account info, contact and address,
        // then documents.
        fragmentAdapter.addTab(new FragmentTab("اطلاعات شخصی", userProfileFragment));
        Fragment accountFragment = new AccountInfoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("user", user);
        accountFragment.setArguments(bundle2);
        fragmentAdapter.addTab(new FragmentTab("اطلاعات حساب", accountFragment));
        Fragment contactFragment = new ContactInfoFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("user", user);
        contactFragment.setArguments(bundle3);
        fragmentAdapter.addTab(new FragmentTab("تماس و آدرس", contactFragment));
        Fragment documentsFragment = new UserDocumentsFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable("user", user);
        documentsFragment.setArguments(bundle4);
        fragmentAdapter.addTab(new FragmentTab("مدارک ارسالی", documentsFragment));
        this.activity.viewModel = fragmentAdapter;
        // The adapter must be on the pager before setupWithPager links the tab layout to that
        // pager.
        this.activity.binding.viewPager.setAdapter(fragmentAdapter);
        this.activity.viewModel.setupWithPager(this.activity.binding.tabLayout, this.activity.binding.viewPager);
    }

    public AccountEditCallback(AccountEditActivity accountEditActivity) {
        activity = accountEditActivity;
    }
}
