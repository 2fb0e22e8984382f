/*
 * Routes the booths home screen's events. A category tap stores the category on the activity and
 * opens a subcategory picker. That picker's result, handled in any mode but 0, opens the booths
 * list for the category and subcategory. Mode 0 handles the city picker by saving the city and
 * reloading the specials. Replies to the specials request fill the product and booth adapters and
 * show their panels, but only while the product adapter is still the one captured at construction.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.List;
import java.util.Objects;

import unnamed.ActionType;
import unnamed.ActivityResultListener;
import unnamed.CategoryClickListener;
import unnamed.CategoryItem;
import unnamed.IndexListener;
import unnamed.ItemAdapter;
import unnamed.ItemPresenter;
import unnamed.JsonResponse;
import unnamed.Product;
import unnamed.StringListener;
import unnamed.SuccessCallback;
import unnamed.ErrorCallback;

/**
 * One class serves several callbacks of the booths home screen. In onActivityResult, mode 0
 * handles the city picker and any other mode the subcategory picker. In onMenuItem, mode 3 opens
 * products and any other mode opens booths.
 */
public final class BoothsHomeCallback implements CategoryClickListener, ActivityResultListener<Object>, ItemPresenter, StringListener, IndexListener, SuccessCallback, ErrorCallback {
    public final BoothsHomeActivity activity;
    /**
     * Chooses the branch in onActivityResult and onMenuItem; the other methods do not read it.
     */
    public final int mode;
    /**
     * The adapter of the specials when this callback was made: a late reply for the city left
     * since is dropped, not added to the new city's list.
     */
    public final ItemAdapter adapter;

    public BoothsHomeCallback(BoothsHomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = activity.productAdapter;
    }

    @Override
    public final void deliver(CategoryItem item, ActionType type, int index) {
        BoothsHomeActivity act = activity;
        int i = BoothsHomeActivity.DEFAULT_CODE;
        Objects.requireNonNull(act);
        // The category is kept on the activity because the picker's result carries only a
        // subcategory; the default branch of onActivityResult reads it back from act.category.
        act.category = new GeneralCategory(item.id, item.title);
        Intent intent = new Intent(act, SubCategorySelectorActivity.class);
        // The picker receives categories read from the preference store, plus the tapped title to
        // show as selected.
        intent.putExtra("ListSubCategories",
                ListSubCategories.convertToSubCategories(MyApp.getPreferenceStore(act).getCategories(5)));
        intent.putExtra("SelectedCategory", item.title);
        // The picker is launched through secondResultLauncher, so its result reaches whichever
        // callback that launcher was registered with.
        act.secondResultLauncher.launch(intent);
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (mode){
            case 0:
                BoothsHomeActivity act = activity;
                ActivityResult rs = (ActivityResult) result;
                int i = BoothsHomeActivity.DEFAULT_CODE;
                Objects.requireNonNull(act);
                // -1 is RESULT_OK; a cancel or a result without data leaves the city unchanged.
                if (rs != null && rs.getResultCode() == -1) {
                    Intent data = rs.getData();
                    if (data != null) {
                        City city = (City) data.getSerializableExtra("city");
                        ((SearchBox)act.binding.searchBox).setLocationText(city.getCity());
                        MyApp.getMessageHelper().saveCity(act, city);
                        // The new city is shown in the search box, saved, and set as
                        // generalFilter's city id before the rebuild.
                        act.generalFilter.setCityId(city.getId());
                        // Adapters are rebuilt before observeProducts, so specials for the new city
                        // do not mix with the old ones.
                        act.initAdapters();
                        act.observeProducts();
                    }
                }
                break;
            default:
                BoothsHomeActivity act0 = activity;
                ActivityResult rs0 = (ActivityResult) result;
                int i0 = BoothsHomeActivity.DEFAULT_CODE;
                Objects.requireNonNull(act0);
                // Proceeds only when the result carries a "subCategory" extra; otherwise nothing
                // opens.
                if (MyApp.getMessageHelper().hasResultExtra(rs0, "subCategory")) {
                    SubCategory s = (SubCategory) rs0.getData().getSerializableExtra("subCategory");
                    Intent intent = new Intent(act0, BoothsActivity.class);
                    // The booths list gets both the category stored by deliver and a
                    // GeneralSubCategory built from the picked id alone.
                    intent.putExtra("generalCategory", act0.category);
                    intent.putExtra("generalSubCategory", new GeneralSubCategory(s.getId()));
                    Objects.requireNonNull(MyApp.getMessageHelper());
                    act0.startActivity(intent);
                }
        }
    }

