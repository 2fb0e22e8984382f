package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;

/**
 * The account tab's pull-to-refresh (kind 0) and the reply to its profile request (kind 1 the
 * reply, any other kind the failure).
 */
public final class AccountFragmentCallback implements SwipeRefreshLayout.OnRefreshListener, SuccessCallback, ErrorCallback {
    public final AccountFragment fragment;
    public final int kind;

    public AccountFragmentCallback(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The indicator is turned off as soon as the request starts; the loading view shows instead.
     */
    @Override
    public void onRefresh() {
        ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
        fragment.refreshUser();
    }

    /**
     * A true status replaces the shown user with the one in "data"; otherwise the server's
     * message is shown and the views keep the user they had.
     */
    @Override
    public void onResponse(JsonResponse response) {
        ((Loading) fragment.binding.loading).hide();
        if (response.get("status").asBoolean()) {
            fragment.user = (User) MyApp.getMessageHelper().fromJson(response.get("data"), User.class);
            fragment.updateViews();
        } else {
            MyApp.getMessageHelper().showMessage(fragment.getContext(), response.get("message").asString());
        }
    }

    @Override
    public void onError(String message) {
        ((Loading) fragment.binding.loading).hide();
    }
}
