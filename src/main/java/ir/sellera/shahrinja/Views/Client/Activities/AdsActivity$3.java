package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Ads;

import java.util.List;

// Gson type of a list of ads
class AdsListToken extends TypeToken<List<Ads>> {
    /**
     * Subclassing keeps List<Ads> readable by Gson despite type erasure.
     */
    public final AdsActivity activity;

    public AdsListToken(AdsActivity activity) {
        this.activity = activity;
    }
}
