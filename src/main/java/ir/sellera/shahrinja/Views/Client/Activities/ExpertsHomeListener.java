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
import unnamed.ActionListener;
import unnamed.ResultCallback2;
import unnamed.ItemPresenter;
import unnamed.StringListener;
import unnamed.ActionType;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.CategoryItem;
import unnamed.JsonResponse;

/**
 * One listener object serves every callback of ExpertsHomeActivity, and each method acts only on
 * the activity given to the constructor.
 */
public final class ExpertsHomeListener
    implements IndexListener,
        ActionListener,
        ResultCallback2,
        ItemPresenter,
        StringListener,
        SuccessCallback,
        ErrorCallback {

  public final ExpertsHomeActivity activity;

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
  public final void onResult(Object obj) {
    ExpertsHomeActivity activity = this.activity;
    ActivityResult activityResult = (ActivityResult) obj;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    // This runs only when l is -1 and m holds an intent. Any other result keeps the current city.
    if (activityResult != null && activityResult.l == -1) {
      Intent intent = activityResult.m;
      if (intent != null) {
        // If the intent has no "city" extra, this is null and the next line throws
        // NullPointerException.
        City city = (City) intent.getSerializableExtra("city");
        activity.binding.searchBox.setLocationText(city.getCity());
        MyApp.getMessageHelper().saveCity(activity, city);
        // The city id is stored on generalFilter before setupAdapters and observeFilter run, so
        // both see the new city.
        activity.generalFilter.setCityId(city.getId());
        activity.setupAdapters();
        activity.observeFilter();
      }
    }
  }

  @Override
  public final void onItemClick(ActionType actionType, int position) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    // position indexes categoryAdapter.items directly and the item is cast to Expert. An
    // out-of-range position throws.
    MyApp.getMessageHelper()
        .openActivity(
            activity,
            ExpertDetailsActivity.class,
            "expert",
            (Expert) activity.categoryAdapter.items.get(position),
            false);
  }

  @Override
  public final void onSuccess(JsonResponse jsonResponse) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    // A missing "status" key throws. Without "specialExperts", or while categoryAdapter is null,
    // nothing changes.
    if (jsonResponse.get("status").getAsBoolean()
        && activity.categoryAdapter != null
        && jsonResponse.has("specialExperts")) {
      activity.categoryAdapter.addItems(
          (List<Expert>)
              MyApp.getMessageHelper()
                  .fromJson(
                      jsonResponse.get("specialExperts").getAsJsonArray(),
                      new ExpertsHomeActivity$1(activity).getType()));
      // The button is shown only while at least one expert is listed.
      activity.setButtonVisible(!activity.categoryAdapter.isEmpty());
      activity.binding.specialList.setAdapter(activity.categoryAdapter);
    }
  }

  public ExpertsHomeListener(ExpertsHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onIndexChanged(int i) {
    ExpertsHomeActivity activity = this.activity;
    int i2 = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper().handleBannerClick(activity, activity.bannerAdapter.getItem(i));
  }

  @Override
  public final void onError(String str) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    // On error the button is hidden whatever the adapter holds.
    activity.setButtonVisible(false);
  }

  @Override
  public final void onMessage2(String str) {
    ExpertsHomeActivity activity = this.activity;
    int i = ExpertsHomeActivity.INITIAL_STATE;
    Objects.requireNonNull(activity);
    MyApp.getMessageHelper().openActivity(activity, ExpertsActivity.class, "searchText", str, false);
  }
}
