package unnamed;

import java.util.List;

/**
 * Holds the list passed in, as that same object, with no copy made.
 */
public final class ItemHolder2 {
    public final List items;

    public ItemHolder2(List list) {
        this.items = list;
    }
}
