/*
 * Routes HomeFragment's callbacks, with the type field picking the branch where one callback
 * serves two roles. With type 2, a category click stores the category on the fragment and launches
 * the subcategory selector. The selector's result, handled by the default branch, opens
 * BoothsActivity with that stored category, so the click must come first. With type 1, an activity
 * result carries a chosen city, which is shown, saved and applied before reloading.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

public final class FragmentClickHandler implements CategoryClickListener, OptionsListener, IndexListener, StringListener, CompleteListener {
    public final HomeFragment fragment;

    public FragmentClickHandler(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Selects behaviour: 2 in deliver and 1 in onActivityResult choose the special branch, and any
     * other value takes the default.
     */
    public final int type;

    @Override
    public void onComplete() {
        // Shows the saved city's name in the search box, then refreshes the results.
        HomeFragment fragment = this.fragment;
        ((SearchBox) fragment.binding.searchBox).setLocationText(MyApp.getSetting().getSelectedCity().getCity());
        fragment.refreshResults();
    }

    @Override
    public void deliver(CategoryItem item, ActionType action, int position) {
        switch (type) {
            case 2:
                HomeFragment fragment = this.fragment;
                int i = HomeFragment.REQUEST_CODE;
                fragment.selectedCategory = new GeneralCategory(item.id, item.title);
                Intent subIntent = new Intent(fragment.getContext(), SubCategorySelectorActivity.class);
                // The selector receives the stored categories converted to sub-categories, plus
                // the clicked title.
                subIntent.putExtra("ListSubCategories", ListSubCategories.convertToSubCategories(MyApp.getPreferences(fragment.getContext()).getCategories(5)));
                subIntent.putExtra("SelectedCategory", item.title);
                fragment.subCategoryLauncher.launch(subIntent);
                return;
            // Any type but 2 treats the click as a shop item and opens the entry at position in
            // fragment.items, cast to ShopItem.
            default:
                fragment = this.fragment;
                i = HomeFragment.REQUEST_CODE;
                MyApp.getHelper().openShopItem(fragment.getActivity(), (ShopItem) fragment.items.get(position));
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (type) {
            case 1:
                HomeFragment fragment = this.fragment;
                int i = HomeFragment.REQUEST_CODE;
                // Cancelled or failed results are ignored, and so is an OK result without data.
                if (result != null && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    Intent data = ((ActivityResult) result).getData();
                    if (data != null) {
                        City selectedCity = (City) data.getSerializableExtra("city");
                        ((SearchBox) fragment.binding.searchBox).setLocationText(selectedCity.getCity());
                        MyApp.getHelper().saveSelectedCity(fragment.getContext(), selectedCity);
                        // The city filter is changed before reload(), so the reload runs after the
                        // new id is set.
                        fragment.cityFilter.setCityId(selectedCity.getId());
                        fragment.reload();
                    }
                    return;
                }
                return;
            default:
                fragment = this.fragment;
                i = HomeFragment.REQUEST_CODE;
                // Proceeds only when hasResult reports a subCategory extra, then opens the booth
                // list with the category saved by deliver and the chosen subcategory id.
                if (MyApp.getHelper().hasResult((ActivityResult) result, "subCategory")) {
                    SubCategory subCategory = (SubCategory) ((ActivityResult) result).getData().getSerializableExtra("subCategory");
                    Intent intent = new Intent(fragment.getContext(), BoothsActivity.class);
                    intent.putExtra("generalCategory", fragment.selectedCategory);
                    intent.putExtra("generalSubCategory", new GeneralSubCategory(subCategory.getId()));
                    MyApp.getHelper().navigate(fragment.getActivity(), intent, false);
                }
        }
    }

    @Override
    public void onMessage2(String message) {
        HomeFragment fragment = this.fragment;
        int i = HomeFragment.REQUEST_CODE;
        // Text from the string callback becomes the fragment's search query.
        fragment.applyQuery(message);
    }

    @Override
    public void onIndexChanged(int index) {
        HomeFragment fragment = this.fragment;
        int i = HomeFragment.REQUEST_CODE;
        // Opens the shop item behind the banner at the reported index.
        MyApp.getHelper().openShopItem(fragment.getActivity(), fragment.adapter.getBanner(index));
    }
}
