/*
 * Serves ShopFragment in two roles: it is the category grid's click target and the picker's result
 * handler. The tapped category is carried across the picker round trip in the fragment's
 * selectedCategory field, not in this object.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

/**
 * The shops tab's category clicks, as the home's (FragmentClickHandler): a category opens its
 * sub-category picker, whose pick opens the booths of that category and sub-category.
 */
public final class ShopFragmentCallback implements CategoryClickListener, OptionsListener<Object> {
    public final ShopFragment fragment;

    public ShopFragmentCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void deliver(CategoryItem item, ActionType action, int position) {
        // The category is stored on the fragment before launch because the result arrives at a
        // different ShopFragmentCallback instance, which reads it from there.
        fragment.selectedCategory = new GeneralCategory(item.id, item.title);
        Intent subIntent = new Intent(fragment.getContext(), SubCategorySelectorActivity.class);
        // All stored categories of the shop type are converted and sent to the picker, not only
        // the tapped one's. The tapped title is passed alongside them.
        subIntent.putExtra("ListSubCategories", ListSubCategories.convertToSubCategories(MyApp.getPreferenceStore(fragment.getContext()).getCategories(ShopFragment.SHOP_CATEGORY_TYPE)));
        subIntent.putExtra("SelectedCategory", item.title);
        fragment.subCategoryLauncher.launch(subIntent);
    }

    @Override
    public void onActivityResult(Object result) {
        // Only a result that hasResult accepts for the subCategory key opens the booths screen.
        // Any other result is ignored.
        if (MyApp.getHelper().hasResult((ActivityResult) result, "subCategory")) {
            SubCategory subCategory = (SubCategory) ((ActivityResult) result).getData().getSerializableExtra("subCategory");
            Intent intent = new Intent(fragment.getContext(), BoothsActivity.class);
            intent.putExtra("generalCategory", fragment.selectedCategory);
            // Only the picked sub-category's id is carried into the GeneralSubCategory sent to
            // BoothsActivity.
            intent.putExtra("generalSubCategory", new GeneralSubCategory(subCategory.getId()));
            MyApp.getHelper().navigate(fragment.getActivity(), intent, false);
        }
    }
}
