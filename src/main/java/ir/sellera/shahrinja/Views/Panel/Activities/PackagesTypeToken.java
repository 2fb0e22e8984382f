/*
 * Gson TypeToken capturing List<Package>, so the element type survives erasure; it also holds the
 * given activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PackagesTypeToken extends TypeToken<List<ir.sellera.shahrinja.Models.Package>> {
    public PackagesTypeToken(MyWorkActionActivity activity) {
        this.activity = activity;
    }

    public final MyWorkActionActivity activity;
}
