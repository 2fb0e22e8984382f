package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for a list of packages.
class PackageListTypeToken extends TypeToken<List<ir.sellera.shahrinja.Models.Package>> {

    /**
     * The captured package list type comes from the generic superclass. This field is extra state
     * only.
     */
    public final MyExpertActionActivity activity;

    public PackageListTypeToken(MyExpertActionActivity activity){
        super();
        this.activity = activity;
    }
}
