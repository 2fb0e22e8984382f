/*
 * Gson type token that keeps the full List<SearchItem> generic type so a JSON array can be read as
 * a list of SearchItem.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.SearchItem;

import java.util.List;

class SearchItemListToken extends TypeToken<List<SearchItem>> {
	private final MapItemsActivity activity;

	public SearchItemListToken(MapItemsActivity activity) {
		this.activity = activity;
	}
}
