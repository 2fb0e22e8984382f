/*
 * Handles the main screen's network replies, navigation menu taps, errors and completion events,
 * with the constructor's tabIndex choosing which behaviour each shared method follows. With
 * tabIndex 0, a settings reply may show an update dialog, stores the user, rebuilds the cached
 * lookup tables from the reply's lists, keeps the locally selected city and saves the settings
 * before notifying the store's dbCallback. Any other tabIndex treats a reply as a session reply:
 * its message is shown and, on success, the session is cleared and the home tab is selected. For
 * menu taps, tabIndex 1 serves drawer items and any other value swaps bottom-navigation fragments.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Banner;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.Grouping;
import ir.sellera.shahrinja.Models.ServiceSetting;
import ir.sellera.shahrinja.Models.Setting;
import ir.sellera.shahrinja.Views.Client.Activities.AboutMeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AnnouncementsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BasketActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MainActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SupportActivity;

import java.util.List;

public final class MainActivityCallback implements SuccessCallback, NavigationItemListener, NetworkErrorListener, CompleteListener, StateListener, ErrorCallback {
    public final MainActivity activity;
    /**
     * Fixed at construction and read by onResponse and onItemSelected to pick a branch, so one
     * instance serves only one role.
     */
    public final int tabIndex;

    public MainActivityCallback(MainActivity incomingActivity, int index){
        tabIndex = index;
        this.activity = incomingActivity;
    }

    @Override
    public void onResponse(JsonResponse response) {
        // Arrow cases do not fall through, so each reply runs exactly one branch.
        switch (this.tabIndex){
            case 0 -> {
                HostActivity mainActivity = this.activity;
                // With a false status the settings branch does nothing at all: no dialog, no cache
                // update, no completion callback.
                if (response.get("status").getAsBoolean()) {
                    Setting responseSetting = (Setting) MyApp.getMessageHelper().fromJson(response.get("data"), Setting.class);
                    // The dialog appears only for a server version code above 8, e.g. 9 shows it
                    // while 8 or lower skips it; the rest of the sync runs either way.
                    boolean versionStatus = responseSetting.getAppVersionCode() > 8;
                    if (versionStatus) {
                        String appVersion = responseSetting.getAppUpdateDescription();
                        String appUrl = responseSetting.getAppUrlUpdate();
                        boolean forceUpdate = responseSetting.getAppForceUpdate();
                        // The listener gets the update URL and the force flag, so the dialog
                        // itself holds only the description text.
                        UpdateDialogFragment updateDialog = new UpdateDialogFragment(appVersion, new UpdateDialogListener(mainActivity,appUrl,forceUpdate));
                        updateDialog.show(mainActivity.getSupportFragmentManager(), "بروزرسانی جدید");
                    }
                    // The reply's user replaces the stored session user on every successful sync.
                    MyApp.getUserSessionManager(mainActivity).setUser(responseSetting.getUser());

                    SQLiteOpenHelper groupingHelper = MyApp.getPreferenceStore(mainActivity);
                    List<Grouping> groupings = responseSetting.getGroupings();
                    // Each table is wiped and refilled only when the reply's list is non-empty, so
                    // an empty list keeps the previously cached rows instead of clearing them.
                    if (!groupings.isEmpty()) {
                        groupingHelper.getWritableDatabase().execSQL("delete from tblGrouping");
                        // Rows are inserted one at a time, each with its own ContentValues and
                        // insert call.
                        for (int i = 0; i < groupings.size(); i++) {
                            Grouping grouping = groupings.get(i);
                            ContentValues values = new ContentValues();
                            values.put("id", grouping.getId());
                            values.put("title", grouping.getTitle());
                            values.put("category", grouping.getCategory());
                            values.put("location", grouping.getLocation());
                            values.put("image", grouping.getImage());
                            values.put("imageLastModified", grouping.getImageLastModified());
                            groupingHelper.getWritableDatabase().insert("tblGrouping", null, values);
                        }
                    }

                    SQLiteOpenHelper cityHelper = MyApp.getPreferenceStore(mainActivity);
                    List<City> cities = responseSetting.getCities();
                    if (!cities.isEmpty()) {
                        cityHelper.getWritableDatabase().execSQL("delete from tblCities");
                        for (int i = 0; i < cities.size(); i++) {
                            City city = cities.get(i);
                            ContentValues values = new ContentValues();
                            values.put("id", city.getId());
                            values.put("state", city.getState());
                            values.put("city", city.getCity());
                            // The location object is flattened into separate lat and lng columns.
                            values.put("lat", city.getLocation().getLatitude());
                            values.put("lng", city.getLocation().getLongitude());
                            cityHelper.getWritableDatabase().insert("tblCities", null, values);
                        }
                    }

                    SQLiteOpenHelper categoryHelper = MyApp.getPreferenceStore(mainActivity);
                    List<GeneralCategory> generalCategories = responseSetting.getGeneralCategory();
                    if (!generalCategories.isEmpty()) {
                        categoryHelper.getWritableDatabase().execSQL("delete from tblGeneralCategory");
                        // Subcategories are cleared together with their parents, so a category
                        // missing from the new list also loses all its children.
                        categoryHelper.getWritableDatabase().execSQL("delete from tblGeneralSubCategory");
                        for (int i = 0; i < generalCategories.size(); i++) {
                            GeneralCategory category = generalCategories.get(i);
                            ContentValues values = new ContentValues();
                            values.put("id", category.getId());
                            values.put("type", category.getType());
                            values.put("title", category.getTitle());
                            values.put("image", category.getImage());
                            values.put("imageLastModified", category.getImageLastModified());
                            // Sub categories are stored only when their parent row was inserted.
                            if (categoryHelper.getWritableDatabase().insert("tblGeneralCategory", null, values) > 0L) {
                                long categoryId = category.getId();
                                List<GeneralSubCategory> subCategories = category.getGeneralSubCategory();
                                categoryHelper.getWritableDatabase()
                                        .execSQL("delete from tblGeneralSubCategory Where general_category_id=" + categoryId);
                                for (int j = 0; j < subCategories.size(); j++) {
                                    GeneralSubCategory subCategory = subCategories.get(j);
                                    ContentValues subValues = new ContentValues();
                                    subValues.put("id", subCategory.getId());
                                    // The child row stores the parent's id taken from the category
                                    // itself, not from the row id returned by the insert.
                                    subValues.put("general_category_id", categoryId);
                                    subValues.put("title", subCategory.getTitle());
                                    subValues.put("image", subCategory.getImage());
                                    subValues.put("imageLastModified", subCategory.getImageLastModified());
                                    categoryHelper.getWritableDatabase().insert("tblGeneralSubCategory", null, subValues);
                                }
                            }
                        }
                    }

                    SQLiteOpenHelper bannerHelper = MyApp.getPreferenceStore(mainActivity);
                    List<Banner> banners = responseSetting.getBanners();
                    if (!banners.isEmpty()) {
                        // Banner rows carry link, item, service type, section and status alongside
                        // the image, matching the columns used for service settings below.
                        bannerHelper.getWritableDatabase().execSQL("delete from tblBanner");
                        for (int i = 0; i < banners.size(); i++) {
                            Banner banner = banners.get(i);
                            ContentValues values = new ContentValues();
                            values.put("id", banner.getId());
                            values.put("image", banner.getImage());
                            values.put("imageLastModified", banner.getImageLastModified());
                            values.put("url", banner.getUrl());
                            values.put("itemId", banner.getItemId());
                            values.put("serviceType", banner.getServiceType());
                            values.put("section", banner.getSection());
                            values.put("status", banner.getStatus());
                            bannerHelper.getWritableDatabase().insert("tblBanner", null, values);
                        }
                    }

                    SQLiteOpenHelper serviceSettingHelper = MyApp.getPreferenceStore(mainActivity);
                    List<ServiceSetting> serviceSettings = responseSetting.getServiceSettings();
                    if (!serviceSettings.isEmpty()) {
                        serviceSettingHelper.getWritableDatabase().execSQL("delete from tblServiceSetting");
                        for (int i = 0; i < serviceSettings.size(); i++) {
                            ServiceSetting serviceSetting = serviceSettings.get(i);
                            ContentValues values = new ContentValues();
                            values.put("id", serviceSetting.getId());
                            values.put("title", serviceSetting.getTitle());
                            values.put("image", serviceSetting.getImage());
                            values.put("imageLastModified", serviceSetting.getImageLastModified());
                            values.put("url", serviceSetting.getUrl());
                            values.put("itemId", serviceSetting.getItemId());
                            values.put("serviceType", serviceSetting.getServiceType());
                            values.put("section", serviceSetting.getSection());
                            values.put("status", serviceSetting.getStatus());
                            serviceSettingHelper.getWritableDatabase().insert("tblServiceSetting", null, values);
                        }
                    }

                    // A stored selected city whose id is not -1 is copied into the reply before
                    // saving, so a sync keeps the user's choice instead of overwriting it with the
                    // server's value.
                    if(MyApp.getSetting().getSelectedCity().getId()!=-1)
                        responseSetting.setSelectedCity(MyApp.getSetting().getSelectedCity());
                    // Saving happens only after every table has been rewritten, so the completion
                    // callback below sees both the new settings and the new rows.
                    MyApp.saveSettings(mainActivity, responseSetting);
                    CompleteListener completeListener = MyApp.getPreferenceStore(mainActivity).dbCallback;
                    // The store's dbCallback is optional; when none is registered the sync ends
                    // silently.
                    if (completeListener != null)
                        completeListener.onComplete();
                }
            }
            default -> {
                MainActivity mainActivityDev = this.activity;
                // The message is shown before the status is checked, so failures are reported too
                // but change nothing else.
                MyApp.getMessageHelper().showMessage(mainActivityDev, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()) {
                    MyApp.getUserSessionManager(mainActivityDev).clearSession();
                    ((BottomNavigationView) MainActivity.binding.bottomNavigationView).setSelectedItemId(R.id.navItemHome);
                }
            }
        }
    }

    @Override
    public void onNetworkError() {
        // A network failure only shows the activity's tooltip; no retry happens here.
        this.activity.showTooltip();
    }

    @Override
    public void onError(String errorMessage) {
        MainActivity mainActivityDev = this.activity;
        // Every error, whatever its message, sends the user to the login screen.
        MyApp.redirectToLogin(mainActivityDev);
    }

    @Override
    public void onItemSelected(MenuItem item) {
        switch (this.tabIndex){
            case 1->{
                MainActivity mainActivity = this.activity;
                switch (item.getItemId()) {
                    case R.id.item_about_me -> MyApp.getMessageHelper().openActivity(mainActivity, AboutMeActivity.class, false);
                    case R.id.item_announcements -> MyApp.getMessageHelper().openActivity(mainActivity, AnnouncementsActivity.class, false);
                    case R.id.item_logout -> {
                        // Logout asks for confirmation first; only the positive button's listener
                        // acts, and the negative button has no listener and just closes the
                        // dialog.
                        DialogBuilder dialog = new DialogBuilder(mainActivity).setTitle("پیام سیستم");
                        dialog.params.message = "آیا برای خروج از حساب کاربری مطمئن هستید؟";
                        dialog.setPositiveButton(new ActionDialogClickListener(mainActivity, 1));
                        dialog.setNegativeButton("خیر", null);
                        dialog.params.iconId = android.R.drawable.ic_dialog_alert;
                        dialog.show();
                    }
                    case R.id.item_support -> MyApp.getMessageHelper().openActivity(mainActivity, SupportActivity.class, false);
                }
                ((DrawerLayout) MainActivity.binding.drawer).closeDrawers();
            }
            default ->{
                MainActivity mainActivity = this.activity;
                // Tapping the item that is already shown does nothing, which avoids rebuilding the
                // same fragment.
                if (mainActivity.pendingItemId != item.getItemId()) {
                    mainActivity.pendingItemId = item.getItemId();
                    FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    // A fresh transaction wrapper is created for each switch, so no earlier
                    // transaction is reused.
                    mainActivity.fragmentTransaction = new BoothsStatisticHolder(fragmentManager);
                    switch (item.getItemId()) {
                        case R.id.navItemHome -> mainActivity.fragmentTransaction.replace(R.id.content_frame, new HomeFragment());
                        case R.id.navItemOrders -> mainActivity.fragmentTransaction.replace(R.id.content_frame, new OrdersFragment());
                        case R.id.navItemShop -> mainActivity.fragmentTransaction.replace(R.id.content_frame, new ShopFragment());
                        case R.id.navItemPage -> {
                            // The basket opens as a separate activity, and the return skips the
                            // commit, so the current fragment stays in place.
                            mainActivity.startActivity(new Intent(mainActivity, BasketActivity.class));
                            return;
                        }

                        case R.id.navItemAccount -> mainActivity.fragmentTransaction.replace(R.id.content_frame, new AccountFragment());
                        // Unknown item ids fall back to the home fragment.
                        default -> mainActivity.fragmentTransaction.replace(R.id.content_frame, new HomeFragment());
                    }
                    // Nothing is shown until this commit; every fragment case above relies on it.
                    mainActivity.fragmentTransaction.commit();
                }
            }
        }

    }

    @Override
    public void onComplete() {
        MainActivity mainActivityDev = this.activity;
        // Completion is handled the same way as a network error, by showing the activity's
        // tooltip.
        mainActivityDev.showTooltip();
        
    }


}
