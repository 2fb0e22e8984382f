/*
 * Gson type token for a list of Advertise objects, used to parse the advertises page data. The
 * fragment reference is only stored.
 */
package ir.sellera.shahrinja.Views.Client.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Advertise;

import java.util.List;

import unnamed.AdvertisesListFragment;

class AdvertiseGeneralListFragment$2 extends TypeToken<List<Advertise>> {
    public final AdvertisesListFragment fragment;

    public AdvertiseGeneralListFragment$2(AdvertisesListFragment fragment) {
        this.fragment = fragment;
    }
}
