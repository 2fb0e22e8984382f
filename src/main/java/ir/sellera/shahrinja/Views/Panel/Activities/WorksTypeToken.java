/*
 * Gson TypeToken capturing List<Work>, so the element type survives erasure; it also holds the
 * given activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Work;

import java.util.List;

class WorksTypeToken extends TypeToken<List<Work>> {
    public WorksTypeToken(MyWorksActivity activity) {
        this.activity = activity;
    }

    public final MyWorksActivity activity;
}
