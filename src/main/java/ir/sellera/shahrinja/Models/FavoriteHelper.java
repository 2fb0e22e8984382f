/*
 * Drives favorites in the UI: it opens a saved favorite's detail screen and toggles an item's
 * favorite state on the server. saveFavoriteStatus reads the current state from the heart
 * ImageView's tag, shows toolbar progress and posts a store or destroy request. The public on*
 * callbacks delegate to private handlers. These hide progress and, when a response arrives, show
 * its message and flip the icon on success. The view tag is the shared state: setFavoriteIcon
 * writes it and saveFavoriteStatus reads it, so the tag must hold a Boolean before the first
 * toggle.
 */
package ir.sellera.shahrinja.Models;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Activities.AdsDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorkDetailsActivity;

import unnamed.ApiClientPools;
import unnamed.ApiRequester;
import unnamed.FavoriteResponseListener;
import unnamed.FavoriteType;
import unnamed.JsonResponse;
import unnamed.ToolbarCallback;

public class FavoriteHelper {

    public static void displayFavoriteItem(Activity activity, Favorite item) {
        FavoriteType mType;
        // Maps the stored numeric type to a FavoriteType. Codes 0 to 6 each select a fixed
        // constant, and any other value falls back to product; for example, type 9 opens as a
        // product.
        switch (item.getType()) {
            case 0:
                mType = FavoriteType.product;
                break;
            case 1:
                mType = FavoriteType.booth;
                break;
            case 2:
                mType = FavoriteType.ads;
                break;
            case 3:
                mType = FavoriteType.clinic;
                break;
            case 4:
                mType = FavoriteType.expert;
                break;
            case 5:
                mType = FavoriteType.work;
                break;
            case 6:
                mType = FavoriteType.advertise;
                break;
            default:
                mType = FavoriteType.product;
        }
        switch (mType) {
            case product:
                // Products go through openProduct with the item's type set on the booth. The other
                // cases open a details activity with a new model that holds only the item id,
                // under a key named after the kind.
                GeneralProduct generalProduct = new GeneralProduct();
                generalProduct.setId(item.getItem().getId());
                generalProduct.getBooth().setType(item.getItem().getType());
                MyApp.getAuthHelper().openProduct(activity, generalProduct);
                break;
            case booth:
                MyApp.getMessageHelper().openActivity(activity, BoothDetailsActivity.class,
                        "booth", new Booth(item.getItem().getId()), false);
                break;
            case ads:
                MyApp.getMessageHelper().openActivity(activity, AdsDetailsActivity.class,
                        "ads", new Ads(item.getItem().getId()), false);
                break;
            case clinic:
                MyApp.getMessageHelper().openActivity(activity, ClinicDetailsActivity.class,
                        "clinic", new Clinic(item.getItem().getId()), false);
                break;
            case expert:
                MyApp.getMessageHelper().openActivity(activity, ExpertDetailsActivity.class,
                        "expert", new Expert(item.getItem().getId()), false);
                break;
            case work:
                MyApp.getMessageHelper().openActivity(activity, WorkDetailsActivity.class,
                        "work", new Work(item.getItem().getId()), false);
                break;
            case advertise:
                MyApp.getMessageHelper().openActivity(activity, AdvertiseDetailsActivity.class,
                        "advertise", new Advertise(item.getItem().getId()), false);
                break;

        }
    }

