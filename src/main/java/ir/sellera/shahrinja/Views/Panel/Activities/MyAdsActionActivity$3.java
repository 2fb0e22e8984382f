/*
 * Gson TypeToken that captures the generic type List<Package> at runtime for typed parsing, and
 * also holds the owning MyAdsActionActivity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MyAdsActionActivity$3 extends TypeToken<List<ir.sellera.shahrinja.Models.Package>> {

    public final MyAdsActionActivity activity;

    public MyAdsActionActivity$3(MyAdsActionActivity activity) {
        super();
        this.activity = activity;
    }
}
