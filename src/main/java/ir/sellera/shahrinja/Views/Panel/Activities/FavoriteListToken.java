/*
 * Gson TypeToken subclass that fixes the type List<Favorite> against erasure for deserialization;
 * the stored activity is never read here.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Favorite;

import java.util.List;

class FavoriteListToken extends TypeToken<List<Favorite>> {
    public final FavoritesActivity activity;

    public FavoriteListToken(FavoritesActivity activity){
        this.activity=activity;
    }
}
