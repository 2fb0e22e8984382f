/*
 * Captures List<Package> as a Gson type token for reading JSON arrays, keeping its
 * MyAdvertiseActionActivity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PackageListToken extends TypeToken<List<ir.sellera.shahrinja.Models.Package>> {
    final MyAdvertiseActionActivity activity;

    public PackageListToken(MyAdvertiseActionActivity activity) {
        this.activity = activity;
    }
}
