/*
 * Routes the ads home screen's events. Category taps, banner taps, special-ad taps and search text
 * each open another screen, and a city picker result switches the city and reloads. Replies to the
 * specials request fill the category adapter only while it is still the adapter captured when this
 * callback was built. An error hides the specials panel.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.GeneralCategory;

import java.util.List;
import java.util.Objects;

import unnamed.ActionType;
import unnamed.ActivityResultListener;
import unnamed.CategoryClickListener;
import unnamed.CategoryItem;
import unnamed.ErrorCallback;
import unnamed.IndexListener;
import unnamed.ItemAdapter;
import unnamed.ItemPresenter;
import unnamed.JsonResponse;
import unnamed.StringListener;
import unnamed.SuccessCallback;

public final class AdsHomeCallback implements CategoryClickListener, ActivityResultListener<Object>, ItemPresenter, SuccessCallback, ErrorCallback, StringListener, IndexListener {
    public final AdsHomeActivity activity;
    /**
     * The adapter of the specials when this callback was made: a late reply for the city left
     * since is dropped, not added to the new city's list.
     */
    public final ItemAdapter adapter;

    public AdsHomeCallback(AdsHomeActivity activity) {
        this.activity = activity;
        this.adapter = activity.categoryAdapter;
    }

    @Override
    public final void deliver(CategoryItem item, ActionType type, int index) {
        AdsHomeActivity act = activity;
        int i = AdsHomeActivity.DEFAULT_VALUE;
        Objects.requireNonNull(act);
        MyApp.getMessageHelper().openActivity(act, AdsActivity.class, "generalCategory", new GeneralCategory(item.id, item.title), false);
    }

    @Override
    public final void onActivityResult(Object result) {
        AdsHomeActivity act = activity;
        ActivityResult rs = (ActivityResult) result;
        int i = AdsHomeActivity.DEFAULT_VALUE;
        Objects.requireNonNull(act);
        // -1 is RESULT_OK; a cancelled picker or a result without data changes nothing.
        if (rs != null && rs.getResultCode() == -1) {
            Intent data = rs.getData();
            if (data != null) {
                // Once data exists the city extra is read without a check; it sets the search box
                // label, is saved, and becomes the filter's city id before the reload.
                City city = (City) data.getSerializableExtra("city");
                act.binding.searchBox.setLocationText(city.getCity());
                MyApp.getMessageHelper().saveCity(act, city);
                act.filter.setCityId(city.getId());
                // Adapters are rebuilt before loadAds, so ads for the new city go into fresh
                // adapters instead of being mixed with the old city's items.
                act.initAdapters();
                act.loadAds();
            }
        }
    }

    @Override
    public final void onMenuItem(ActionType type, int position) {
        AdsHomeActivity act = activity;
        int i = AdsHomeActivity.DEFAULT_VALUE;
        Objects.requireNonNull(act);
        // position indexes categoryAdapter.items, the specials list, and the item there is cast to
        // Ads.
        MyApp.getMessageHelper().openActivity(act, AdsDetailsActivity.class, "ads", (Ads) act.categoryAdapter.items.get(position), false);
    }

    @Override
    public final void onIndexChanged(int position) {
        AdsHomeActivity act = activity;
        int i = AdsHomeActivity.DEFAULT_VALUE;
        Objects.requireNonNull(act);
        // The banner at the tapped slider position is handed to openBanner.
        MyApp.getMessageHelper().openBanner(act, act.bannerAdapter.getItem(position));
    }

    @Override
    public final void onResponse(JsonResponse response) {
        AdsHomeActivity act = activity;
        int i = AdsHomeActivity.DEFAULT_VALUE;
        Objects.requireNonNull(act);
        // Items are added only when the status is true, the adapter already exists and is the one
        // asked for, and the response contains "specialAds". Otherwise the response is ignored.
        if (response.get("status").asBoolean() && act.categoryAdapter != null && act.categoryAdapter == adapter && response.has("specialAds")) {
            List<Ads> list = (List)MyApp.getMessageHelper().fromJsonList(response.get("specialAds").asArray(), new AdsTypeToken(act).getType());
            act.categoryAdapter.addItems(list);
            // The panel shows only if the adapter holds at least one item after the add; for
            // example a reply with three specials shows it, an empty "specialAds" array keeps it
            // hidden.
            act.setPanelVisible(!act.categoryAdapter.isEmpty());
            // The adapter is set on the list after the items are added.
            act.binding.specialAdsList.setAdapter(act.categoryAdapter);
        }
    }

    @Override
    public final void onError(String message) {
        AdsHomeActivity act = activity;
        int i = AdsHomeActivity.DEFAULT_VALUE;
        // Any error hides the specials panel; the adapters keep what they held.
        act.setPanelVisible(false);
    }

    @Override
    public final void onMessage2(String text) {
        AdsHomeActivity act = activity;
        int i = AdsHomeActivity.DEFAULT_VALUE;
        Objects.requireNonNull(act);
        // Submitted search text opens the ads list with the text under "searchText".
        MyApp.getMessageHelper().openActivity(act, AdsActivity.class, "searchText", text, false);
    }
}
