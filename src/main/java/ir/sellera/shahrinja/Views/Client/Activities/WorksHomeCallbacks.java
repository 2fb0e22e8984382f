/*
 * Handles the works home screen. Search text and category clicks open the works list with an
 * extra, a banner index opens that banner, and a menu action opens a work's details. A city picked
 * on another screen is saved and reloads banners and feed. The specials reply is added only when
 * the activity's category adapter is still the one captured at construction. The activity's
 * filter, bannerAdapter and categoryAdapter are the shared state read here.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.Work;

import java.util.List;
import java.util.Objects;

import unnamed.ActionType;
import unnamed.CategoryClickListener;
import unnamed.CategoryItem;
import unnamed.ErrorCallback;
import unnamed.IndexListener;
import unnamed.ItemAdapter;
import unnamed.JsonResponse;
import unnamed.ListCallback;
import unnamed.OptionsListener;
import unnamed.ResponseCallback;
import unnamed.StringListener;

// Functional callbacks for WorksHomeActivity
public final class WorksHomeCallbacks implements StringListener, ResponseCallback, ErrorCallback, OptionsListener, CategoryClickListener, ListCallback, IndexListener {
    public final WorksHomeActivity activity;
    /**
     * The adapter of the specials when this callback was made: a late reply for the city left
     * since is dropped, not added to the new city's list.
     */
    public final ItemAdapter adapter;

    public WorksHomeCallbacks(WorksHomeActivity activity) {
        this.activity = activity;
        // Captured here, because handleResponse compares it by identity with the activity's
        // current adapter. An instance must therefore be made after the adapter it serves.
        this.adapter = activity.categoryAdapter;
    }

    @Override
    public final void onMessage2(String text) {
        WorksHomeActivity activity = this.activity;
        int no_value = WorksHomeActivity.NO_VALUE_SENT;
        Objects.requireNonNull(activity);
        // The text travels under the "searchText" extra of the works screen.
        MyApp.getInstance().navigate(activity, WorksActivity.class, "searchText", text, false);
    }

    @Override
    public final void onError(String msg) {
        WorksHomeActivity activity = this.activity;
        int no_value = WorksHomeActivity.NO_VALUE_SENT;
        activity.setProgressVisible(false);
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        WorksHomeActivity activity = this.activity;
        ActivityResult result = (ActivityResult) activityResult;
        int i = WorksHomeActivity.NO_VALUE_SENT;
        Objects.requireNonNull(activity);
        // Only an OK result carrying data is used. A cancelled pick or an empty intent leaves city
        // and feed unchanged.
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // The intent must carry a serialized City under "city". getCity gives the label
                // and getId gives the filter's city.
                City city = (City) data.getSerializableExtra("city");
                activity.binding.locationView.setLocationText(city.getCity());
                // The city is saved and the filter updated before loadBanners and observeFeed, so
                // both reload for the new city.
                MyApp.getInstance().saveCity(activity, city);
                activity.filter.setCityId(city.getId());
                activity.loadBanners();
                activity.observeFeed();
            }
        }
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        WorksHomeActivity activity = this.activity;
        int no_value = WorksHomeActivity.NO_VALUE_SENT;
        Objects.requireNonNull(activity);
        // All three conditions must hold: a true status, an existing category adapter (the one
        // asked for) and a "specialWorks" key. Otherwise the response is ignored.
        if (response.get("status").asBoolean() && activity.categoryAdapter != null && activity.categoryAdapter == adapter && response.has("specialWorks")) {
            // Items are appended to the adapter, not swapped in. The adapter is then bound to the
            // recycler view.
            activity.categoryAdapter.addAll((List) MyApp.getInstance().fromJson(
                    response.get("specialWorks").toJsonString(), new WorksHomeTypeToken(activity).getType()));
            activity.setProgressVisible(!activity.categoryAdapter.isEmpty());
            activity.binding.recyclerView.setAdapter(activity.categoryAdapter);
        }
    }

    @Override
    public final void onIndexChanged(int index) {
        WorksHomeActivity activity = this.activity;
        int no_value = WorksHomeActivity.NO_VALUE_SENT;
        Objects.requireNonNull(activity);
        // index is a position in the banner adapter.
        MyApp.getInstance().openBanner(activity, activity.bannerAdapter.getItem(index));
    }

    @Override
    public final void onMenuItem(ActionType action, int position) {
        WorksHomeActivity activity = this.activity;
        int no_value = WorksHomeActivity.NO_VALUE_SENT;
        Objects.requireNonNull(activity);
        // position indexes the category adapter's items, which must be Work objects for the cast
        // to hold.
        Work work = (Work) activity.categoryAdapter.items.get(position);
        MyApp.getInstance().navigate(activity, WorkDetailsActivity.class, "work", work, false);
    }

    @Override
    public final void deliver(CategoryItem item, ActionType action, int position) {
        WorksHomeActivity activity = this.activity;
        int no_value = WorksHomeActivity.NO_VALUE_SENT;
        Objects.requireNonNull(activity);
        // Only the clicked item's id and title reach the works list, wrapped as a GeneralCategory
        // under "generalCategory".
        GeneralCategory category = new GeneralCategory(item.id, item.title);
        MyApp.getInstance().navigate(activity, WorksActivity.class, "generalCategory", category, false);
    }
}
