/*
 * Routes the clinics home screen's callbacks into ClinicsHomeActivity. Category taps and submitted
 * search text open ClinicsActivity, and a special-clinic tap or banner tap opens that item. A city
 * returned from another screen updates the search box, the saved city and the filter, then reloads
 * the screen. The special-clinics reply is merged into clinicAdapter only while that adapter is
 * still the one captured at construction, so a reply that arrives after the list was replaced is
 * dropped. The methods share no state of their own beyond the activity and that captured adapter.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.GeneralCategory;

import java.util.List;
import java.util.Objects;

import unnamed.CategoryClickListener;
import unnamed.OptionsListener;
import unnamed.ItemPresenter;
import unnamed.StringListener;
import unnamed.SuccessCallback;
import unnamed.ErrorCallback;
import unnamed.IndexListener;
import unnamed.ItemAdapter;
import unnamed.ActionType;
import unnamed.CategoryItem;
import unnamed.JsonResponse;

public final class ClinicsHomeListener
    implements OptionsListener<Object>,
        CategoryClickListener,
        ItemPresenter,
        StringListener,
        SuccessCallback,
        ErrorCallback,
        IndexListener {

  /**
   * The screen that every callback reads from and drives. It is set once, in the constructor.
   */
  public final ClinicsHomeActivity activity;
  /**
   * The adapter of the specials when this callback was made: a late reply for the city left
   * since is dropped, not added to the new city's list.
   */
  public final ItemAdapter adapter;

  /**
   * Opens the clinics list for the tapped category, sent as a GeneralCategory built from the
   * item's id and title under "generalCategory". The actionType and position arguments are not
   * used.
   */
  @Override
  public final void deliver(CategoryItem categoryItem, ActionType actionType, int position) {
    ClinicsHomeActivity activity = this.activity;
    int i = ClinicsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper()
        .openActivity(
            activity,
            ClinicsActivity.class,
            "generalCategory",
            new GeneralCategory(categoryItem.id, categoryItem.title),
            false);
  }

  @Override
  public final void onActivityResult(Object obj) {
    ClinicsHomeActivity activity = this.activity;
    ActivityResult activityResult = (ActivityResult) obj;
    int i = ClinicsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    // This runs only when the result code is -1 (RESULT_OK) and an intent came back. Any other
    // result leaves the current city as it is.
    if (activityResult != null && activityResult.getResultCode() == -1) {
      Intent intent = activityResult.getData();
      if (intent != null) {
        // The picker is expected to return a City under the "city" extra.
        City city = (City) intent.getSerializableExtra("city");
        activity.binding.searchBox.setLocationText(city.getCity());
        // The city is saved and written to the filter before the two reloads run, so any reload
        // that reads the filter sees the new city id.
        MyApp.getMessageHelper().saveCity(activity, city);
        activity.filter.setCityId(city.getId());
        activity.loadClinicsBanners();
        activity.observeFilter();
      }
    }
  }

  /**
   * position indexes clinicAdapter.items, so it must lie within the list the adapter currently
   * holds. The clinic at that index is sent as the "clinic" extra.
   */
  @Override
  public final void onMenuItem(ActionType actionType, int position) {
    ClinicsHomeActivity activity = this.activity;
    int i = ClinicsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper()
        .openActivity(
            activity,
            ClinicDetailsActivity.class,
            "clinic",
            (Clinic) activity.clinicAdapter.items.get(position),
            false);
  }

  @Override
  public final void onResponse(JsonResponse jsonResponse) {
    ClinicsHomeActivity activity = this.activity;
    int i = ClinicsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    // If the "status" key is missing, this line throws. The reply changes nothing if it is false,
    // if clinicAdapter is null or has been replaced since construction, or if "specialClinics" is
    // absent.
    if (jsonResponse.get("status").getAsBoolean()
        && activity.clinicAdapter != null
        && activity.clinicAdapter == adapter
        && jsonResponse.has("specialClinics")) {
      activity.clinicAdapter.addItems(
          (List<Clinic>)
              MyApp.getMessageHelper()
                  .fromJson(
                      jsonResponse.get("specialClinics").getAsJsonArray(),
                      new ClinicsHomeActivity$1(activity).getType()));
      // The button is shown only if the merged list holds at least one clinic. The adapter is then
      // set on specialList again.
      activity.setButtonVisible(!activity.clinicAdapter.isEmpty());
      activity.binding.specialList.setAdapter(activity.clinicAdapter);
    }
  }

  /**
   * Captures clinicAdapter as it is at this moment. For the check in onResponse to accept the
   * reply, the listener must be built while the adapter the reply belongs to is current.
   */
  public ClinicsHomeListener(ClinicsHomeActivity activity) {
    this.activity = activity;
    this.adapter = activity.clinicAdapter;
  }

  /**
   * i is a banner index: bannerAdapter.getItem turns it into the banner, and the message helper
   * handles the click.
   */
  @Override
  public final void onIndexChanged(int i) {
    ClinicsHomeActivity activity = this.activity;
    int i2 = ClinicsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper().handleBannerClick(activity, activity.bannerAdapter.getItem(i));
  }

  /**
   * A failed request only hides the button. The error text is not shown.
   */
  @Override
  public final void onError(String str) {
    ClinicsHomeActivity activity = this.activity;
    int i = ClinicsHomeActivity.INITIAL_STATE;
    activity.setButtonVisible(false);
  }

  /**
   * Submitted search text opens ClinicsActivity with the text passed as the "searchText" extra.
   */
  @Override
  public final void onMessage2(String str) {
    ClinicsHomeActivity activity = this.activity;
    int i = ClinicsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper().openActivity(activity, ClinicsActivity.class, "searchText", str, false);
  }
}
