package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Favorite;
import ir.sellera.shahrinja.Views.Panel.Activities.FavoritesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.FavoritesListener;

/**
 * Removes one favorite of FavoritesActivity. Mode 0 is the positive button of the confirmation
 * dialog and sends the removal; mode 1 is its reply, which shows the message and reloads the list
 * from the first page when the removal succeeded. A failure only stops the toolbar progress.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener, SuccessCallback {
    public final FavoritesActivity activity;
    public final Favorite favorite;
    public final int mode;

    public DeleteConfirmListener(FavoritesActivity activity, Favorite favorite, int mode) {
        this.activity = activity;
        this.favorite = favorite;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.binding.toolbar.setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().pools).requester.postJson(activity,
                "https://city-market.example/api/client/v1/favorite/destroy", favorite.toJSONObject(),
                new DeleteConfirmListener(activity, favorite, 1), new FavoritesListener(activity, 4));
    }

    @Override
    public void onResponse(JsonResponse response) {
        activity.binding.toolbar.setProgressVisible(false);
        MyApp.getMessageHelper().showMessage(activity, response.get("message").getAsString());
        if (response.get("status").getAsBoolean()) {
            activity.filter.setFirstPage();
            activity.loadFavorites();
        }
    }
}
