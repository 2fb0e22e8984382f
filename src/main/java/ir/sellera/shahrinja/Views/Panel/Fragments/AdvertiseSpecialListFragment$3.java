/*
 * Captures List<Package> as a Gson TypeToken, whose getType() lets the kind-3 handler parse the
 * data array into packages.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.RewardedAdvertiseFragment;

class AdvertiseSpecialListFragment$3 extends TypeToken<List<ir.sellera.shahrinja.Models.Package>> {
    public final RewardedAdvertiseFragment owner;
    public AdvertiseSpecialListFragment$3(RewardedAdvertiseFragment owner) {this.owner = owner; }
}
