package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Categories;

import java.util.List;

/**
 * Keeps List<Categories> at runtime so Gson can parse the category list despite type erasure.
 */
class CategoriesListType extends TypeToken<List<Categories>> {
    final CategoriesActivity activity;

    public CategoriesListType(CategoriesActivity activity) {
        this.activity = activity;
    }
}
