/*
 * Gson type token for a list of ads that also keeps a reference to the details activity passed to
 * its constructor.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Ads;

import java.util.List;

// Gson type of a list of ads
class AdsDetailsListToken extends TypeToken<List<Ads>> {
    public final AdsDetailsActivity activity;

    public AdsDetailsListToken(AdsDetailsActivity activity) {
        this.activity = activity;
    }
}
