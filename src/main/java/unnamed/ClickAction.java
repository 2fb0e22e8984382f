/*
 * Click handler for the rewarded advertise screen that picks its effect by a fixed action code
 * given at construction. Codes 0 and 1 open the login and account edit activities. Code 2 opens a
 * plan picker dialog, and any other code submits the chosen plan to the server. Every branch reads
 * the owning fragment, so the fragment must still be attached when a click arrives.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Rewarder;
import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.AccountEditActivity;
import ir.sellera.shahrinja.Views.Panel.Fragments.AdvertiseSpecialCallbacks;

import java.util.List;
import java.util.Objects;

public final class ClickAction
        implements
            View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the submit path.
     */
    public final int action;
    public final RewardedAdvertiseFragment owner;

    public ClickAction(
            RewardedAdvertiseFragment fragment,
            int action) {
                        this.action = action;
                        this.owner = fragment;
                    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                RewardedAdvertiseFragment rewardedAdvertiseFragment = this.owner;
                int defaultPage = RewardedAdvertiseFragment.DEFAULT_PAGE;
                // Throws NullPointerException when the listener was built with a null fragment,
                // before any activity is opened.
                Objects.requireNonNull(rewardedAdvertiseFragment);
                MyApp.getMessageHelper().openActivity(
                        rewardedAdvertiseFragment.getActivity(),
                        LoginActivity.class,
                        false);
                break;
            case 1:
                rewardedAdvertiseFragment = this.owner;
                defaultPage = RewardedAdvertiseFragment.DEFAULT_PAGE;
                Objects.requireNonNull(rewardedAdvertiseFragment);
                // The account edit screen receives the current session user under the extra key
                // "user".
                MyApp.getMessageHelper().openActivityWithExtra(
                        rewardedAdvertiseFragment.getActivity(),
                        AccountEditActivity.class,
                        "user",
                        MyApp.getUserSessionManager(rewardedAdvertiseFragment.getContext()).getUser(),
                        false);
                break;
            case 2:
                rewardedAdvertiseFragment = this.owner;
                // The dialog items are built from the fragment's items list. The dialog reports
                // the user's choice through callback selector 12 on the same fragment.
                List itemList = ir.sellera.shahrinja.Models.Package.toItemList(rewardedAdvertiseFragment.items, ListUtils.create(9), -1L);
                AdvertiseSpecialCallbacks advertiseSpecialCallbacks = new AdvertiseSpecialCallbacks(rewardedAdvertiseFragment, 12);
                new ActionDialog(
                        itemList,
                        advertiseSpecialCallbacks).showDialog(rewardedAdvertiseFragment.getParentFragmentManager(), "انتخاب پلن");
                break;
            default:
                // The loading view is shown first, so progress is visible while the request is in
                // flight.
                RewardedAdvertiseFragment fragment = this.owner;
                ((Loading) fragment.binding.loadingView).show();
                Rewarder rewarder = new Rewarder();
                // The package id is the plan selector's temporary value, which is whatever the
                // user picked in the plan layout.
                rewarder.getPackageModel().setId(((SelectDialogBox) ((ItemBinding) fragment.binding.planLayout).packageSelect).getTempValue());
                ApiRequester apiRequester = ((ApiClientPools) MyApp.getApiClient().pools).requester;
                Context context = fragment.getContext();
                // Success and error responses return to the fragment through selectors 10 and 11.
                AdvertiseSpecialCallbacks responseCallback = new AdvertiseSpecialCallbacks(fragment, 10);
                AdvertiseSpecialCallbacks errorCallback = new AdvertiseSpecialCallbacks(fragment, 11);
                Objects.requireNonNull(apiRequester);
                // Posts the rewarder as JSON to the rewarder store endpoint, using the fragment's
                // context.
                apiRequester.sendJsonWithFiles(context,
                        "https://api.example/api/client/v1/rewarder/store",
                        rewarder.toJSONObject(),
                        responseCallback,
                        errorCallback);
                break;
        }
    }
}
