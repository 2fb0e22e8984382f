/*
 * Gson type token capturing List<Expert> for parsing; it holds the ExpertsActivity it was created
 * for.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Expert;

import java.util.List;

class ExpertsListTypeToken extends TypeToken<List<Expert>>
{
    public final ExpertsActivity activity;

    public ExpertsListTypeToken(ExpertsActivity activity) {
        this.activity = activity;
    }
}
