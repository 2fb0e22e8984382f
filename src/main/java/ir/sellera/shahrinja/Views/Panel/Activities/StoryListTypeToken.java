/*
 * Gson type token for List<Story>, keeping the generic element type that a plain class literal
 * loses; it also holds the stories activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Story;

import java.util.List;

class StoryListTypeToken extends TypeToken<List<Story>> {
    public final MyStoriesActivity activity;

    public StoryListTypeToken(MyStoriesActivity activity) {
        super();
        this.activity = activity;
    }
}
