/*
 * Builds the app's main screen, with a drawer, bottom tabs and a content frame that shows
 * HomeFragment. onCreate checks every required view, then fills a Setting from shared preferences
 * and the local city table, stores it in MyApp.setting, and posts a settings request. It then
 * wires the drawer header, drawer toggle and bottom navigation. The static binding, drawerLayout
 * and instance fields are overwritten by each onCreate, and the other methods read them. onResume
 * and onPause attach and detach storage listeners, and both back press and resume can return the
 * screen to the home tab.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.Setting;
import ir.sellera.shahrinja.Models.SettingFilter;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.BoothsStatisticHolder;
import unnamed.DisplayLocationBinding;
import unnamed.DrawerIcon;
import unnamed.DrawerToggle;
import unnamed.HomeFragment;
import unnamed.MainActivityCallback;
import unnamed.UiMappings;
import unnamed.ViewFinder;

public class MainActivity extends SimpleBaseActivity {
	/**
	 * Assigned in onCreate and read by onBackPressed, onResume and showTooltip, so those methods
	 * depend on onCreate having completed without throwing.
	 */
	public static DisplayLocationBinding binding;
	public static DrawerLayout drawerLayout;
	/**
	 * The most recently created main screen, for the shared clicks that act on it.
	 */
	public static MainActivity instance;
	/**
	 * Rebuilt each time the home tab is restored, so it only holds the most recent
	 * replace-and-commit that was built.
	 */
	public BoothsStatisticHolder fragmentTransaction;
	public int pendingItemId = -1;

	@Override
	public final void onBackPressed() {
		// Leaving another tab first goes back to the home tab and a new HomeFragment. Only a back
		// press while Home is already selected reaches the default behaviour.
		if (((BottomNavigationView) binding.bottomNavigation).getSelectedItemId() != R.id.navItemHome) {
			((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(R.id.navItemHome);

			fragmentTransaction = new BoothsStatisticHolder(w());
			fragmentTransaction.replace(R.id.content_frame, new HomeFragment());
			fragmentTransaction.commit();

		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		LayoutInflater layoutInflater = getLayoutInflater();
		// Inflated with no parent; the root is later cast to DrawerLayout, so the layout's root
		// element must be a DrawerLayout.
		View root = layoutInflater.inflate(R.layout.activity_main, null, false);
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.bottomNavigation;
		// missingId is updated before each lookup, so the final throw names the first view that
		// was not found. For example, if bottomNavigation exists but coordinator does not,
		// missingId is R.id.coordinator when the exception is built.
		BottomNavigationView bottomNavigation = (BottomNavigationView) ViewFinder.findChildViewById(root, R.id.bottomNavigation);
		if (bottomNavigation != null) {
			missingId = R.id.coordinator;
			CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator);
			if (coordinator != null) {
				DrawerLayout rootDrawer = (DrawerLayout) root;
				missingId = R.id.content_frame;
				FragmentContainerView contentFrame = (FragmentContainerView) ViewFinder.findChildViewById(root, R.id.content_frame);
				if (contentFrame != null) {
					missingId = R.id.navigationView;
					NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(root, R.id.navigationView);
					if (navigationView != null) {
						// The root DrawerLayout fills both the root and the drawer slot of the
						// binding, which is why drawerLayout can be read back from binding.drawer.
						setContentView((binding = new DisplayLocationBinding(rootDrawer, bottomNavigation, coordinator, rootDrawer, contentFrame, navigationView, 5)).getRoot());

						drawerLayout = (DrawerLayout) binding.drawer;
						Typeface typeface = MyApp.typeface;

						Setting setting = new Setting();
						// Each read supplies a default for a missing key: priceGold18 and
						// activeSale fall back to 0, while activeReward and
						// activeMyRealEstateRegister fall back to 1.
						SharedPreferences sharedPreferences = getSharedPreferences("setting_shared_pref", MODE_PRIVATE);
						setting.setPriceUnit(sharedPreferences.getString("priceUnit", " تومان"));
						setting.setPriceGold18(sharedPreferences.getLong("priceGold18", 0));
						setting.setActiveSale(sharedPreferences.getInt("activeSale", 0));
						setting.setActiveReward(sharedPreferences.getInt("activeReward", 1));
						setting.setActiveMyRealEstateRegister(sharedPreferences.getInt("activeMyRealEstateRegister", 1));

						// Load the selected city from the local database
						SQLiteOpenHelper helper = MyApp.getPreferenceStore(this);
						// When no city has been stored, the id is -1. The query then selects
						// id=-1, and unless a row matches, the City keeps its fresh default
						// fields.
						Long selectedCityId = sharedPreferences.getLong("selectedCityId", -1);
						City city = new City();
						SQLiteDatabase readableDatabase = helper.getReadableDatabase();
						// The id is a long turned into text, so only digits and an optional minus
						// sign are appended to the SQL.
						Cursor cursor = readableDatabase.rawQuery(UiMappings.builderOf("SELECT * FROM tblCities Where id=")
								.append(String.valueOf(selectedCityId)).toString(), null);
						// With zero rows, moveToFirst returns false and nothing is read, because
						// the count check below guards the column reads.
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							// SELECT * is read by column position (0 id, 1 state, 2 city, 3
							// latitude, 4 longitude), so these reads depend on the column order of
							// tblCities.
							city.setId(cursor.getInt(0));
							city.setState(cursor.getString(1));
							city.setCity(cursor.getString(2));
							city.getLocation().setLatitude(cursor.getDouble(3));
							city.getLocation().setLongitude(cursor.getDouble(4));
						}
						// The cursor and the database are closed here, while the helper itself is
						// fetched again in onResume.
						cursor.close();
						readableDatabase.close();

						setting.setSelectedCity(city);
						setting.setRestoreSettings(sharedPreferences.getLong("restoreSettings", 0));
						setting.setSelectedBoothId(sharedPreferences.getLong("selectedBoothId", -1L));
						setting.setUrlTerms(sharedPreferences.getString("urlTerms", "https://service.example"));
						setting.setUrlPrivacy(sharedPreferences.getString("urlPrivacy", "https://service.example"));
						setting.setUrlAgent(sharedPreferences.getString("urlAgent", "https://service.example"));
						// This must be assigned before the request below, which reads
						// getRestoreSettings() back through MyApp.getSetting().
						MyApp.setting = setting;

						((ApiClientPools) MyApp.getApiClient().clientPools).settingApi.post(this, "https://service.example/api/client/v1/setting/index", new SettingFilter(-1, MyApp.getSetting().getRestoreSettings()).toJSONObject(), new MainActivityCallback(this, 0), null);

						// The header's child views are looked up inside header 0, not the activity
						// root.
						View nav_header = ((NavigationView) binding.navigation).getHeaderView(0);
						int headerMissingId = R.id.navHeaderTitle;
						// A separate headerMissingId, resolved through nav_header's resources,
						// makes the error name the missing header view.
						if ((TextView) ViewFinder.findChildViewById(nav_header, R.id.navHeaderTitle) != null) {
							headerMissingId = R.id.txtVersion;
							TextView txtVersion = (TextView) ViewFinder.findChildViewById(nav_header, R.id.txtVersion);
							if (txtVersion != null) {
								LinearLayout headerLayout = (LinearLayout) nav_header;
								txtVersion.setValue("2.0.1");
								((NavigationView) binding.navigation).setNavigationItemSelectedListener(new MainActivityCallback(this, 1));

								// Drawer
								DrawerToggle drawerToggle = new DrawerToggle(this, this, drawerLayout);
								DrawerLayout listenedLayout = drawerLayout;
								listenedLayout.addDrawerListener(drawerToggle);

								// Sync the toggle with the current state of the start drawer
								DrawerLayout toggleLayout = drawerToggle.drawerLayout;
								// The toggle's position is set to 1 when the start drawer is open
								// and 0 when it is closed, so its icon matches the drawer's actual
								// state at startup.
								drawerToggle.setPosition(toggleLayout.isDrawerOpen(8388611) ? 1.0F : 0.0F);
								DrawerIcon icon = drawerToggle.slider;
								DrawerLayout iconLayout = drawerToggle.drawerLayout;
								// The accessibility text describes the next action: the close
								// description while the drawer is open, and the open description
								// while it is closed.
								int contentDescription = iconLayout.isDrawerOpen(8388611)
										? drawerToggle.closeDrawerDescription : drawerToggle.openDrawerDescription;
								// The flag is set once the warning is logged, so the warning
								// appears at most once for this toggle.
								if (!drawerToggle.warnedForDisplayHomeAsUp && !drawerToggle.activityImpl.isNavigationVisible()) {
									Log.w("ActionBarDrawerToggle",
											"DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
									drawerToggle.warnedForDisplayHomeAsUp = true;
								}
								drawerToggle.activityImpl.setActionBarUpIndicator(icon, contentDescription);

								((BottomNavigationView) binding.bottomNavigation).setOnItemSelectedListener(new MainActivityCallback(this, 4));
								((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(R.id.navItemHome);

								// The menu setup runs after Home is selected and the item-selected
								// listener is attached.
								MyApp.getMessageHelper().setupMenu(this, ((BottomNavigationView) binding.bottomNavigation).getMenu());

								// This return is the only successful exit; every path that skips
								// it ends in one of the NullPointerExceptions below.
								showTooltip();
								return;
							}
						}
						// Reached when either the header title or the version text is missing from
						// the header.
						String resourceName = nav_header.getResources().getResourceName(headerMissingId);
						throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
					}
				}
			}
		}
		// Reached when any of the four main views is missing from the inflated layout.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onResume() {
		super.onResume();
		showTooltip();
		// The file-storage listener is installed on each resume because onPause clears it; the
		// preference-store callback is only replaced here.
		MyApp.getFileStorage(this).listener = new MainActivityCallback(this, 2);
		MyApp.getPreferenceStore(this).dbCallback = new MainActivityCallback(this, 3);
		// Returning to the screen with the Shop or Page tab selected resets it to Home, using the
		// same fragment replace as onBackPressed.
		if (((BottomNavigationView) binding.bottomNavigation).getSelectedItemId() == R.id.navItemShop ||
			((BottomNavigationView) binding.bottomNavigation).getSelectedItemId() == R.id.navItemPage) {
			((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(R.id.navItemHome);

			fragmentTransaction = new BoothsStatisticHolder(w());
			fragmentTransaction.replace(R.id.content_frame, new HomeFragment());
			fragmentTransaction.commit();
		}
	}

	/**
	 * Opens the navigation drawer from the start side; the toolbars' menu icon calls it.
	 */
	public final void setPopupView() {
		drawerLayout.openDrawer(8388611);
	}

	public final void showTooltip() {
		// The badge count comes from the file storage's item count and is drawn on the navItemPage
		// tab's view.
		MyApp.getMessageHelper().showBadge(this, MyApp.getFileStorage(this).getItemCount(), ((BottomNavigationView) binding.bottomNavigation).findViewById(R.id.navItemPage), 35, 70);
	}

	@Override
	public final void onPause() {
		// The storage listener is set again in `onResume`.
		MyApp.getFileStorage(this).listener = null;
		super.onPause();
	}
}
