/*
 * Gson type token that keeps the generic type List of Package available at runtime for
 * deserializing a JSON array; it also holds a reference to the registration activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class BoothRegisterPackagesType extends TypeToken<List<ir.sellera.shahrinja.Models.Package>> {
    final BoothRegisterActivity activity;

    public BoothRegisterPackagesType(BoothRegisterActivity activity) {
        this.activity = activity;
    }
}
