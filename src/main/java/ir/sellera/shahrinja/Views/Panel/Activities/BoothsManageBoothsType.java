/*
 * Gson type token that keeps the generic type List of Booth available at runtime for deserializing
 * a JSON array; it also holds a reference to the manage activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Booth;

import java.util.List;

class BoothsManageBoothsType extends TypeToken<List<Booth>> {
    final BoothsManageActivity activity;

    public BoothsManageBoothsType(BoothsManageActivity activity) {
        this.activity = activity;
    }
}
