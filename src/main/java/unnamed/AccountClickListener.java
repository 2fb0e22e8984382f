/*
 * Opens one of the account fragment's destinations when a view is tapped, with the destination
 * fixed by the type given at construction. Each branch uses MyApp's message helper with the
 * fragment's activity. Types 0 and 6 pass the fragment's current user as the "user" extra. Type 2
 * passes an announcement section string. Type 3 picks between booth management and booth
 * registration from the user's booths. Any unmatched type opens the agent URL from the app
 * settings.
 */
package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Client.Activities.AnnouncementsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ProfileActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.AccountEditActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothsManageActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChargeWalletActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawsActivity;

public final class AccountClickListener implements View.OnClickListener {
    /**
     * Read on every click. Values 0 to 7 select a case, and anything else, for example 8 or -1,
     * falls to the default branch.
     */
    public final int type;
    public final AccountFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AccountFragment accountFragment = this.fragment;
                int defaultValue = AccountFragment.DEFAULT_VALUE;
                // The user is read at click time, so a refresh of the fragment's user before the
                // tap is what gets sent.
                MyApp.getMessageHelper().launchActivityWithExtra(accountFragment.getActivity(), ProfileActivity.class, "user", accountFragment.user, false);
                return;
            }
            case 1: {
                AccountFragment accountFragment = this.fragment;
                int defaultValue = AccountFragment.DEFAULT_VALUE;
                MyApp.getMessageHelper().launchActivity(accountFragment.getActivity(), LoginActivity.class, false);
                return;
            }
            case 2: {
                AccountFragment accountFragment = this.fragment;
                int defaultValue = AccountFragment.DEFAULT_VALUE;
                MyApp.getMessageHelper().launchActivityWithExtra(accountFragment.getActivity(), AnnouncementsActivity.class, "announcementSection", "app_client_announcements", false);
                return;
            }
            case 3: {
                AccountFragment accountFragment = this.fragment;
                User user = accountFragment.user;
                // Registration opens only for a known user with an empty booth list. A null user,
                // or one with any booth, goes to booth management.
                if (user == null || !user.getBooths().isEmpty()) {
                    MyApp.getMessageHelper().launchActivity(accountFragment.getActivity(), BoothsManageActivity.class, false);
                    return;
                } else {
                    MyApp.getMessageHelper().launchActivity(accountFragment.getActivity(), BoothRegisterDetailsActivity.class, false);
                    return;
                }
            }
            case 4: {
                AccountFragment accountFragment = this.fragment;
                int defaultValue = AccountFragment.DEFAULT_VALUE;
                MyApp.getMessageHelper().launchActivity(accountFragment.getActivity(), ChargeWalletActivity.class, false);
                return;
            }
            case 5: {
                AccountFragment accountFragment = this.fragment;
                int defaultValue = AccountFragment.DEFAULT_VALUE;
                MyApp.getMessageHelper().launchActivity(accountFragment.getActivity(), WithdrawsActivity.class, false);
                return;
            }
            case 6: {
                AccountFragment accountFragment = this.fragment;
                int defaultValue = AccountFragment.DEFAULT_VALUE;
                MyApp.getMessageHelper().launchActivityWithExtra(accountFragment.getActivity(), AccountEditActivity.class, "user", accountFragment.user, false);
                return;
            }
            case 7: {
                AccountFragment accountFragment = this.fragment;
                int defaultValue = AccountFragment.DEFAULT_VALUE;
                MyApp.getMessageHelper().launchActivity(accountFragment.getActivity(), MyTicketsActivity.class, false);
                return;
            }
            default: {
                AccountFragment accountFragment = this.fragment;
                int defaultValue = AccountFragment.DEFAULT_VALUE;
                // Uses the fragment's context rather than its activity. The URL comes from the
                // settings at the time of the tap.
                MyApp.getMessageHelper().openUrl(accountFragment.getContext(), MyApp.getSetting().getUrlAgent());
                return;
            }
        }
    }

    /**
     * Each tappable view gets its own instance holding the same fragment and its own type.
     */
    public AccountClickListener(AccountFragment accountFragment, int type) {
        this.type = type;
        this.fragment = accountFragment;
    }
}
