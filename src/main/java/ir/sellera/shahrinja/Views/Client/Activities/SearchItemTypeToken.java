/*
 * Gson type token that captures List<SearchItem> for generic JSON parsing, and also holds the
 * SearchActivity it was given.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.SearchItem;

import java.util.List;

class SearchItemTypeToken extends TypeToken<List<SearchItem>> {
    public final SearchActivity activity;
    public SearchItemTypeToken(SearchActivity searchActivity) {
        activity = searchActivity;
    }
}
