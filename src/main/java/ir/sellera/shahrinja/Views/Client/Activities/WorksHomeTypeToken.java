/*
 * Subclasses Gson's TypeToken so its getType() returns List<Work> for parsing a JSON array of
 * works.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Work;

import java.util.List;

class WorksHomeTypeToken extends TypeToken<List<Work>> {

    public final WorksHomeActivity act;

    public WorksHomeTypeToken(WorksHomeActivity act){
        this.act= act;
    }

}
