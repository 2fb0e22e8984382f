/*
 * Set view over one of two map types, chosen by viewMode: 0 gives the entries of an ItemList2, 1
 * gives its keys, and any other value gives the entries of a SortedArrayMap. For modes 0 and 1,
 * each operation first asks delegate(); when that returns a map, the call goes straight to that
 * map's entry or key set and otherwise works on the ItemList2 arrays. Changes made through the
 * view write to the backing map. size and clear act on the whole map whatever the mode.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MapCollectionView extends AbstractSet {
    public int viewMode;
    public final AbstractMap backingMap;

    public MapCollectionView(AbstractMap abstractMap, int i) {
        this.viewMode = i;
        this.backingMap = abstractMap;
    }

    /**
     * Passes mode 2 to the main constructor; the second assignment stores the same value.
     */
    public MapCollectionView(SortedArrayMap sortedMap) {
        this(sortedMap, 2);
        this.viewMode = 2;
    }

    @Override
    public final boolean add(Object obj) {
        // Only mode 2 supports adding. An entry whose key is present with an equal value returns
        // false; otherwise the key, which must be Comparable, is put with the value and true is
        // returned, replacing any differing value. Other modes fall to AbstractSet.add, which
        // throws UnsupportedOperationException.
        switch (viewMode) {
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    return false;
                }
                SortedArrayMap sortedMap = (SortedArrayMap) this.backingMap;
                sortedMap.putComparable((Comparable) entry.getKey(), entry.getValue());
                return true;
            }
            default: {
                return super.add(obj);
            }
        }
    }

    @Override
    public final void clear() {
        switch (viewMode) {
            case 0: {
                ((ItemList2) this.backingMap).clear();
                return;
            }
            case 1: {
                ((ItemList2) this.backingMap).clear();
                return;
            }
            default: {
                ((SortedArrayMap) this.backingMap).clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (viewMode) {
            case 0: {
                Map map = ((ItemList2) this.backingMap).delegate();
                if (map != null) {
                    return map.entrySet().contains(obj);
                }
                // Without a delegate, a match needs the key to have an index and the stored value
                // to compare equal through ExtractorHints.equal; a non-entry argument is never
                // contained.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = ((ItemList2) this.backingMap).indexOf(entry.getKey());
                    if (index == -1 || !ExtractorHints.equal(((ItemList2) this.backingMap).valueAt(index), entry.getValue())) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return ((ItemList2) this.backingMap).containsKey(obj);
            }
            // The argument is cast to Map.Entry unchecked. Because get yields null for an absent
            // key, an entry with a null value also passes this check.
            default: {
                Map.Entry entry = (Map.Entry) obj;
                Object current = ((SortedArrayMap) this.backingMap).get(entry.getKey());
                Object value = entry.getValue();
                return current == value || (current != null && current.equals(value));
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch (viewMode) {
            case 0: {
                Map map = ((ItemList2) this.backingMap).delegate();
                if (map != null) {
                    return map.entrySet().iterator();
                }
                // The IndexedWrapper argument is 1 for entry iteration here and 0 for key
                // iteration below.
                return new IndexedWrapper((ItemList2) this.backingMap, 1);
            }
            case 1: {
                Map map = ((ItemList2) this.backingMap).delegate();
                if (map != null) {
                    return map.keySet().iterator();
                }
                return new IndexedWrapper((ItemList2) this.backingMap, 0);
            }
            default: {
                return new SortedEntryIterator((SortedArrayMap) this.backingMap);
            }
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (viewMode) {
            case 0: {
                Map map = ((ItemList2) this.backingMap).delegate();
                if (map != null) {
                    return map.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // When needsAllocation reports true, nothing is searched and false is
                    // returned.
                    if (!((ItemList2) this.backingMap).needsAllocation()) {
                        int mask = ((ItemList2) this.backingMap).hashMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = ((ItemList2) this.backingMap).table;
                        Objects.requireNonNull(table);
                        // findRemovalIndex searches with the key, value and hash mask across the
                        // table and the entry, key and value arrays; -1 means no matching pair.
                        int index = WindowUtils.findRemovalIndex(key, value, mask, table, ((ItemList2) this.backingMap).requireEntries(), ((ItemList2) this.backingMap).requireKeys(), ((ItemList2) this.backingMap).requireValues());
                        if (index == -1) {
                            return false;
                        }
                        ((ItemList2) this.backingMap).moveLastEntry(index, mask);
                        ItemList2 itemList = (ItemList2) this.backingMap;
                        itemList.entryCount--;
                        itemList.incrementModCount();
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                Map map = ((ItemList2) this.backingMap).delegate();
                if (map != null) {
                    return map.keySet().remove(obj);
                }
                // removeKey returns the NOT_FOUND sentinel for an absent key; any other return
                // counts as a removal.
                if (((ItemList2) this.backingMap).removeKey(obj) == ItemList2.NOT_FOUND) {
                    return false;
                }
                return true;
            }
            default: {
                Map.Entry entry = (Map.Entry) obj;
                // Removes only when both key and value match, so an entry carrying a different
                // value leaves the map untouched.
                if (contains(entry)) {
                    ((SortedArrayMap) this.backingMap).remove(entry.getKey());
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final int size() {
        switch (viewMode) {
            case 0: {
                return ((ItemList2) this.backingMap).size();
            }
            case 1: {
                return ((ItemList2) this.backingMap).size();
            }
            default: {
                return ((SortedArrayMap) this.backingMap).size();
            }
        }
    }
}
