/*
 * Dialog button listener that deletes one story. It takes the story at the stored position from
 * the adapter of the MyStoriesActivity behind owner and posts that story's JSON through the app's
 * story API client. The response goes to a StoryActionListener built with the same owner and
 * position, and GridConstants.INSTANCE is passed as the other callback.
 */
package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Story;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoriesActivity;

import org.json.JSONObject;

import java.util.Objects;

public final class StoryDeleteClickListener implements DialogInterface.OnClickListener {
    public final ActivityResultHandler owner;
    /**
     * Index into the activity adapter's items, captured when the listener was built; it must still
     * be in range when the button is pressed.
     */
    public final int position;

    public StoryDeleteClickListener(ActivityResultHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityResultHandler owner = this.owner;
        int position = this.position;
        Objects.requireNonNull(owner);
        AppComponent component = (AppComponent) MyApp.getApiClient().components;
        ApiRequester client = (ApiClient) component.storyApi;
        // owner.target must be a MyStoriesActivity, which is also the first argument of postJson.
        MyStoriesActivity activity = (MyStoriesActivity) owner.target;
        MultiTypeAdapter adapter = activity.adapter;
        // The cast requires the item at position to be a Story.
        Story story = (Story)adapter.items.get(position);
        StoryActionListener listener = new StoryActionListener(owner, position);
        GridConstants fallback = GridConstants.INSTANCE;
        Objects.requireNonNull(client);
        String url = "https://api.example/api/booth/v1/story/destroy";
        JSONObject jsonObject = story.toJSONObject();
        client.postJson(activity, url, jsonObject, listener, fallback);
    }
}
