package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Rewarder;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

/**
 * The buttons of the rewarded advertises page's panels for the user's rewarder subscription:
 * kind 0 (renewal) offers the rewarder plans and buys the one chosen (DispatchingCallback's
 * rewarder branch); any other kind (waiting payment) opens the subscription's payment.
 */
public final class RewarderClickListener implements View.OnClickListener {
    /** The package type of the rewarder plans, 1-based (their list is PackageFilter(9)). */
    public static final int REWARDER_PACKAGES = 10;

    public final RewardedAdvertiseFragment fragment;
    public final Rewarder rewarder;
    public final int kind;

    public RewarderClickListener(RewardedAdvertiseFragment fragment, Rewarder rewarder, int kind) {
        this.fragment = fragment;
        this.rewarder = rewarder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (rewarder == null) {
            return;
        }
        switch (kind) {
            case 0:
                MyApp.getMessageHelper().requireLogin(fragment.getContext(), REWARDER_PACKAGES,
                        fragment.binding.loadingView, new DispatchingCallback(fragment, rewarder, 26));
                return;
            default:
                MyApp.getMessageHelper().openActivity(fragment.getActivity(), PaymentDetailsActivity.class,
                        "payment", rewarder.getPayment(), false);
        }
    }
}
