/*
 * Gson type token for a list of Ads, used to parse the ads page data. The fragment reference is
 * only stored.
 */
package ir.sellera.shahrinja.Views.Client.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Ads;

import java.util.List;

import unnamed.AdsFragment;

class AdsFragment$3 extends TypeToken<List<Ads>> {
    public final AdsFragment fragment;

    public AdsFragment$3(AdsFragment fragment) {
        this.fragment = fragment;
    }
}