    @Override
    public final void onIndexChanged(int position) {
        BoothsHomeActivity act = activity;
        int i = BoothsHomeActivity.DEFAULT_CODE;
        Objects.requireNonNull(act);
        // The banner at the tapped slider position is handed to openBanner.
        MyApp.getMessageHelper().openBanner(act, act.sliderAdapter.getItem(position));
    }

    @Override
    public final void onMenuItem(ActionType type, int position) {
        switch (mode){
            case 3:
                BoothsHomeActivity act = activity;
                int i = BoothsHomeActivity.DEFAULT_CODE;
                Objects.requireNonNull(act);
                // In mode 3 position indexes productAdapter.items; the item is cast to Product and
                // opened through the auth helper.
                MyApp.getAuthHelper().openProduct(act, (Product) act.productAdapter.items.get(position));
                break;
            default:
                BoothsHomeActivity act0 = activity;
                int i0 = BoothsHomeActivity.DEFAULT_CODE;
                Objects.requireNonNull(act0);
                // position indexes categoryAdapter.items, which are expected to be Booth.
                MyApp.getMessageHelper().openActivity(act0, BoothDetailsActivity.class, "booth", (Booth) act0.categoryAdapter.items.get(position), false);
        }
    }

    @Override
    public final void onError(String message) {
        BoothsHomeActivity act = activity;
        int i = BoothsHomeActivity.DEFAULT_CODE;
        // An error hides both panels; the adapters keep whatever they held.
        act.setFirstPanelVisible(false);
        act.setSecondPanelVisible(false);
    }

    @Override
    public final void onMessage2(String text) {
        BoothsHomeActivity act = activity;
        int i = BoothsHomeActivity.DEFAULT_CODE;
        Objects.requireNonNull(act);
        // Search text opens the booths list with the text under "searchText".
        MyApp.getMessageHelper().openActivity(act, BoothsActivity.class, "searchText", text, false);
    }

    @Override
    public final void onResponse(JsonResponse response) {
        BoothsHomeActivity act = activity;
        int i = BoothsHomeActivity.DEFAULT_CODE;
        Objects.requireNonNull(act);
        // Both adapters must already exist, and be the ones asked for. Otherwise the whole response
        // is ignored, even a successful one.
        if (response.get("status").asBoolean() && act.productAdapter != null && act.categoryAdapter != null && act.productAdapter == adapter) {
            // Each key is optional: a reply with only "specialBooths" fills the booth adapter and
            // adds no products.
            if (response.has("specialProducts")) {
                // Products are parsed with the product type of productsFilter.
                act.productAdapter.addItems(MyApp.getAuthHelper().parseProducts(response.get("specialProducts"), act.productsFilter.getProductType()));
            }
            if (response.has("specialBooths")) {
                List<Booth> list = (List)MyApp.getMessageHelper().fromJsonList(response.get("specialBooths").asArray(), new BoothsHomeTypeToken(act).getType());
                act.categoryAdapter.addItems(list);
            }
            // Each panel shows only if its adapter is non-empty; for example two products and no
            // booths show the first panel and hide the second.
            act.setFirstPanelVisible(!act.productAdapter.isEmpty());
            act.setSecondPanelVisible(!act.categoryAdapter.isEmpty());
            ((RecyclerView) act.binding.productsView).setAdapter(act.productAdapter);
            ((RecyclerView) act.binding.categoriesView).setAdapter(act.categoryAdapter);
        }
    }
}
