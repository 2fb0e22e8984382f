/*
 * Gson type token capturing List<Story> for parsing story lists; it also keeps the StoriesActivity
 * it was built with.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Story;

import java.util.List;

class StoriesTypeToken extends TypeToken<List<Story>> {

    public final StoriesActivity activity;

    public StoriesTypeToken(StoriesActivity activity) {
        this.activity = activity;
    }

}
