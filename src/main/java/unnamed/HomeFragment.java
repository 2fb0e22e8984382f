package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralFilter;
import ir.sellera.shahrinja.Models.SearchFilter;
import ir.sellera.shahrinja.Models.ServiceSetting;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;

/**
 * The home tab of the main screen: the search box with the selected city, the home banners
 * (section 0), the service tiles and the shop categories kept by the settings sync, and the
 * special booths of the city. A tile or banner opens its service (AppHelper.openShopItem); a
 * category asks for a sub-category and lists its booths; a search opens the search screen. The
 * clicks and results go to FragmentClickHandler.
 */
public class HomeFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    /** Banners of the home screen are stored under this section. */
    public static final int BANNER_SECTION = 0;
    /** Category type of the shops (booths). */
    public static final int SHOP_CATEGORY_TYPE = 5;
    /** Tiles and categories shown on one page of their pagers. */
    public static final int PAGE_SIZE = 8;
    /** Special item type of the special booths. */
    public static final int SPECIAL_BOOTHS = 1;

    public HomeBinding binding;
    /** City of the special booths request. */
    public final GeneralFilter cityFilter = new GeneralFilter();
    /** The service tiles (ShopItem), in the order of their pages. */
    public List items = new ArrayList();
    /** The home banners of the slider. */
    public ImageListAdapter adapter;
    public MultiTypeAdapter boothAdapter;
    public HomeFragmentCallback boothListener;
    /** The category last tapped, read back when its sub-category picker returns. */
    public GeneralCategory selectedCategory;
    public ActivityLauncher cityLauncher;
    public ActivityLauncher subCategoryLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers are registered before the fragment is created, as the result API requires.
        cityLauncher = new ActivityLauncher(registerForActivityResult(new PickerContract(), new FragmentClickHandler(this, 1)));
        subCategoryLauncher = new ActivityLauncher(registerForActivityResult(new PickerContract(), new FragmentClickHandler(this, 3)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // missingId names the first view the layout lacks.
        int missingId = R.id.toolbar;
        lookup:
        {
            Toolbar toolbar = ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) break lookup;
            missingId = R.id.searchBox;
            SearchBox searchBox = ViewFinder.findChildViewById(view, R.id.searchBox);
            if (searchBox == null) break lookup;
            missingId = R.id.slider;
            Slider slider = ViewFinder.findChildViewById(view, R.id.slider);
            if (slider == null) break lookup;
            missingId = R.id.tabLayout;
            TabLayout servicesTabs = ViewFinder.findChildViewById(view, R.id.tabLayout);
            if (servicesTabs == null) break lookup;
            missingId = R.id.viewPager;
            ViewPager2 servicesPager = ViewFinder.findChildViewById(view, R.id.viewPager);
            if (servicesPager == null) break lookup;
            missingId = R.id.homeTabs;
            TabLayout categoriesTabs = ViewFinder.findChildViewById(view, R.id.homeTabs);
            if (categoriesTabs == null) break lookup;
            missingId = R.id.homePager;
            ViewPager2 categoriesPager = ViewFinder.findChildViewById(view, R.id.homePager);
            if (categoriesPager == null) break lookup;
            missingId = R.id.boothsList;
            RecyclerView boothsList = ViewFinder.findChildViewById(view, R.id.boothsList);
            if (boothsList == null) break lookup;
            binding = new HomeBinding((FrameLayout) view, toolbar, searchBox, slider, servicesTabs, servicesPager,
                    categoriesTabs, categoriesPager, boothsList);
            initialize();
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    private void initialize() {
        binding.toolbar.getActionIcon1().setOnClickListener(ClickHandler.MAIN_CLICK);
        binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
        binding.searchBox.getLayoutLocation().setOnClickListener(view -> openCityPicker());
        binding.searchBox.setOnSearchClick(new FragmentClickHandler(this, 0));
        binding.slider.setOnSlideClickListener(new FragmentClickHandler(this, 0));

        boothListener = new HomeFragmentCallback(this);
        binding.boothsList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        boothAdapter = new MultiTypeAdapter(getActivity(), boothListener, 5);
        binding.boothsList.setAdapter(boothAdapter);

        cityFilter.setCityId(MyApp.getSetting().getSelectedCity().getId());
        cityFilter.setSpecialItemType(SPECIAL_BOOTHS);
        refreshResults();
        reload();
    }

    /**
     * The city picker; its result reaches FragmentClickHandler type 1.
     */
    public final void openCityPicker() {
        cityLauncher.launch(MyApp.getMessageHelper().buildIntent(getActivity(), CitySelectorActivity.class,
                "displayDefaultItem", Boolean.FALSE));
    }

    /**
     * Shows again what the settings sync keeps in the local database: the banners, the service
     * tiles and the shop categories.
     */
    public final void refreshResults() {
        adapter = new ImageListAdapter(MyApp.getPreferenceStore(getContext()).getBanners(BANNER_SECTION), 0);
        Slider.imageLoadingService = new SliderImageLoader(getActivity().getApplicationContext(), ImageView.ScaleType.FIT_XY);
        binding.slider.setAdapter(adapter);
        binding.slider.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);

        items = readServiceSettings();
        List<CategoryItem> tiles = new ArrayList<>();
        for (Object item : items) {
            ServiceSetting setting = (ServiceSetting) item;
            tiles.add(new CategoryItem(setting.getId(), setting.getTitle(), setting.getImage(), setting.getImageLastModified()));
        }
        AccountViewModel servicesAdapter = new AccountViewModel(getActivity());
        MyApp.getMessageHelper().fetchItems(tiles, servicesAdapter, PAGE_SIZE, new FragmentClickHandler(this, 0));
        binding.servicesPager.setAdapter(servicesAdapter);
        binding.servicesTabs.setVisibility(tiles.size() > PAGE_SIZE ? View.VISIBLE : View.GONE);
        servicesAdapter.attachTabs(binding.servicesTabs, binding.servicesPager);

        List<CategoryItem> categories = GeneralCategory.toListItem(MyApp.getPreferenceStore(getContext()).getCategories(SHOP_CATEGORY_TYPE));
        AccountViewModel categoriesAdapter = new AccountViewModel(getActivity());
        MyApp.getMessageHelper().fetchItems(categories, categoriesAdapter, PAGE_SIZE, new FragmentClickHandler(this, 2));
        binding.categoriesPager.setAdapter(categoriesAdapter);
        binding.categoriesTabs.setVisibility(categories.size() > PAGE_SIZE ? View.VISIBLE : View.GONE);
        categoriesAdapter.attachTabs(binding.categoriesTabs, binding.categoriesPager);
    }

    /**
     * Requests the special booths of the city in cityFilter; HomeFragmentCallback shows them.
     */
    public final void reload() {
        ((ApiClientPools) MyApp.getApiClient().pools).specialItemsRequester.loadSpecialItems(getActivity(), cityFilter,
                new HomeFragmentCallback(this), new HomeFragmentCallback(this));
    }

    /**
     * Searches every kind of item for text in the search screen.
     */
    public final void applyQuery(String text) {
        SearchFilter searchFilter = new SearchFilter(0, text);
        MyApp.getMessageHelper().openActivity(getActivity(), SearchActivity.class, "searchFilter", searchFilter, false);
    }

    /**
     * The service tiles in tblServiceSetting, in their stored order; columns are read in the
     * order the table is created with.
     */
    private List readServiceSettings() {
        List list = new ArrayList();
        SQLiteDatabase database = MyApp.getPreferenceStore(getContext()).getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tblServiceSetting", null);
        while (cursor.moveToNext()) {
            ServiceSetting setting = new ServiceSetting();
            setting.setId(cursor.getInt(0));
            setting.setTitle(cursor.getString(1));
            setting.setImage(cursor.getString(2));
            setting.setImageLastModified(cursor.getLong(3));
            setting.setUrl(cursor.getString(4));
            setting.setItemId(cursor.getInt(5));
            setting.setServiceType(cursor.getInt(6));
            setting.setSection(cursor.getInt(7));
            setting.setStatus(cursor.getInt(8));
            list.add(setting);
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * The settings sync may have rewritten the local tables while the tab was away; its end is
     * reported to FragmentClickHandler.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApp.getPreferenceStore(getContext()).dbCallback = new FragmentClickHandler(this, 0);
        binding.searchBox.setLocationText(MyApp.getSetting().getSelectedCity().getCity());
    }
}
