/*
 * Gson type token for List<Clinic>, so a JSON array can be read into Clinic objects despite
 * generic erasure; it also keeps its ClinicsActivity.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Clinic;

import java.util.List;

class ClinicsActivity$3 extends TypeToken<List<Clinic>> {
    public final ClinicsActivity activity;

    public ClinicsActivity$3(ClinicsActivity activity) {
        this.activity = activity;
    }
}
