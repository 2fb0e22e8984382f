/*
 * Links a user to an advertise by id and derives a key from the pair. A new Reward starts with
 * empty User and Advertise objects, so the two-id constructor can set ids straight on them.
 * generateKey must run after both ids are final, and toJSONObject then sends the id, both linked
 * ids and the key.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ModelConvertible;

public class Reward implements ModelConvertible {

    private long id;
    private User user = new User();
    private Advertise advertise = new Advertise();
    private String registerDate;
    private String key;

    /**
     * The ids are added as numbers before String.valueOf, not joined: user 12 and advertise 30
     * give "42", as do 40 and 2. Throws NullPointerException if setUser or setAdvertise stored
     * null.
     */
    public void generateKey() {
        setKey(MyApp.getMessageHelper().encode(String.valueOf(getUser().getId() + getAdvertise().getId())));
    }

    public Reward() {
    }

    public Reward(long userId, long advertiseId) {
        this.user.setId(userId);
        this.advertise.setId(advertiseId);
    }

    public Advertise getAdvertise() {
        return advertise;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public User getUser() {
        return user;
    }

    public void setAdvertise(Advertise advertise) {
        this.advertise = advertise;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Private, so the key can only come from generateKey.
     */
    private void setKey(String key) {
        this.key = key;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
            object.put("user_id", getUser().getId());
            object.put("advertise_id", getAdvertise().getId());
            object.put("key", getKey());
        } catch (JSONException e) {
        }
        return object;
    }

    public String getInfoForShare() {
        return "";
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
