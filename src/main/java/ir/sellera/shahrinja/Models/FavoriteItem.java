package ir.sellera.shahrinja.Models;

import java.io.Serializable;

/**
 * The item a favorite points at: its id, and for a product the type of its booth.
 */
public class FavoriteItem implements Serializable {
    private long id;
    private int type;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }
}
