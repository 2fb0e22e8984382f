/*
 * Gson type token for a list of Booth objects, used to parse the tour's booth data. The fragment
 * reference is only stored.
 */
package ir.sellera.shahrinja.Views.Client.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Booth;

import java.util.List;

import unnamed.CityTourFragment;

class CityTourFragment$2 extends TypeToken<List<Booth>> {
    public final CityTourFragment fragment;

    public CityTourFragment$2(CityTourFragment fragment) {
        this.fragment = fragment;
    }
}
