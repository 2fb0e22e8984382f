/*
 * Connects the favorites screen's refresh, paging, item actions and network responses to
 * FavoritesActivity, and mode picks the branch in handleFavorite and onError. Pull-to-refresh and
 * load-more both set the filter's page and then call loadFavorites. onResponse parses the
 * favorites and the paging data, clears the adapter only for the first page and updates the empty
 * view. Mode 3 of handleFavorite displays a favorite. Other modes first ask for confirmation and
 * then hand the favorite to a DeleteConfirmListener.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Favorite;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.ActivityDismissListener;
import unnamed.AlertDialogBuilder;
import unnamed.Callback;
import unnamed.DeleteConfirmListener;
import unnamed.ErrorCallback;
import unnamed.FavoriteActionListener;
import unnamed.JsonResponse;
import unnamed.PaginationListener;
import unnamed.PriceFormatter;
import unnamed.SuccessCallback;

public final class FavoritesListener implements Callback, SuccessCallback, ErrorCallback, FavoriteActionListener, PaginationListener {
    // Selects which of the activity's callbacks this instance handles.
    public final int mode;
    public final FavoritesActivity activity;

    public void handleFavorite(Favorite favorite) {
        switch (mode) {
            case 3:
                FavoriteHelper.displayFavoriteItem(activity, favorite);
                return;
            default:
                {
                    // Any mode other than 3 builds a confirmation dialog. Its positive button
                    // passes the favorite to a DeleteConfirmListener in mode 0, and its second
                    // button uses ActivityDismissListener.FAVORITES, so nothing is acted on until
                    // the positive button is pressed.
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity)
                            .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                    builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                    builder.setPositiveListener(new DeleteConfirmListener(activity, favorite, 0));
                    builder.addButton("\u062e\u06cc\u0631", ActivityDismissListener.FAVORITES);
                    builder.params.iconId = android.R.drawable.ic_dialog_alert;
                    builder.show();
                    return;
                }
        }
    }

    @Override
    public void invoke() {
        // Resetting to the first page makes the next response clear the adapter. The refresh
        // spinner is stopped right after the load starts, not when its response arrives.
        activity.filter.setFirstPage();
        activity.loadFavorites();
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(JsonResponse json) {
        // The loading view is hidden before the status check, so it disappears whether or not the
        // server reports success. On a false status nothing else changes.
        activity.binding.loadingView.hide();
        if (json.get("status").getAsBoolean()) {
            List<Favorite> list = (List<Favorite>) MyApp.getMessageHelper().parseList(json.get("data").getAsArray(), new com.google.gson.reflect.TypeToken<List<Favorite>>() {}.getType());
            // Paginate is replaced on each successful response, so onLoadMore always checks the
            // newest paging state.
            activity.paginate = (Paginate) PriceFormatter.parseField(json, "paginate", MyApp.getMessageHelper(), Paginate.class);
            activity.binding.messageView.hide();
            if (activity.filter.isFirstPage()) {
                activity.adapter.clear();
            }
            activity.adapter.addAll(list);
            // This runs after the new items are added, so the empty view reflects the combined
            // list.
            activity.binding.emptyView.update(activity.adapter.isEmpty());
        }
    }

    @Override
    public void onError(String error) {
        switch (mode) {
            // Mode 2 hides the loading and message views and shows the empty view only if no items
            // are loaded. Every other mode only stops the toolbar progress.
            case 2:
                activity.binding.loadingView.hide();
                activity.binding.messageView.hide();
                activity.binding.emptyView.update(activity.adapter.isEmpty());
                return;
            default:
                activity.binding.toolbar.setProgressVisible(false);
                return;
        }
    }

    public FavoritesListener(FavoritesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page only advances when the last parsed paginate reports a next page, so scrolling
        // past the last page sends no further loads.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadFavorites();
        }
    }
}
