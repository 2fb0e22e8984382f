/*
 * Connects the map screen to its requests, its pickers and its markers. Each reply is parsed into
 * SearchItems, and every item with a set location is handed to a MarkerImageTask on a background
 * executor. The next page is then requested while one exists, so one load walks through all the
 * pages. A marker tap opens a detail screen chosen from the filter type and the marker's "id"
 * metadata. mode chooses which picker result onActivityResult handles, and filter changes reset
 * paging before loadItems.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.AsyncTask;

import androidx.activity.result.ActivityResult;

import com.carto.styles.AnimationStyleBuilder;
import com.carto.styles.AnimationType;
import com.carto.styles.MarkerStyleBuilder;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.LatLong;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.SearchItem;
import ir.sellera.shahrinja.Models.SubCategory;

import java.util.List;
import java.util.Objects;

import org.belrotro.mapsdk.MapView;
import org.belrotro.mapsdk.model.Marker;

import unnamed.FilterChangeListener;
import unnamed.OptionsListener;
import unnamed.JsonResponse;
import unnamed.PriceFormatter;
import unnamed.StringListener;
import unnamed.MessageListener;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.MarkerImageTask;
import unnamed.ItemModel;
import unnamed.BoothDetailFragment;

public final class MapItemsListener
    implements SuccessCallback,
        ErrorCallback,
        OptionsListener,
        MapView.OnMarkerClickListener,
        StringListener,
        MessageListener,
        FilterChangeListener {

  /**
   * Chooses the branch in onActivityResult: 2 handles a city pick, and any other value handles a
   * subcategory pick.
   */
  public final int mode;
  public final MapItemsActivity activity;

  @Override
  public final void OnMarkerClicked(Marker marker) {
    MapItemsActivity activity = this.activity;
    int i = MapItemsActivity.DEFAULT_TYPE;
    Objects.requireNonNull(activity);
    AppHelper messageHelper = MyApp.getMessageHelper();
    // Long.parseLong throws NumberFormatException if the "id" metadata is not a decimal number.
    long parseLong = Long.parseLong(marker.getMetadata("id"));
    int i2 = 1;
    int type = activity.filter.getType();
    Objects.requireNonNull(messageHelper);
    // Filter type 1 gives 2, type 2 gives 3, and type 0 or any other type gives 1.
    // PriceFormatter.ordinal turns that value into the kind tested below.
    if (type != 0) {
      if (type == 1) {
        i2 = 2;
      } else if (type == 2) {
        i2 = 3;
      }
    }
    // Kind 0 shows a booth sheet, kind 1 opens clinic details, kind 2 opens ads details, and any
    // other kind does nothing.
    int kind = PriceFormatter.ordinal(i2);
    if (kind != 0) {
      if (kind != 1) {
        if (kind == 2) {
          MyApp.getMessageHelper()
              .openActivity(activity, AdsDetailsActivity.class, "ads", new Ads(parseLong), false);
          return;
        }
        return;
      }
      MyApp.getMessageHelper()
          .openActivity(activity, ClinicDetailsActivity.class, "clinic", new Clinic(parseLong), false);
      return;
    }
    // Booths open as a fragment over the map rather than as a new activity. The second argument is
    // the fragment's tag.
    new BoothDetailFragment(new Booth(parseLong), true, 1)
        .show(activity.w(), "جزئیات غرفه دار");
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.mode) {
      case 2:
        {
          MapItemsActivity activity = this.activity;
          ActivityResult activityResult = (ActivityResult) obj;
          int i = MapItemsActivity.DEFAULT_TYPE;
          Objects.requireNonNull(activity);
          // The data is read only after hasResultExtra reports a "city" extra.
          if (MyApp.getMessageHelper().hasResultExtra(activityResult, "city")) {
            City city = (City) activityResult.getData().getSerializableExtra("city");
            // The markers are cleared and the camera is moved before loadItems, so the old city's
            // markers are gone and the page walk starts again from page one.
            activity.selectedCity = city;
            ((SearchBox) activity.binding.searchBox).setLocationText(city.getCity());
            activity.filter.setCityId(activity.selectedCity.getId());
            activity.filter.setFirstPage();
            ((MapView) activity.binding.mapView).clearMarkers();
            activity.moveCameraToCity();
            activity.loadItems();
            return;
          }
          return;
        }
      default:
        {
          MapItemsActivity activity2 = this.activity;
          ActivityResult activityResult2 = (ActivityResult) obj;
          int i2 = MapItemsActivity.DEFAULT_TYPE;
          Objects.requireNonNull(activity2);
          if (MyApp.getMessageHelper().hasResultExtra(activityResult2, "subCategory")) {
            // Like the city branch, this reads the data only after hasResultExtra finds a
            // "subCategory" extra.
            SubCategory subCategory =
                (SubCategory) activityResult2.getData().getSerializableExtra("subCategory");
            // Only the id and title of the picked SubCategory are kept. The id becomes the
            // filter's subcategory and paging restarts. Unlike the city branch, markers already on
            // the map are not cleared here.
            activity2.subCategory =
                new GeneralSubCategory(subCategory.getId(), subCategory.getTitle());
            activity2.filter.setGeneralSubCategoryId(activity2.subCategory.getId());
            activity2.filter.setFirstPage();
            activity2.moveCameraToCity();
            activity2.updateLabels();
            activity2.loadItems();
            return;
          }
          return;
        }
    }
  }

  @Override
  public final void onResponse(JsonResponse jsonResponse) {
    MapItemsActivity activity = this.activity;
    if (PriceFormatter.checkStatus((Loading) activity.binding.loading, jsonResponse, "status")) {
      List list =
          (List)
              MyApp.getMessageHelper()
                  .fromJson(
                      jsonResponse.get("data").getAsJsonArray(),
                      new SearchItemListToken(activity).getType());
      activity.paginate =
          (Paginate)
              PriceFormatter.parseField(
                  jsonResponse, "paginate", MyApp.getMessageHelper(), Paginate.class);
      for (SearchItem searchItem : (List<SearchItem>) list) {
        // Items whose location is not set get no marker.
        if (searchItem.getLocation().isSetLatLong()) {
          long id = searchItem.getId();
          LatLong location = searchItem.getLocation();
          searchItem.getTitle();
          String image = searchItem.getImage();
          long imageLastModified = searchItem.getImageLastModified();
          // New builders are made for each item, so each MarkerImageTask gets its own style
          // objects. The task also receives the image, its last-modified time, the location and
          // the id.
          AnimationStyleBuilder builder = new AnimationStyleBuilder();
          builder.setFadeAnimationType(AnimationType.ANIMATION_TYPE_SMOOTHSTEP);
          builder.setSizeAnimationType(AnimationType.ANIMATION_TYPE_SPRING);
          builder.setPhaseInDuration(0.5f);
          builder.setPhaseOutDuration(0.5f);
          MarkerStyleBuilder markerStyleBuilder2 = new MarkerStyleBuilder();
          markerStyleBuilder2.setSize(27.0f);
          // AsyncTask.execute runs the task on AsyncTask's shared serial executor, off the main
          // thread.
          AsyncTask.execute(
              new MarkerImageTask(
                  activity, image, imageLastModified, markerStyleBuilder2, builder, location, id));
        }
      }
      // Keep requesting pages until every item has a marker on the map
      if (activity.paginate.isAvailableNextPage()) {
        activity.filter.setNextPage();
        activity.loadItems();
      }
    }
  }

  /**
   * itemModel.id becomes the item type. The subcategory is set to -1 on both the activity and the
   * filter and the category label is reset, so the new type starts with no subcategory before
   * loadItems.
   */
  @Override
  public final void onFilterChanged(ItemModel itemModel) {
    MapItemsActivity activity = this.activity;
    activity.filter.setType(itemModel.id);
    activity.filter.setFirstPage();
    activity.updateLabels();
    activity.subCategory.setId(-1L);
    activity.filter.setGeneralSubCategoryId(-1L);
    ((TextView) activity.binding.categoryText).setValue("انتخاب دسته");
    activity.loadItems();
  }

  /**
   * i is stored as mode and decides how onActivityResult treats the result.
   */
  public MapItemsListener(MapItemsActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  /**
   * Only records the typed text in the filter. No load starts here.
   */
  @Override
  public final void onMessage(String str) {
    this.activity.filter.setTextSearch(str);
  }

  @Override
  public final void onError(String str) {
    ((Loading) activity.binding.loading).hide();
  }

  /**
   * The submitted string is ignored; resetSearch on the activity handles the submission.
   */
  @Override
  public final void onMessage2(String str) {
    MapItemsActivity activity = this.activity;
    int i = MapItemsActivity.DEFAULT_TYPE;
    activity.resetSearch();
  }
}
