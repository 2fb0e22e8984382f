/*
 * Routes the experts home screen's callbacks into ExpertsHomeActivity, in the same way the clinics
 * home screen is handled. Category picks and search text open ExpertsActivity, and special-expert
 * and banner taps open their targets. A returned city resets generalFilter and rebuilds the
 * adapters. The special-experts reply fills expertAdapter only while it is the adapter captured
 * when this listener was made. That keeps a reply for a list that has since been replaced out of
 * the new one.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.GeneralCategory;

import java.util.List;
import java.util.Objects;

import unnamed.IndexListener;
import unnamed.ItemAdapter;
import unnamed.CategoryClickListener;
import unnamed.OptionsListener;
import unnamed.ItemPresenter;
import unnamed.StringListener;
import unnamed.ActionType;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.CategoryItem;
import unnamed.JsonResponse;

public final class ExpertsHomeListener
    implements IndexListener,
        OptionsListener<Object>,
        CategoryClickListener,
        ItemPresenter,
        StringListener,
        SuccessCallback,
        ErrorCallback {

  /**
   * The experts home screen that every callback acts on. It is assigned once, in the constructor.
   */
  public final ExpertsHomeActivity activity;
  /**
   * The adapter of the specials when this callback was made: a late reply for the city left
   * since is dropped, not added to the new city's list.
   */
  public final ItemAdapter adapter;

  /**
   * Builds a GeneralCategory from the tapped item's id and title and opens ExpertsActivity with it
   * under "generalCategory". The action type and position are ignored.
   */
  @Override
  public final void deliver(CategoryItem categoryItem, ActionType actionType, int position) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper()
        .openActivity(
            activity,
            ExpertsActivity.class,
            "generalCategory",
            new GeneralCategory(categoryItem.id, categoryItem.title),
            false);
  }

  @Override
  public final void onActivityResult(Object obj) {
    ExpertsHomeActivity activity = this.activity;
    ActivityResult activityResult = (ActivityResult) obj;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    // This runs only when the result code is -1 (RESULT_OK) and an intent came back. Any other
    // result keeps the current city.
    if (activityResult != null && activityResult.getResultCode() == -1) {
      Intent intent = activityResult.getData();
      if (intent != null) {
        // The city picker is expected to put a City under the "city" extra.
        City city = (City) intent.getSerializableExtra("city");
        activity.binding.searchBox.setLocationText(city.getCity());
        MyApp.getMessageHelper().saveCity(activity, city);
        // The new city id goes into generalFilter before setupAdapters and observeFilter run, so
        // either one works with the new city if it reads the filter.
        activity.generalFilter.setCityId(city.getId());
        activity.setupAdapters();
        activity.observeFilter();
      }
    }
  }

  /**
   * position is used directly as an index into expertAdapter.items, so it has to match the list
   * the adapter holds right now. The expert is passed under "expert".
   */
  @Override
  public final void onMenuItem(ActionType actionType, int position) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper()
        .openActivity(
            activity,
            ExpertDetailsActivity.class,
            "expert",
            (Expert) activity.expertAdapter.items.get(position),
            false);
  }

  @Override
  public final void onResponse(JsonResponse jsonResponse) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    // A missing "status" key throws. Without "specialExperts", or while expertAdapter is null,
    // nothing changes.
    if (jsonResponse.get("status").getAsBoolean()
        && activity.expertAdapter != null
        && activity.expertAdapter == adapter
        && jsonResponse.has("specialExperts")) {
      activity.expertAdapter.addItems(
          (List<Expert>)
              MyApp.getMessageHelper()
                  .fromJson(
                      jsonResponse.get("specialExperts").getAsJsonArray(),
                      new ExpertsHomeListTypeToken(activity).getType()));
      // Shows the button only when the merged list is not empty. expertAdapter is then attached to
      // specialList again.
      activity.setButtonVisible(!activity.expertAdapter.isEmpty());
      activity.binding.specialList.setAdapter(activity.expertAdapter);
    }
  }

  /**
   * Records expertAdapter as it is now. onResponse accepts a reply only while the activity still
   * holds this same adapter object.
   */
  public ExpertsHomeListener(ExpertsHomeActivity activity) {
    this.activity = activity;
    this.adapter = activity.expertAdapter;
  }

  /**
   * Looks up the banner at index i in bannerAdapter and passes it to the message helper's click
   * handling.
   */
  @Override
  public final void onIndexChanged(int i) {
    ExpertsHomeActivity activity = this.activity;
    int i2 = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper().handleBannerClick(activity, activity.bannerAdapter.getItem(i));
  }

  /**
   * On failure, the button is hidden and the message string is not used.
   */
  @Override
  public final void onError(String str) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    activity.setButtonVisible(false);
  }

  /**
   * Opens ExpertsActivity with the submitted text under "searchText".
   */
  @Override
  public final void onMessage2(String str) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper().openActivity(activity, ExpertsActivity.class, "searchText", str, false);
  }
}
