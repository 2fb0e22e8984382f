/*
 * Captures List<Ads> as a Gson type token for reading JSON arrays, and keeps the MyAdsActivity it
 * received.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Ads;

import java.util.List;

class AdsListToken extends TypeToken<List<Ads>> {
    final MyAdsActivity activity;

    public AdsListToken(MyAdsActivity activity) {
        this.activity = activity;
    }
}
