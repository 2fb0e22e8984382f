package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Categories;

import java.util.ArrayList;

/**
 * Keeps the ArrayList<Categories> type at runtime so Gson can read a booth's categories.
 */
class CategoriesListToken extends TypeToken<ArrayList<Categories>> {
    public final CategoriesActivity activity;

    public CategoriesListToken(CategoriesActivity activity) {
        this.activity = activity;
    }
}