    public static void saveFavoriteStatus(Context mContext, Toolbar mToolbar, ImageView mFavorite, long itemId, FavoriteType mType) {
        if (MyApp.getUserSessionManager(mContext).getAuthHelper().isLogin()) {
            // Unboxing the tag throws if it is null or not a Boolean, so setFavoriteIcon must
            // already have run on this view.
            boolean selected = (boolean) mFavorite.getTag();
            if (mToolbar != null)
                mToolbar.setProgressVisible(true);
            // A selected heart means the item is already a favorite, so the request removes it;
            // otherwise it stores it. Both branches send the JSON from Favorite.toJSONObject,
            // using the enum ordinal as type.
            if (selected) {
                ApiRequester requester = ((ApiClientPools) MyApp.getApiClient().pools).requester;
                requester.postJson(mContext, "https://city-market.example/api/client/v1/favorite/destroy",
                        new Favorite(itemId, mType.ordinal()).toJSONObject(),
                        new FavoriteResponseListener(mToolbar, mContext, mFavorite, 0),
                        new ToolbarCallback(mToolbar, 1));
            } else {
                ApiRequester requester = ((ApiClientPools) MyApp.getApiClient().pools).requester;
                requester.postJson(mContext, "https://city-market.example/api/client/v1/favorite/store",
                        new Favorite(itemId, mType.ordinal()).toJSONObject(),
                        new FavoriteResponseListener(mToolbar, mContext, mFavorite, 1),
                        new ToolbarCallback(mToolbar, 2));
            }
        } else {
            // When the user is not logged in, no request is made and the toolbar progress is never
            // shown.
            MyApp.getMessageHelper().showMessage(mContext,
                    "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u06af\u0632\u06cc\u0646\u0647 \u0628\u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u0633\u06cc\u0633\u062a\u0645 \u0634\u0648\u06cc\u062f");
        }
    }
    public static void onFavoriteStored(Toolbar mToolbar, Context mContext, ImageView mFavorite, JsonResponse response){
        handleFavoriteStored(mToolbar,mContext,mFavorite,response);
    }
    public static void onFavoriteDestroyed(Toolbar mToolbar, Context mContext, ImageView mFavorite, JsonResponse response){
        handleFavoriteDestroyed(mToolbar,mContext,mFavorite,response);
    }
    public static void onDestroyFailed(Toolbar mToolbar, String message){
        handleDestroyFailed(mToolbar,message);
    }
    public static void onStoreFailed(Toolbar mToolbar, String message){
        handleStoreFailed(mToolbar,message);
    }
    private static void handleFavoriteDestroyed(Toolbar mToolbar, Context mContext, ImageView mFavorite, JsonResponse response) {
        // Progress is hidden before the response is read, so it clears even if reading the message
        // fails.
        if (mToolbar != null)
            mToolbar.setProgressVisible(false);
        MyApp.getMessageHelper().showMessage(mContext, response.get("message").getAsString());
        // The icon turns off only when the status is true. A false status still shows the message
        // but leaves the heart selected.
        if (response.get("status").getAsBoolean()) {
            FavoriteHelper.setFavoriteIcon(mContext, mFavorite, false);
        }
    }

    private static void handleDestroyFailed(Toolbar mToolbar, String message) {
        // On failure only the progress indicator is cleared; the icon and its tag keep their old
        // state, so the next tap sends the same request again.
        if (mToolbar != null)
            mToolbar.setProgressVisible(false);
    }

    private static void handleFavoriteStored(Toolbar mToolbar, Context mContext, ImageView mFavorite, JsonResponse response) {
        if (mToolbar != null)
            mToolbar.setProgressVisible(false);
        MyApp.getMessageHelper().showMessage(mContext, response.get("message").getAsString());
        // Mirrors the destroy handler: the heart turns selected only when the status is true.
        if (response.get("status").getAsBoolean()) {
            FavoriteHelper.setFavoriteIcon(mContext, mFavorite, true);
        }
    }

    private static void handleStoreFailed(Toolbar mToolbar, String message) {
        // As with a failed destroy, the tag stays unselected, so the next tap retries the store.
        if (mToolbar != null)
            mToolbar.setProgressVisible(false);
    }

    public static void setFavoriteIcon(Context mContext, ImageView mFavorite, boolean selected) {
        // The tag is set together with the drawable so the state that saveFavoriteStatus reads
        // next always matches the icon shown.
        mFavorite.setTag(selected);
        if (selected) {
            mFavorite.setImageDrawable(mContext.getDrawable(R.drawable.ic_favorite_gradient));
        } else {
            mFavorite.setImageDrawable(mContext.getDrawable(R.drawable.ic_favorite_white));
        }
    }
}
