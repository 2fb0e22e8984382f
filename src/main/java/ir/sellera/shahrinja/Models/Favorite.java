/*
 * Represents a favorite mark that ties a user to one item of a numeric type, and writes the fields
 * a favorite request needs as JSON. toJSONObject sends only id, item_id and type; user and
 * registerDate stay out.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Model;

public class Favorite implements Model {

    private long id;
    private FavoriteItem item;
    private String registerDate;
    private int type;
    private User user = new User();

    public Favorite() {
        this.item = new FavoriteItem();
    }

    /**
     * Builds a request-ready favorite. The item gets only its id, and type is the caller's code,
     * which saveFavoriteStatus passes as a FavoriteType ordinal.
     */
    public Favorite(long itemId, int type) {
        this.item = new FavoriteItem();
        item.setId(itemId);
        setType(type);
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public FavoriteItem getItem() {
        return item;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItem(FavoriteItem item) {
        this.item = item;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public JSONObject toJSONObject() {
        // item must be non-null. Both constructors create one, but after setItem(null) the
        // item.getId() call would throw.
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
            object.put("item_id", item.getId());
            object.put("type", getType());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }

}
