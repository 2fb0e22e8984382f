/*
 * Pairs an ItemList2 with a fixed index and also hands the list to CollectionIterator.
 */
package unnamed;

public final class IndexedWrapper extends CollectionIterator {

    public final ItemList2 source2;
    public final int index;

    public IndexedWrapper(final ItemList2 source2, final int index) {
        super(source2);
        this.index = index;
        this.source2 = source2;
    }
}
