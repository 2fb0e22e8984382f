package ir.sellera.shahrinja.Models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's comment and score on an item (a booth, product, clinic …; type tells which). The
 * reply names the item it is about; a new comment carries only the item's id.
 */
public class Comment implements Serializable {
    private long id;
    private int type;
    private int score;
    private String description;
    private String registerDate;
    private User user = new User();
    /**
     * Starts non-null, so a new comment can take its item's id directly.
     */
    private Item item = new Item();

    /**
     * The item a comment is about: its id and the name shown beside the comment.
     */
    public static class Item implements Serializable {
        public long id;
        public String name;
    }

    public Comment() {
    }

    public String getDescription() {
        return description;
    }

    public Item getItem() {
        return item;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getScore() {
        return score;
    }

    public User getUser() {
        return user;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Request body for storing a comment: type, item_id, score and description. A null
     * description is sent as "".
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("item_id", item.id);
            object.put("score", score);
            object.put("description", description == null ? "" : description);
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }
}
