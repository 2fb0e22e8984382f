/*
 * Captures List<Advertise> as a Gson type token so JSON arrays can be read as advertises, and
 * keeps its MyAdvertisesActivity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Advertise;

import java.util.List;

class AdvertisesListToken extends TypeToken<List<Advertise>> {
    final MyAdvertisesActivity activity;

    public AdvertisesListToken(MyAdvertisesActivity activity) {
        this.activity = activity;
    }
}
