/*
 * MultiValueIterator built for an owner that also carries a fixed integer index.
 */
package unnamed;

public final class IndexedNode extends MultiValueIterator {

    public final int index;

    public IndexedNode(Owner val, int index) {
        super(val);
        this.index = index;
    }
}
