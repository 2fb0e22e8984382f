/*
 * Application class that holds the app's shared objects in static fields and creates each one on
 * first request through its getter. Many getters also exist under other names that return the same
 * object, and several instance methods forward to the single AppHelper. onCreate stores the
 * running instance and assigns the single API container to twelve instance fields, so code that
 * reaches it through getInstance() finds it set. saveSettings keeps the active Setting in memory
 * and writes its values to shared preferences.
 */
package ir.sellera.shahrinja.Library;

import ir.sellera.shahrinja.R;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Menu;

import ir.sellera.shahrinja.Library.Helpers.ProductHelper;
import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.Setting;
import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;

import unnamed.AppComponent;
import unnamed.AppDatabaseHelper;
import unnamed.AppInitializer;
import unnamed.BasketManager;
import unnamed.DataStore;
import unnamed.TypedValueCache;
import unnamed.JsonValue;
import unnamed.MapTransformHolder;
import unnamed.RefreshListener;
import unnamed.ShopItem;

import java.lang.reflect.Type;

public class MyApp extends Application {
    /**
     * Each of these is null until its getter first runs. Getters that take a context build the
     * object with the context of that first call and ignore the contexts of later calls.
     */
    public static AppComponent apiClient = null;
    /**
     * Read by MyFirebaseMessagingService: while this is non-null, chat pushes are broadcast
     * instead of shown as notifications. Nothing in this class sets it.
     */
    public static ChatMessageBroadcastReceiver chatReceiver;
    public static AppDatabaseHelper preferenceStore = null;
    public static BasketManager fileStorage = null;
    public static ProductHelper authHelper = null;
    public static MapTransformHolder userSessionManager = null;
    public static Setting setting = null;
    public static Typeface appTypeface = null;
    public static AppHelper messageHelper = null;
    public static DataStore dataStore = null;
    /** The same Typeface as appTypeface, once getAppTypeface has loaded it. */
    public static Typeface typeface = null;
    /** The running application, set in onCreate. */
    public static MyApp instance = null;

    /**
     * The one API container (getApiClient()) under the names the app's classes read it by through
     * getInstance(); all are set in onCreate.
     */
    public AppComponent appComponent;
    public AppComponent component;
    public AppComponent apiClientPools;
    public AppComponent apiPool;
    public AppComponent pools;
    public AppComponent clientPools;
    public AppComponent services;
    public AppComponent panelServices;
    public AppComponent container;
    public AppComponent boothComponent;
    public AppComponent api;
    public AppComponent clientServices;
    /**
     * Writes only when setting2 is non-null, but always replaces the in-memory setting, so passing
     * null makes the next getSetting() build a new empty Setting. Booleans are stored as the ints
     * 1 or 0. The selected city must be non-null, because its id is read.
     */
    public static void saveSettings(Context context, Setting setting2) {
        SharedPreferences shared = context.getSharedPreferences("setting_shared_pref", 0);
        if (setting2 != null) {
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("priceUnit", setting2.getPriceUnit());
            editor.putLong("priceGold18", setting2.getPriceGold18());
            editor.putInt("activeSale", setting2.isActiveSale() ? 1 : 0);
            editor.putInt("activeReward", setting2.isActiveReward() ? 1 : 0);
            editor.putInt("activeMyRealEstateRegister", setting2.isActiveMyRealEstateRegister() ? 1 : 0);
            editor.putLong("selectedCityId", setting2.getSelectedCity().getId());
            editor.putLong("restoreSettings", setting2.getRestoreSettings());
            editor.putString("urlTerms", setting2.getUrlTerms());
            editor.putString("urlPrivacy", setting2.getUrlPrivacy());
            editor.putString("urlAgent", setting2.getUrlAgent());
            // A booth id of -1 means none is chosen, so the last stored id is taken back: a saved
            // 12 survives a save whose setting has -1, and with nothing stored the id stays -1.
            if (setting2.getSelectedBoothId() == -1) {
                setting2.setSelectedBoothId(shared.getLong("selectedBoothId", -1));
            }
            editor.putLong("selectedBoothId", setting2.getSelectedBoothId());
            // apply writes in the background, while the in-memory setting below is updated at
            // once.
            editor.apply();
        }
        setting = setting2;
    }
    /**
     * Each getter below follows the same pattern: create the object on the first call, then return
     * the stored one.
     */
    public static AppComponent getApiClient() {
        if(apiClient == null) {
            apiClient = new AppComponent();
        }
        return apiClient;
    }

    public static BasketManager getFileStorage(Context context) {
        if(fileStorage == null) {
            fileStorage = new BasketManager(context);
        }
        return fileStorage;
    }
    public static AppDatabaseHelper getPreferenceStore(Context context) {
        if(preferenceStore == null) {
            preferenceStore = new AppDatabaseHelper(context);
        }
        return preferenceStore;
    }
    public static ProductHelper getAuthHelper() {
        if(authHelper == null) {
            authHelper = new ProductHelper();
        }
        return authHelper;
    }
    public static Setting getSetting() {
        if(setting == null) {
            setting = new Setting();
        }
        return setting;
    }
    public static Typeface getAppTypeface(Context context) {
        if(appTypeface == null) {
            appTypeface = TypedValueCache.getFont(context, R.font.app_font);
            typeface = appTypeface;
        }
        return appTypeface;
    }

