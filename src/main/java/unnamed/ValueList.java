/*
 * Models a JSON array whose scalar reads work only when it holds exactly one element, which then
 * answers for the whole list. Equality, hashing and iteration all go through the backing
 * ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueList extends JsonValue implements Iterable {
    public final ArrayList items = new ArrayList();

    @Override
    public final boolean asBoolean() {
        // Empty lists and lists of two or more throw IllegalStateException rather than pick an
        // element; asInt and asString follow the same rule.
        if (this.items.size() == 1) {
            return ((JsonValue) this.items.get(0)).asBoolean();
        }
        throw new IllegalStateException();
    }

    @Override
    public final int asInt() {
        if (this.items.size() == 1) {
            return ((JsonValue) this.items.get(0)).asInt();
        }
        throw new IllegalStateException();
    }

    @Override
    public final String asString() {
        if (this.items.size() == 1) {
            return ((JsonValue) this.items.get(0)).asString();
        }
        throw new IllegalStateException();
    }

    public final boolean equals(Object other) {
        // Lists are equal when their elements are equal in the same order, which matches the
        // hashCode below.
        return other == this || other instanceof ValueList && ((ValueList)other).items.equals(this.items);
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final Iterator iterator() {
        // The iterator is the list's own, so removing through it changes this value.
        return this.items.iterator();
    }
}
