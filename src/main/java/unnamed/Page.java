/*
 * Immutable result page that holds a total, an offset and four lists. Each list is wrapped in an
 * unmodifiable view rather than copied, so later changes by the caller still show through, and a
 * null list throws NullPointerException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Page {

    public final int total;
    public final int offset;
    public final List items;
    public final List groups;
    public final List tags;
    public final List extras;

    public Page(int total, int offset, List items, List groups, List tags, List extras) {
        this.total = total;
        this.offset = offset;
        this.items = Collections.unmodifiableList(items);
        this.groups = Collections.unmodifiableList(groups);
        this.tags = Collections.unmodifiableList(tags);
        this.extras = Collections.unmodifiableList(extras);
    }
}
