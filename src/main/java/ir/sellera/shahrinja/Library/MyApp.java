package ir.sellera.shahrinja.Library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import ir.sellera.shahrinja.Library.Helpers.ProductHelper;
import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Models.Setting;
import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;

import unnamed.ApiClient;
import unnamed.AppDatabaseHelper;
import unnamed.AppInitializer;
import unnamed.BasketManager;
import unnamed.DataStore;
import unnamed.TypedValueCache;
import unnamed.MapTransformHolder;

/**
 * Holds process-wide singletons in static fields. Each getter builds its instance on first call.
 */
public class MyApp extends Application {
    public static ApiClient apiClient = null;
    public static ChatMessageBroadcastReceiver chatReceiver;
    public static AppDatabaseHelper preferenceStore = null;
    public static BasketManager fileStorage = null;
    public static ProductHelper authHelper = null;
    public static MapTransformHolder userSessionManager = null;
    public static Setting setting = null;
    public static Typeface appTypeface = null;
    public static AppHelper messageHelper = null;
    public static DataStore dataStore = null;
    /**
     * A null setting still replaces the in-memory one but leaves the stored preferences untouched.
     * Flags are stored as 1/0 ints.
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
            // getSelectedCity() must be non-null when setting2 is given.
            editor.putLong("selectedCityId", setting2.getSelectedCity().getId());
            editor.putLong("restoreSettings", setting2.getRestoreSettings());
            editor.putString("urlTerms", setting2.getUrlTerms());
            editor.putString("urlPrivacy", setting2.getUrlPrivacy());
            editor.putString("urlAgent", setting2.getUrlAgent());
            // -1 means "no booth chosen". The previously stored booth is kept, and it is also
            // written back into the caller's object.
            if (setting2.getSelectedBoothId() == -1) {
                setting2.setSelectedBoothId(shared.getLong("selectedBoothId", -1));
            }
            editor.putLong("selectedBoothId", setting2.getSelectedBoothId());
            // apply() writes asynchronously, but the in-memory setting below is updated at once.
            editor.apply();
        }
        setting = setting2;
    }
    public static ApiClient getApiClient() {
        if(apiClient == null) {
            apiClient = new ApiClient(23);
        }
        return apiClient;
    }

    /**
     * The first context passed is kept; contexts passed on later calls are ignored. The same holds
     * for the other context-taking getters.
     */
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
    /**
     * Returns a default Setting when none has been saved this process; it does not read the stored
     * preferences.
     */
    public static Setting getSetting() {
        if(setting == null) {
            setting = new Setting();
        }
        return setting;
    }
    public static Typeface getAppTypeface(Context context) {
        if(appTypeface == null) {
            appTypeface = TypedValueCache.getFont(context, 2131296257);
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
     * The context must be an Activity: it is finished after the stored user is cleared and login
     * is started.
     */
    public static void redirectToLogin(Context context) {
        getMessageHelper().showMessage(context,
                "\u0634\u0645\u0627 \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f.");
        getUserSessionManager(context).clearUser();
        context.startActivity(new Intent(context, LoginActivity.class));
        ((Activity)context).finish();
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        getMessageHelper();
        AppInitializer.setNightMode(1);
    }

}
