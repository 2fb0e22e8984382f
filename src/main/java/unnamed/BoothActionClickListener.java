/*
 * Handles taps on a booth's contact and social controls, with each listener bound to one booth
 * fragment and one action code. Actions dial, follow, or open external pages using the fragment's
 * current booth, so that booth must be set before any tap.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;

public final class BoothActionClickListener
implements View.OnClickListener {
    public final BoothFragment fragment;
    /**
     * 0 dials, 1 follows, 2 to 4 open Instagram, Telegram and the website, and any other value
     * opens WhatsApp.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BoothFragment fragment = this.fragment;
                // A null or empty phone shows a message instead of dialing, so no empty number
                // reaches the dialer.
                if (fragment.booth.getPhone() != null && !fragment.booth.getPhone().isEmpty()) {
                    MyApp.getTools().dial(fragment.getContext(), fragment.booth.getPhone());
                } else {
                    MyApp.getTools().showMessage(fragment.getContext(),
                            "\u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a!");
                }
                return;
            }
            case 1: {
                // Following a booth requires a logged-in user
                BoothFragment fragment = this.fragment;
                // Login is checked at tap time through the session, and a guest gets the login
                // prompt with no request sent.
                if (MyApp.getSession(fragment.getActivity()).getUser().isLogin()) {
                    ((ProgressButton) fragment.binding.followButton).showLoading();
                    ApiRequest boothApi = ((ApiEndpoints) MyApp.getServices().endpoints).boothApi;
                    FragmentActivity activity = fragment.getActivity();
                    Booth booth = fragment.booth;
                    // One callback class on the same fragment is passed for both the success and
                    // the failure path.
                    BoothFollowCallback onSuccess = new BoothFollowCallback(fragment);
                    BoothFollowCallback onError = new BoothFollowCallback(fragment);
                    boothApi.postJson(activity, "https://app.example/api/client/v1/booth/follow", booth.toJSONObject(), onSuccess, onError);
                } else {
                    MyApp.getTools().showLoginRequired(fragment.getActivity());
                }
                return;
            }
            case 2: {
                BoothFragment fragment = this.fragment;
                // The trailing number is what tells openSocialPage which network to use; the
                // Telegram and WhatsApp branches pass 2 and 3.
                MyApp.getTools().openSocialPage(fragment.getContext(), fragment.booth.getInstagram(), 1);
                return;
            }
            case 3: {
                BoothFragment fragment = this.fragment;
                MyApp.getTools().openSocialPage(fragment.getContext(), fragment.booth.getTelegram(), 2);
                return;
            }
            case 4: {
                BoothFragment fragment = this.fragment;
                MyApp.getTools().openWebsite(fragment.getContext(), fragment.booth.getWebsite());
                return;
            }
            // Any action not matched above, including negatives, opens WhatsApp.
            default: {
                BoothFragment fragment = this.fragment;
                MyApp.getTools().openSocialPage(fragment.getContext(), fragment.booth.getWhatsapp(), 3);
                return;
            }
        }
    }

    public BoothActionClickListener(BoothFragment boothFragment, int action) {
        this.action = action;
        this.fragment = boothFragment;
    }
}
