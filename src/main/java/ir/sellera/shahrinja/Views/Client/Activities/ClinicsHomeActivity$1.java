/*
 * Gson type token for List<Clinic>, so a JSON array can be read into Clinic objects despite
 * generic erasure; it also keeps its ClinicsHomeActivity.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Clinic;

import java.util.List;

class ClinicsHomeActivity$1 extends TypeToken<List<Clinic>> {
    public final ClinicsHomeActivity activity;

    public ClinicsHomeActivity$1(ClinicsHomeActivity activity) {
        this.activity = activity;
    }
}
