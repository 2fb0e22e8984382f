package unnamed;

import ir.sellera.shahrinja.Library.MyApp;

/**
 * Reply of a booth's follow request (BoothActionClickListener): either way the follow button stops
 * loading; a reply's message is shown to the user.
 */
public final class BoothFollowCallback implements SuccessCallback, ErrorCallback {
    public final BoothFragment fragment;

    public BoothFollowCallback(BoothFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        this.fragment.binding.followButton.hideLoading();
        MyApp.getTools().showMessage(this.fragment.getContext(), response.get("message").asString());
    }

    @Override
    public final void onError(String message) {
        this.fragment.binding.followButton.hideLoading();
    }
}
