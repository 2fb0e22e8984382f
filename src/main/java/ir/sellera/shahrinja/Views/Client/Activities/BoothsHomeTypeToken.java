/*
 * Subclasses Gson's TypeToken so the full generic type List<Booth> is available, and keeps the
 * activity it was created with.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Booth;

import java.util.List;

class BoothsHomeTypeToken extends TypeToken<List<Booth>> {
    public final BoothsHomeActivity activity;

    public BoothsHomeTypeToken(BoothsHomeActivity boothsHomeActivity) {
        this.activity = boothsHomeActivity;
    }
}
