/*
 * Gson TypeToken subclass whose type is List<Work>, used for parsing a JSON array of works.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Work;

import java.util.List;

class WorksListTypeToken extends TypeToken<List<Work>> {
    public final WorksActivity act;
    public WorksListTypeToken(WorksActivity act){
        this.act= act;
    }
}
