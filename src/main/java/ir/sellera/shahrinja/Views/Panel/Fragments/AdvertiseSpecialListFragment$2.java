/*
 * Captures List<Advertise> as a Gson TypeToken, whose getType() lets the kind-0 handler parse the
 * data array into adverts.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Advertise;

import java.util.List;

import unnamed.RewardedAdvertiseFragment;

class AdvertiseSpecialListFragment$2 extends TypeToken<List<Advertise>> {
    public final RewardedAdvertiseFragment owner;
    public AdvertiseSpecialListFragment$2(RewardedAdvertiseFragment owner) {this.owner = owner; }
}
