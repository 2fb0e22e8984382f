/*
 * Shows search results as markers on a map for one city, optionally narrowed by type, sub-category
 * and search text. onCreate checks each required view, picks the stored selected city or a default
 * one, and fills the shared SearchFilter. It also registers two picker launchers and wires the
 * click, marker and search listeners. loadItems sends the current filter to the search API with
 * two MapItemsListener callbacks. resetSearch, updateLabels and moveCameraToCity let listeners
 * reload results, refresh labels or recentre the map after they change selectedCity, subCategory
 * or filter.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.SearchFilter;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.MapView;

import unnamed.ActivityLauncher;
import unnamed.ApiClientPools;
import unnamed.BaseMapActivity;
import unnamed.EditorActionListener;
import unnamed.LayoutBinding;
import unnamed.ListUtils;
import unnamed.PickerContract;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;

public class MapItemsActivity extends BaseMapActivity {

	/**
	 * Used as the filter's initial type in onCreate.
	 */
	public static final int DEFAULT_TYPE = 0;
	public LayoutBinding binding;
	public City selectedCity = new City();
	/**
	 * The initial sub-category has id -1, and that id is copied into the filter before the first
	 * load.
	 */
	public GeneralSubCategory subCategory = new GeneralSubCategory(-1L,
			"\u0627\u0646\u062a\u062e\u0627\u0628 \u062f\u0633\u062a\u0647");
	/**
	 * The single filter sent by every loadItems call, so a listener that changes it must reload
	 * before the markers reflect the change.
	 */
	public SearchFilter filter = new SearchFilter();
	public Paginate paginate;

	/**
	 * Both are created in onCreate with a PickerContract, and their results go to MapItemsListener
	 * codes 2 and 3.
	 */
	public ActivityLauncher cityPickLauncher, categoryPickLauncher;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View root = getLayoutInflater().inflate(R.layout.activity_map_items, null, false);
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.coordinator;
		CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator);
		if (coordinator != null) {
			missingId = R.id.loading;
			Loading loading = (Loading) ViewFinder.findChildViewById(root, R.id.loading);
			if (loading != null) {
				missingId = R.id.filterButton;
				ImageView actionImage = (ImageView) ViewFinder.findChildViewById(root, R.id.filterButton);
				if (actionImage != null) {
					missingId = R.id.listHeaderText;
					TextView headerText = (TextView) ViewFinder.findChildViewById(root, R.id.listHeaderText);
					if (headerText != null) {
						missingId = R.id.categoryText;
						TextView categoryText = (TextView) ViewFinder.findChildViewById(root, R.id.categoryText);
						if (categoryText != null) {
							missingId = R.id.titleView;
							TextView typeText = (TextView) ViewFinder.findChildViewById(root, R.id.titleView);
							if (typeText != null) {
								missingId = R.id.mapView;
								MapView mapView = (MapView) ViewFinder.findChildViewById(root, R.id.mapView);
								if (mapView != null) {
									missingId = R.id.searchBox;
									SearchBox searchBox = (SearchBox) ViewFinder.findChildViewById(root, R.id.searchBox);
									if (searchBox != null) {
										setContentView((binding = new LayoutBinding((RelativeLayout) root, coordinator, loading, actionImage,
												headerText, categoryText, typeText, mapView, searchBox, 3)).getRoot());
										// A stored city is used only if isSetCity() holds;
										// otherwise City.getDefaultItem() is used, so the camera
										// and the filter always have a city.
										selectedCity = MyApp.getSetting().getSelectedCity().isSetCity() ? MyApp.getSetting().getSelectedCity() : City.getDefaultItem();

										// Each request asks for up to 50 results, for the selected
										// city with the default type and the initial sub-category.
										filter.setPerPage(50);
										filter.setCityId(selectedCity.getId());
										filter.setType(DEFAULT_TYPE);
										filter.setGeneralSubCategoryId(subCategory.getId());

										cityPickLauncher = (ActivityLauncher) v(new PickerContract(), new MapItemsListener(this, 2));
										categoryPickLauncher = (ActivityLauncher) v(new PickerContract(), new MapItemsListener(this, 3));

										((SearchBox) binding.searchBox).setLocationText(selectedCity.getCity());
										((SearchBox) binding.searchBox).getLayoutLocation().setOnClickListener(new ViewClickHandler(this, 4));

										((MapView) binding.mapView).setMyLocationEnabled(true);
										((MapView) binding.mapView).setPoiEnabled(true);
										// The camera moves only after selectedCity is resolved,
										// because moveCameraToCity reads its location.
										moveCameraToCity();

										((TextView) binding.typeText).setOnClickListener(new ViewClickHandler(this, 0));
										((TextView) binding.subCategoryText).setOnClickListener(new ViewClickHandler(this, 1));

										((ImageView) binding.actionImage).setOnClickListener(new ViewClickHandler(this, 2));

										((MapView) binding.mapView).setOnMarkerClickListener(new MapItemsListener(this, 4));

										((SearchBox) binding.searchBox).setOnSearchClick(new MapItemsListener(this, 5));
										((SearchBox) binding.searchBox).setOnTextChange(new MapItemsListener(this, 6));
										((SearchBox) binding.searchBox).getTxtSearch().setOnEditorActionListener(new EditorActionListener(this, 8));

										((SearchBox) binding.searchBox).getSearchStop().setOnClickListener(new ViewClickHandler(this, 3));

										// Labels are refreshed and the old markers cleared before
										// the first request is sent.
										updateLabels();
										loadItems();
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Markers are not cleared here; resetSearch and updateLabels clear them before the callers
	 * reload.
	 */
	public final void loadItems() {
		((Loading) binding.loading).show();
		((ApiClientPools) MyApp.getApiClient().clientPools).searchApi.searchItems(this, filter, new MapItemsListener(this, 0), new MapItemsListener(this, 1));
	}

	public final void resetSearch() {
		filter.setTextSearch(filter.getTextSearch());
		// Returning to the first page and clearing the markers makes the reload replace the old
		// results instead of adding to them.
		filter.setFirstPage();
		((MapView) binding.mapView).clearMarkers();
		loadItems();
	}

	/**
	 * The camera is centred on selectedCity's coordinates, so callers must update selectedCity
	 * before calling this.
	 */
	public final void moveCameraToCity() {
		((MapView) binding.mapView).moveCamera(new LatLng(selectedCity.getLocation().getLatitude(), selectedCity.getLocation().getLongitude()), 0);
		((MapView) binding.mapView).setZoom(14, 0.25f);
	}

	/**
	 * Changing the type or sub-category makes the shown markers stale, so they are cleared along
	 * with the label refresh.
	 */
	public final void updateLabels() {
		((MapView) binding.mapView).clearMarkers();
		((TextView) binding.typeText).setValue(ListUtils.getTypeTitle(filter.getType()));
		((TextView) binding.subCategoryText).setValue(subCategory.getTitle());
	}
}
