/*
 * A java.util.Set view over an ArrayMap whose behaviour depends on kind: kind 0 treats elements as
 * Map.Entry pairs, and any other kind passes each element to the map as a key. Every method
 * switches on kind and reads the map only through its short-named methods. The view keeps no state
 * besides its two final fields, so changes in the map show through on the next call. Kind 0
 * refuses add, remove, removeAll, retainAll and both toArray methods with
 * UnsupportedOperationException but accepts addAll. The other kinds refuse add and addAll but
 * remove through the map. Iterators come from EntryIterator or IndexIterator over the same map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMapSetView
        implements
        Set {
    /**
     * 0 selects the entry behaviour; every other value selects the key behaviour.
     */
    public final int kind;
    public final ArrayMap map;

    public ArrayMapSetView(ArrayMap arrayMap, int kind) {
        this.kind = kind;
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // Returns true only when map.f() differs from its value before the loop, so an empty
        // collection gives false.
        int size = this.map.f();
        for (Map.Entry entry : (Collection<Map.Entry>) collection) {
            this.map.i(entry.getKey(), entry.getValue());
        }
        return size != this.map.f();
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.c();
                return;

            default:
                this.map.c();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean found;
        switch (this.kind) {
            case 0:
                // Kind 0 matches only a Map.Entry whose key map.g finds (index >= 0) and whose
                // value is EqualityUtil.equal to map.d(index, 1); anything else, null included,
                // gives false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = this.map.g(
                            entry.getKey());
                    if (index >= 0) {
                        found = EqualityUtil.equal(
                                this.map.d(index,
                                        1),
                                entry.getValue());
                    } else {
                        found = false;
                    }
                } else {
                    found = false;
                }
                return found;
            default:
                found = false;
                break;
        }
        // For the other kinds the result is true exactly when map.g(obj) returns a non-negative
        // index.
        if (this.map.g(obj) >= 0) {
            found = true;
        }
        return found;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it;
        switch (this.kind) {
            case 0:
                it = collection.iterator();
                break;
            default:
                // The other kinds check each element with containsKey on the Map that map.e()
                // returns and stop at the first miss; an empty collection gives true.
                Map backing = this.map.e();
                Iterator keys = collection.iterator();
                while (keys.hasNext()) {
                    if (!backing.containsKey(
                            keys.next())) {
                        return false;
                    }
                }
                return true;
        }
        // Kind 0 checks each element through contains, so every element must be a matching
        // Map.Entry.
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return ArrayMap.l(this, obj);
            default:
                return ArrayMap.l(this, obj);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Walks indices from map.f() - 1 down to 0, adding key hash XOR value hash for
                // each pair, with null counting 0, as the Map.Entry contract defines; key hash 3
                // and value hash 5 add 3 ^ 5 = 6.
                int index = this.map.f() - 1;
                int hash = 0;
                while (index >= 0) {
                    Object key = this.map.d(index,
                            0);
                    Object value = this.map.d(index,
                            1);
                    index--;
                    hash += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
                }
                return hash;
            default:
                // The other kinds sum the hashes of map.d(index, 0) alone, with null counting 0;
                // int overflow wraps.
                int keyIndex = this.map.f() - 1;
                int keyHash = 0;
                while (keyIndex >= 0) {
                    Object key = this.map.d(keyIndex,
                            0);
                    keyIndex--;
                    keyHash += key == null ? 0 : key.hashCode();
                }
                return keyHash;
        }
    }

    @Override
    public final boolean isEmpty() {
        boolean z;
        switch (this.kind) {
            case 0:
                if (this.map.f() != 0) {
                    z = false;
                } else {
                    z = true;
                }
                return z;
            default:
                if (this.map.f() != 0) {
                    z = false;
                } else {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator(this.map);
            default:
                return new IndexIterator(this.map,
                        0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed;
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Only a non-negative index from map.g is passed on to map.j; otherwise nothing
                // changes and the result is false.
                int index = this.map.g(obj);
                if (index >= 0) {
                    this.map.j(index);
                    removed = true;
                } else {
                    removed = false;
                }
                return removed;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Map backing = this.map.e();
                // Removal goes through the Map from map.e(), and the result is true when that
                // map's size changed.
                int size = backing.size();
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    backing.remove(
                            it.next());
                }
                return size != backing.size();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                break;
            default:
                return ArrayMap.n(this.map.e(), collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.f();
            default:
                return this.map.f();
        }
    }

    @Override
    public final Object[] toArray() {
        Object[] objArr;
        switch (this.kind) {
            case 0:
                break;
            default:
                ArrayMap arrayMap = this.map;
                // Copies map.d(i, 0) for i from 0 up to map.f() - 1 into a new array in index
                // order.
                int size = arrayMap.f();
                objArr = new Object[size];
                for (int i = 0; i < size; i++) {
                    objArr[i] = arrayMap.d(i,
                            0);
                }
                return objArr;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Filling the caller's array is left to map.o with 0.
                return this.map.o(objArr,
                        0);
        }
        throw new UnsupportedOperationException();
    }
}
