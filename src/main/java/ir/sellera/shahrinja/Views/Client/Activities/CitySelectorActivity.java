/*
 * Lets the user choose a city in two levels: a state-selection view at level 1 and a city view for
 * selectedState at level 2. All rows of tblCities are read once in onCreate. refreshScreen
 * rebuilds the list, toolbar actions, back button and title for the current level. onBackPressed
 * moves from level 2 back to level 1 and leaves the screen only at level 1. An intent extra
 * decides whether a default entry sits at the top of the list, and CityPickListener objects are
 * given to the adapter and the search box.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.SimpleBaseActivity;
import unnamed.CityClickListener;
import unnamed.CityPickListener;
import unnamed.SubCategoryAdapter;
import unnamed.SubCategorySelectorBinding;
import unnamed.ViewFinder;

public class CitySelectorActivity extends SimpleBaseActivity {

    /**
     * Current depth, 1 or 2; onBackPressed and updateBackButton act only on these two values.
     */
    public int level = 1;

    /**
     * searchVisible is true while the toolbar search box is open, and setupActions closes the box
     * and clears the flag; displayDefaultItem is overwritten from the intent in onCreate.
     */
    public boolean searchVisible = false, displayDefaultItem = true;

    /**
     * State shown in the level 2 title; it stays empty until something sets it.
     */
    public String selectedState = "";

    public SubCategoryAdapter cityAdapter;
    public SubCategorySelectorBinding binding;
    public CityPickListener cityClickListener;
    /**
     * Every row of tblCities, plus the default item at index 0 when displayDefaultItem is true;
     * each loadCityList call filters it again.
     */
    public ArrayList cities;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_city_selector, null, false);
        // Id of the view being looked up; reported if it is missing
        int missingId = R.id.coordinator;
        // The coordinator is only checked for presence; the binding never receives it.
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            DrawerLayout drawer = (DrawerLayout) view;
            missingId = R.id.recyclerView;
            RecyclerView cityList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
            if (cityList != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    binding = new SubCategorySelectorBinding(drawer, cityList, toolbar, 0);
                    setContentView(drawer);

                    // A missing extra counts as true, so a caller must pass false explicitly to
                    // drop the default entry.
                    displayDefaultItem =
                            getIntent().getBooleanExtra("displayDefaultItem", true);

                    // The preference store is an SQLiteOpenHelper, and its database holds the city
                    // table.
                    SQLiteOpenHelper helper = MyApp.getPreferenceStore(this);
                    Objects.requireNonNull(helper);
                    ArrayList list = new ArrayList<>();
                    SQLiteDatabase database = helper.getReadableDatabase();
                    // Columns are read by position (0 id, 1 state, 2 city, 3 latitude, 4
                    // longitude), so the table's column order must match.
                    Cursor cursor = database.rawQuery("SELECT * FROM tblCities", null);
                    // With no rows, the count check skips the loop and the list stays empty.
                    cursor.moveToFirst();
                    if (cursor.getCount() > 0) {
                        while (!cursor.isAfterLast()) {
                            City city = new City();
                            city.setId(cursor.getInt(0));
                            city.setState(cursor.getString(1));
                            city.setCity(cursor.getString(2));
                            city.getLocation().setLatitude(cursor.getDouble(3));
                            city.getLocation().setLongitude(cursor.getDouble(4));
                            list.add(city);
                            cursor.moveToNext();
                        }
                    }
                    // Cursor and database are closed once all rows have been copied into City
                    // objects.
                    cursor.close();
                    database.close();
                    cities = list;

                    // Inserting at index 0 moves every real city down one position.
                    if (displayDefaultItem) cities.add(0, City.getDefaultItem());


                    cityClickListener = new CityPickListener(this);

                    // The first draw happens at level 1.
                    refreshScreen();
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Level 1 gets the state-selection title; any other level gets the city title followed by
     * selectedState, with nothing after it when the state is empty.
     */
    public final void updateTitle() {
        binding.toolbar.setTitle(level == 1 ? "انتخاب استان" : "انتخاب شهر از " + selectedState);
    }

    /**
     * Sets a new back listener on each call, code 1 at level 1 and code 2 at level 2; any other
     * level keeps the previous listener.
     */
    public final void updateBackButton() {
        if (level == 1) {
            binding.toolbar.getButtonBack().setOnClickListener(new CityClickListener(this, 1));
        } else if (level == 2) {
            binding.toolbar.getButtonBack().setOnClickListener(new CityClickListener(this, 2));
        }
    }

    /**
     * Runs on every refresh and reattaches the search icon and text-change listeners; if the
     * search box was open, it shows the title and icon again, hides the box and keyboard, and then
     * sets the back button.
     */
    public final void setupActions() {
        binding.toolbar.getActionIcon1().setOnClickListener(new CityClickListener(this, 0));
        binding.toolbar.getSearchBox().setOnTextChange(new CityPickListener(this));

        if (searchVisible) {
            binding.toolbar.getActionIcon1().setVisibility(View.VISIBLE);
            binding.toolbar.getLayoutTitle().setVisibility(View.VISIBLE);
            binding.toolbar.getSearchBox().setVisibility(View.GONE);
            MyApp.getMessageHelper().toggleKeyboard(this, binding.toolbar.getSearchBox().getTxtSearch(), false);
            searchVisible = false;
        }
        updateBackButton();
    }

    /**
     * Creates a new single-column layout manager and adapter on each call; the divider is added
     * only when the list has none, so repeated refreshes do not stack dividers.
     */
    public final void loadCityList(int level, String state) {
        binding.cityList.setLayoutManager(new GridLayoutManager(this, 1));
        cityAdapter = new SubCategoryAdapter(this, City.getListWithLevel(cities, state, level),
                level, cityClickListener);
        binding.cityList.setAdapter(cityAdapter);
        if (binding.cityList.getItemDecorationCount() == 0) {
            binding.cityList.addItemDecoration(MyApp.getMessageHelper().createDivider(this, binding.cityList.getContext()));
        }
    }

    /**
     * Order matters: the list first, then the toolbar actions and back button, then the title.
     */
    public final void refreshScreen() {
        loadCityList(level, "");
        setupActions();
        updateTitle();
    }

    @Override
    public final void onBackPressed() {
        // At level 1 the default back behaviour runs; at level 2 the screen goes up one level and
        // redraws instead of closing; other levels ignore the press.
        if (level == 1) {
            super.onBackPressed();
        } else if (level == 2) {
            level--;
            refreshScreen();
        }
    }

    public static final int DEFAULT_CODE = 0;
}
