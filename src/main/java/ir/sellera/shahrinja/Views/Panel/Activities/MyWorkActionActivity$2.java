package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Package;

import java.util.List;

/**
 * Json Type token: keeps List<Package> readable at runtime for Gson (the work editor's plans).
 */
class MyWorkActionActivity$2 extends TypeToken<List<Package>> {
    public final MyWorkActionActivity activity;

    public MyWorkActionActivity$2(MyWorkActionActivity activity) {
        this.activity = activity;
    }
}
