/*
 * Links a follower record id to a Booth. The Booth starts as an empty instance, so getBooth
 * returns non-null until setBooth(null). Both map methods return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.Model;

public class Follower implements Model {

    private long id;
    private Booth booth = new Booth();

    public Follower() {
    }


    public Booth getBooth() {
        return booth;
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public void setBooth(Booth booth) {
        this.booth = booth;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
