package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Package;

import java.util.List;

/**
 * Keeps the List<Package> type at runtime so Gson can read the plans offered for a new booth.
 */
class TypesListToken extends TypeToken<List<Package>> {
    public final BoothRegisterActivity activity;

    public TypesListToken(BoothRegisterActivity activity) {
        this.activity = activity;
    }
}