    public static MapTransformHolder getUserSessionManager(Context context) {
        if(userSessionManager == null) {
            userSessionManager = new MapTransformHolder(context);
        }
        return userSessionManager;
    }
    public static AppHelper getMessageHelper() {
        if(messageHelper == null) {
            messageHelper = new AppHelper();
        }
        return messageHelper;
    }

    /**
     * Order matters here: the message is shown, the stored user is cleared, login is started, and
     * only then is the current screen finished. The context must be an Activity, because it is
     * cast for finish().
     */
    public static void redirectToLogin(Context context) {
        getMessageHelper().showMessage(context,
                "\u0634\u0645\u0627 \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f.");
        getUserSessionManager(context).clearUser();
        context.startActivity(new Intent(context, LoginActivity.class));
        ((Activity)context).finish();
    }
    /**
     * Null until onCreate has run.
     */
    public static MyApp getInstance() {
        return instance;
    }

    /** The API container under the other names its callers use. */
    public static AppComponent getServices() {
        return getApiClient();
    }

    public static AppComponent getComponent() {
        return getApiClient();
    }

    /** The AppHelper under the other names its callers use. */
    public static AppHelper getTools() {
        return getMessageHelper();
    }

    public static AppHelper getHelper() {
        return getMessageHelper();
    }

    public static AppHelper getUtils() {
        return getMessageHelper();
    }

    public static AppHelper getIntentHelper() {
        return getMessageHelper();
    }

    /** The ProductHelper under the other names its callers use. */
    public static ProductHelper getProductHelper() {
        return getAuthHelper();
    }

    public static ProductHelper getImageHelper() {
        return getAuthHelper();
    }

    public static ProductHelper getMediaHelper() {
        return getAuthHelper();
    }

    public static ProductHelper getImageTools() {
        return getAuthHelper();
    }

    /** The session store under the other names its callers use. */
    public static MapTransformHolder getSession(Context context) {
        return getUserSessionManager(context);
    }

    public static MapTransformHolder getUserStore(Context context) {
        return getUserSessionManager(context);
    }

    /** The database helper under the other names its callers use. */
    public static AppDatabaseHelper getLocalData(Context context) {
        return getPreferenceStore(context);
    }

    public static AppDatabaseHelper getDatabase(Context context) {
        return getPreferenceStore(context);
    }

    public static AppDatabaseHelper getPreferences(Context context) {
        return getPreferenceStore(context);
    }

    public static Setting getSettings() {
        return getSetting();
    }

    public static Typeface getFont(Context context) {
        return getAppTypeface(context);
    }

    /** A request answered 401: the user is logged out and sent to login (see redirectToLogin). */
    public static void getOut(Context context) {
        redirectToLogin(context);
    }

    // What callers reach through getInstance(): each goes to the one AppHelper.

    public final Object fromJson(String json, Type type) {
        return getMessageHelper().fromJson(json, type);
    }

    public final Object fromJson(JsonValue value, Type type) {
        return getMessageHelper().fromJson(value, type);
    }

    public final void openActivity(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        getMessageHelper().openActivity(activity, cls, key, value, finish);
    }

    public final void showMessage(Context context, String message) {
        getMessageHelper().showMessage(context, message);
    }

    public final void showToast(Context context, String message) {
        getMessageHelper().showToast(context, message);
    }

    public final void navigate(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        getMessageHelper().navigate(activity, cls, key, value, finish);
    }

    public final void saveCity(Context context, City city) {
        getMessageHelper().saveCity(context, city);
    }

    public final void openBanner(Activity activity, ShopItem banner) {
        getMessageHelper().openBanner(activity, banner);
    }

    public final String formatCount(long value, String prefix, String suffix) {
        return getMessageHelper().formatCount(value, prefix, suffix);
    }

    public final void styleMenu(Context context, Menu menu) {
        getMessageHelper().styleMenu(context, menu);
    }

    public final void deleteItem(Context context, long objectId, long packageId, int type, Object progress, RefreshListener listener) {
        getMessageHelper().deleteItem(context, objectId, packageId, type, progress, listener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before the rest of startup runs.
        instance = this;
        // Both chained assignments store the one object getApiClient() returns, so all twelve
        // names refer to a single container.
        appComponent = component = apiClientPools = apiPool = pools = clientPools = getApiClient();
        services = panelServices = container = boothComponent = api = clientServices = getApiClient();
        // Creates the AppHelper at startup instead of on first use.
        getMessageHelper();
        // Night mode is set from a fixed value on every start.
        AppInitializer.setNightMode(1);
    }

}
