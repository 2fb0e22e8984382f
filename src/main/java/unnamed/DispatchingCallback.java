/*
 * Packs many small callbacks into one class. Each instance captures two objects and a case number,
 * and each interface method casts the captured objects to the types that case expects before
 * acting. Delete callbacks pass items to MyApp.deleteItem. Response callbacks update a screen
 * after a server reply. Track methods build audio or video candidate lists for ExoPlayer's
 * DefaultTrackSelector. Event methods delete stored events or record counts. A caller must pair
 * each caseId with the interface it passes the instance to and with matching objects, because a
 * mismatch fails only when a cast runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.Categories;
import ir.sellera.shahrinja.Models.Document;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.Favorite;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.LatLong;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Models.Rewarder;
import ir.sellera.shahrinja.Models.ShopProduct;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Models.Work;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.CategoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.FavoritesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertisesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyWorksActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategoriesActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.model.Marker;

// Shared callback; caseId selects which behaviour runs for the two captured objects.
public final class DispatchingCallback implements AcceptCallback, TaskCallback, EventCallback, ChildrenFactory, ErrorCallback, ResponseCallback, ProductClickListener, ActionListener<ActionResult>, CategoryItemCallback {
   /**
    * Chooses the branch in the methods that switch on it; the same number means different things
    * in different methods, so it must fit the interface the instance is handed to.
    */
   public final int caseId;
   /**
    * First captured object; a branch casts it to the type it needs, such as an activity, fragment,
    * track selector parameters, uploader, toolbar, event source or product.
    */
   public final Object first;
   /**
    * Second captured object, usually the item or extra data the branch acts on; onError is the
    * only method that checks it for null.
    */
   public final Object second;

   @Override
   public final void deliver(CategoryItem item, ActionType actionType, int itemId) {
      switch(this.caseId) {
      case 22: {
         MyAdsActivity activity = (MyAdsActivity)this.first;
         Ads ad = (Ads)this.second;
         int defaultType = MyAdsActivity.DEFAULT_TYPE;
         // Fails here with a clear null check before the activity's binding and handler fields are
         // read.
         Objects.requireNonNull(activity);
         MyApp.getInstance().deleteItem(activity, ad.getId(), item.id, 5, activity.binding.item2, activity.emptyStateHandler);
         return;
      }
      case 23: {
         MyAdvertisesActivity activity = (MyAdvertisesActivity)this.first;
         Advertise advertise = (Advertise)this.second;
         int defaultType = MyAdvertisesActivity.DEFAULT_TYPE;
         Objects.requireNonNull(activity);
         MyApp.getInstance().deleteItem(activity, advertise.getId(), item.id, 6, activity.binding.item2, activity.emptyStateHandler);
         return;
      }
      case 24: {
         MyExpertsActivity activity = (MyExpertsActivity)this.first;
         Expert expert = (Expert)this.second;
         int defaultIndex = MyExpertsActivity.DEFAULT_INDEX;
         Objects.requireNonNull(activity);
         MyApp.getInstance().deleteItem(activity, expert.getId(), item.id, 3, activity.binding.item2, activity.filterSource);
         return;
      }
      case 25: {
         MyWorksActivity activity = (MyWorksActivity)this.first;
         Work work = (Work)this.second;
         int defaultType = MyWorksActivity.defaultValue;
         Objects.requireNonNull(activity);
         MyApp.getInstance().deleteItem(activity, work.getId(), item.id, 4, activity.binding.item2, activity.removeAction);
         return;
      }
      default: {
         // Any caseId outside 22 to 25 lands here as the rewarded advertise fragment; it has no
         // list view, so null fills that slot and a DeferredAction built with code 14 takes the
         // place the other cases fill with their own handler.
         Fragment rewardedFragment = (RewardedAdvertiseFragment)this.first;
         Rewarder rewarder = (Rewarder)this.second;
         int defaultPage = RewardedAdvertiseFragment.DEFAULT_PAGE;
         Objects.requireNonNull(rewardedFragment);
         MyApp.getInstance().deleteItem(rewardedFragment.getContext(), rewarder.getId(), item.id, 7, null, new DeferredAction(rewardedFragment, 14));
         return;
      }
      }
   }

   @Override
   public final void acceptResult(Object object) {
      switch(this.caseId) {
      case 2:
         Objects.requireNonNull((PlaybackListener)object);
         return;
      case 3:
         Objects.requireNonNull((PlaybackListener)object);
         return;
      case 4:
         Objects.requireNonNull((PlaybackListener)object);
         return;
      case 6:
         Objects.requireNonNull((PlaybackListener)object);
         return;
      case 7:
         Objects.requireNonNull((PlaybackListener)object);
         return;
      case 8:
         Objects.requireNonNull((PlaybackListener)object);
         return;
      case 9:
         Objects.requireNonNull((PlaybackListener)object);
         return;
      case 10:
         Objects.requireNonNull((PlaybackListener)object);
         return;
      default:
         // The captured VideoSize supplies the width and height copied into the format.
         VideoSize formatOverride = (VideoSize)this.second;
         // The argument must be a MetricsListener or this cast throws.
         MetricsListener metricsListener = (MetricsListener)(PlaybackListener)object;
         TaggedFormat taggedFormat = metricsListener.tag;
         // A listener that has no tagged format yet is left unchanged.
         if (taggedFormat != null) {
            Format format = taggedFormat.format;
            // Only a format without a known height gets the override's size.
            if (format.height == -1) {
               // Format is immutable, so a copy is built and rewrapped with the old type and
               // label; a 1280 by -1 format given a 1920x1080 override becomes 1920x1080, because
               // width is replaced as well.
               Format.Builder formatBuilder = format.buildUpon();
               formatBuilder.setWidth(formatOverride.width);
               formatBuilder.setHeight(formatOverride.height);
               Format updatedFormat = formatBuilder.build();
               metricsListener.tag = new TaggedFormat(updatedFormat, taggedFormat.type, (String)taggedFormat.label);
            }
         }

         int width = formatOverride.width;
         return;
      }
   }

   @Override
   public final Object deleteEvents() {
      switch(this.caseId) {
      case 0: {
         EventUploader uploader = (EventUploader)this.first;
         Iterable events = (Iterable)this.second;
         EventDatabase database = (EventDatabase)uploader.database;
         Objects.requireNonNull(database);
         // With no events the statement is never built, so no delete runs with an empty id list.
         if (events.iterator().hasNext()) {
            // The SQL text is the fixed DELETE prefix with the id list from buildIdList appended.
            String statement = UiMappings.startBuilder("DELETE FROM events WHERE _id in ").append(EventDatabase.buildIdList(events)).toString();
            database.writable().compileStatement(statement).execute();
         }

         return null;
      }
      default: {
         EventUploader uploader = (EventUploader)this.first;
         Map counts = (Map)this.second;
         Objects.requireNonNull(uploader);
         // Each key is a source name and each Integer value is widened to long for updateStatus,
         // which is called on the sink cast to EventDatabase.
         for (Map.Entry entry : (Set<Map.Entry>)counts.entrySet()) {
            HealthMetricsStore sink = uploader.sink;
            long count = ((Integer)entry.getValue()).intValue();
            PayloadStatus status = PayloadStatus.INVALID_PAYLOD;
            String source = (String)entry.getKey();
            ((EventDatabase)sink).updateStatus(count, status, source);
         }

         return null;
      }
      }
   }

   @Override
   public final List createChildren(int rendererIndex, TrackGroup group, int[] rendererFormatSupports) {
      switch(this.caseId) {
      case 12: {
         DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters)this.first;
         String language = (String)this.second;
         // The array starts with room for 4 and is copied into a longer one from
         // ExtractorHints.growSize when the next candidate would not fit, so a 6-track group first
         // grows when the fifth candidate arrives.
         CollectChecks.checkNonnegative(4, "initialCapacity");
         Object[] candidates = new Object[4];
         int trackIndex = 0;
         int count = 0;
         while (trackIndex < group.length) {
            int support = rendererFormatSupports[trackIndex];
            AudioTrackCandidate candidate = new AudioTrackCandidate(rendererIndex, group, trackIndex, parameters, support, language);
            int newCount = count + 1;
            if (candidates.length < newCount) {
               candidates = Arrays.copyOf(candidates, ExtractorHints.growSize(candidates.length, newCount));
            }

            candidates[count] = candidate;
            trackIndex++;
            count = newCount;
         }

         // Only the first count slots go into the list, so any spare capacity left by growth is
         // dropped.
         return ImmutableListFactory.create(candidates, count);
      }
      default: {
         DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters)this.first;
         // Holds mixed-MIME support flags per renderer; only this renderer's entry is given to
         // every candidate.
         int[] mixedSupports = (int[])this.second;
         int mixedSupport = mixedSupports[rendererIndex];
         // Integer.MAX_VALUE in either viewport dimension means no limit, and then every track
         // counts as within size.
         int maxWidth = parameters.viewportWidth;
         int maxHeight = parameters.viewportHeight;
         boolean preferRotated = parameters.viewportOrientationMayChange;
         int maxPixels;
         // Smallest pixel count among formats that still fill the allowed size.
         if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            // If no format reaches the fitted size, the cap stays MAX_VALUE and every track passes
            // the size check below.
            maxPixels = Integer.MAX_VALUE;
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
               Format format = group.getFormat(trackIndex);
               int width = format.width;
               if (width > 0) {
                  int height = format.height;
                  if (height > 0) {
                     int viewHeight;
                     int viewWidth;
                     // When the viewport may rotate and the video's orientation differs from it,
                     // the viewport sides are swapped; a 720x1280 video against a 1920x1080
                     // viewport is fitted to 1080x1920.
                     if (preferRotated && (width > height ? 1 : 0) != (maxWidth > maxHeight ? 1 : 0)) {
                        viewHeight = maxWidth;
                        viewWidth = maxHeight;
                     } else {
                        viewWidth = maxWidth;
                        viewHeight = maxHeight;
                     }

                     // Cross-multiplying compares aspect ratios without division. A wider video is
                     // bound by viewWidth and its fitted height is rounded up; otherwise it is
                     // bound by viewHeight. For 1280x720 into 1920x1080 both products are 1382400,
                     // giving 1920 by (1382400+1279)/1280 = 1080.
                     int scaledWidth = width * viewHeight;
                     int scaledHeight = height * viewWidth;
                     Point point;
                     if (scaledWidth >= scaledHeight) {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        int fittedHeight = (scaledHeight + width - 1) / width;
                        point = new Point(viewWidth, fittedHeight);
                     } else {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        int fittedWidth = (scaledWidth + height - 1) / height;
                        point = new Point(fittedWidth, viewHeight);
                     }

                     int formatWidth = format.width;
                     int formatHeight = format.height;
                     int pixels = formatWidth * formatHeight;
                     // A format qualifies when it reaches 98% of the fitted size in both
                     // dimensions, such as 1881x1058 for a fitted 1920x1080; the smallest
                     // qualifying pixel count becomes the cap.
                     if (formatWidth >= (int)(point.x * 0.98F) && formatHeight >= (int)(point.y * 0.98F) && pixels < maxPixels) {
                        maxPixels = pixels;
                     }
                  }
               }
            }
         } else {
            maxPixels = Integer.MAX_VALUE;
         }

         CollectChecks.checkNonnegative(4, "initialCapacity");
         Object[] candidates = new Object[4];
         int trackIndex = 0;
         int count = 0;
         while (trackIndex < group.length) {
            Format format = group.getFormat(trackIndex);
            int width = format.width;
            int height;
            int pixelCount;
            // -1 marks an unknown dimension, and such a track gets a pixel count of -1.
            if (width != -1 && (height = format.height) != -1) {
               pixelCount = width * height;
            } else {
               pixelCount = -1;
            }

            // With a cap, unknown sizes fail and known ones must not exceed it: a 2073600 cap
            // passes 1920x1080 exactly and fails 2560x1440.
            boolean withinMaxSize = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = rendererFormatSupports[trackIndex];
            VideoCandidate candidate = new VideoCandidate(rendererIndex, group, trackIndex, parameters, support, mixedSupport, withinMaxSize);
            int newCount = count + 1;
            if (candidates.length < newCount) {
               candidates = Arrays.copyOf(candidates, ExtractorHints.growSize(candidates.length, newCount));
            }

            candidates[count] = candidate;
            trackIndex++;
            count = newCount;
         }

         return ImmutableListFactory.create(candidates, count);
      }
      }
   }

   @Override
   public final void handleResponse(JsonResponse response) {
      switch(this.caseId) {
      case 14:
         AppHelper.onResponse((AppHelper)this.first, (SiteMessagesListener)this.second, response);
         return;
      case 19: {
         LocationSelectActivity activity = (LocationSelectActivity)this.first;
         LatLng latLng = (LatLng)this.second;
         int requestCode = LocationSelectActivity.DEFAULT_INDEX;
         Objects.requireNonNull(activity);
         // On success, stores the decoded location with the captured coordinates set on it,
         // removes location updates, and retitles the marker from the new address.
         if (response.get("status").asBoolean()) {
            (activity.selectedLocation = (Location)MyApp.getInstance().fromJson(response.get("data"), Location.class))
                  .setLatLng(new LatLong(latLng.getLatitude(), latLng.getLongitude()));
            activity.locationClient.removeLocationUpdates(activity.locationCallback).addOnCompleteListener(activity, TaskListeners.ON_UPDATES_REMOVED);
            Marker marker = activity.marker;
            // The marker may not exist yet, so its title and info window change only when it does.
            if (marker != null) {
               marker.setTitle(activity.selectedLocation.getAddress());
               activity.marker.showInfoWindow();
            }
         }

         return;
      }
      case 20: {
         CategoriesActivity activity = (CategoriesActivity)this.first;
         Categories category = (Categories)this.second;
         // Progress is hidden and the message is shown before the status check, so a failed reply
         // still clears the spinner.
         activity.binding.progress.hide();
         MyApp.getInstance().showToast(activity, response.get("message").asString());
         if (response.get("status").asBoolean()) {
            // The category is added locally only after the server confirms, then the list is
            // redrawn.
            activity.categories.add(category);
            activity.updateList();
         }

         return;
      }
      case 21: {
         FavoritesActivity activity = (FavoritesActivity)this.first;
         Favorite favorite = (Favorite)this.second;
         activity.binding.toolbar.setProgressVisible(false);
         MyApp.getInstance().showToast(activity, response.get("message").asString());
         if (response.get("status").asBoolean()) {
            ProductAdapter adapter = activity.adapter;
            // Skipped on an empty list; List.remove finds the favorite through its equals method.
            if (!adapter.items.isEmpty()) {
               adapter.items.remove(favorite);
               adapter.notifyDataSetChanged();
            }
         }

         return;
      }
      default: {
         SubCategoriesActivity activity = (SubCategoriesActivity)this.first;
         SubCategory subCategory = (SubCategory)this.second;
         ((Toolbar)activity.binding.toolbar).setProgressVisible(false);
         MyApp.getInstance().showToast(activity, response.get("message").asString());
         if (response.get("status").asBoolean()) {
            // The new subcategory joins the category's own list, and the screen is then reloaded
            // from that list.
            activity.category.getSubCategories().add(subCategory);
            activity.loadSubCategories();
         }

         return;
      }
      }
   }

   @Override
   public final void onItemSelected(ActionResult result) {
      switch(this.caseId) {
      case 17:
         RealEstateProduct.handleAction((RealEstateProduct)this.first, (Context)this.second, result);
         return;
      case 28: {
         Fragment fragment = (DocumentsFragment)this.first;
         Document document = (Document)this.second;
         int defaultPage = DocumentsFragment.DEFAULT_PAGE;
         Objects.requireNonNull(fragment);
         int action = result.id;
         // Action id 0 opens the images and id 1 asks to delete; any other id does nothing.
         if (action != 0) {
            if (action == 1) {
               // An accepted document gets only a toast. Any other document gets a confirmation
               // dialog whose positive button runs DialogClickAction and whose negative button
               // dismisses it.
               if (document.isAccepted()) {
                  MyApp.getInstance()
                        .showToast(fragment.getContext(),
                        "\u0645\u062f\u0631\u06a9 \u062a\u0627\u0626\u06cc\u062f \u0634\u062f\u0647 \u0631\u0627 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f.");
               } else {
                  DialogBuilder builder = new DialogBuilder(fragment.getContext())
                        .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                  builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u0645\u062f\u0631\u06a9 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                  builder.setPositiveAction(new DialogClickAction(fragment, document, 2));
                  builder.setNegativeButton("\u062e\u06cc\u0631", DialogActions.DISMISS);
                  builder.params.iconId = android.R.drawable.ic_dialog_alert;
                  builder.show();
               }
            }
         } else {
            // Opens ImageViewerActivity with the document's images wrapped in ImageSliderList
            // under the key imageList.
            MyApp.getInstance()
                  .openActivity(fragment.getActivity(), ImageViewerActivity.class, "imageList",
                  new ImageSliderList(document.getImages()), false);
         }

         return;
      }
      default: {
         // Same flow as case 28 for every other caseId, with code 3 for the dialog action.
         Fragment fragment = (DocumentsFragment)this.first;
         Document document = (Document)this.second;
         int defaultPage = DocumentsFragment.DEFAULT_PAGE;
         Objects.requireNonNull(fragment);
         int action = result.id;
         if (action != 0) {
            if (action == 1) {
               if (document.isAccepted()) {
                  MyApp.getInstance()
                        .showToast(fragment.getContext(),
                        "\u0645\u062f\u0631\u06a9 \u062a\u0627\u0626\u06cc\u062f \u0634\u062f\u0647 \u0631\u0627 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f.");
               } else {
                  DialogBuilder builder = new DialogBuilder(fragment.getContext())
                        .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                  builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u0645\u062f\u0631\u06a9 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                  builder.setPositiveAction(new DialogClickAction(fragment, document, 3));
                  builder.setNegativeButton("\u062e\u06cc\u0631", DialogActions.DISMISS);
                  builder.params.iconId = android.R.drawable.ic_dialog_alert;
                  builder.show();
               }
            }
         } else {
            MyApp.getInstance()
                  .openActivity(fragment.getActivity(), ImageViewerActivity.class, "imageList",
                  new ImageSliderList(document.getImages()), false);
         }

         return;
      }
      }
   }

   /**
    * The constructor takes first and second before caseId and checks nothing, so a mismatched pair
    * fails only when a method casts it.
    */
   public DispatchingCallback(Object first, Object second, int caseId) {
      this.caseId = caseId;
      this.first = first;
      this.second = second;
   }

   /**
    * Ignores caseId. It stops the toolbar's progress and cancels the listener, each only if
    * present, so either captured object may be null.
    */
   @Override
   public final void onError(String message) {
      CancelRefreshListener l2 = (CancelRefreshListener)this.second;
      Toolbar toolbar = (Toolbar)this.first;

      if (toolbar != null) {
         toolbar.setProgressVisible(false);
      }

      if (l2 != null) {
         l2.onCancel();
      }
   }

   @Override
   public final void invoke(Object listener, FlagSet flags) {
      EventSource source = (EventSource)this.first;
      Player player = (Player)this.second;
      PlaybackListener playbackListener = (PlaybackListener)listener;
      AnalyticsListener.Events events = new AnalyticsListener.Events(flags, source.eventInfo);
      ((MetricsListener)playbackListener).handleEvents(player, events);
   }

   @Override
   public final void onProductClick(int position, PickerAction item) {
      switch(this.caseId) {
      default:
         ShopProduct.handleBasketAction((ShopProduct)this.first, (Context)this.second, position, item);
         return;
      case 16:
         JewelryProduct.updateBasket((JewelryProduct)this.first, (Context)this.second, position, item);
         return;
      }
   }
}
