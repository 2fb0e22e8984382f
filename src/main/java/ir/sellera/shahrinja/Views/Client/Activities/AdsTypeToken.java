/*
 * Captures the generic type List<Ads> for Gson, so a JSON array can be parsed into a typed list of
 * Ads.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Ads;

import java.util.List;

class AdsTypeToken extends TypeToken<List<Ads>> {
    private final AdsHomeActivity activity;

    public AdsTypeToken(AdsHomeActivity activity) {
        this.activity = activity;
    }
}
