/*
 * Gson type token that captures List<Expert> for parsing and keeps a reference to the
 * ExpertsHomeActivity that created it.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Expert;

import java.util.List;

class ExpertsHomeListTypeToken extends TypeToken<List<Expert>>
{

    public final ExpertsHomeActivity activity;

    public ExpertsHomeListTypeToken(ExpertsHomeActivity expertsActivity)
    {
        this.activity = expertsActivity;
    }
}
