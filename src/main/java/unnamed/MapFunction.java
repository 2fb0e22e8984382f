/*
 * A Transformer whose apply returns its input unchanged after casting it to DataItem, so any other
 * type throws ClassCastException.
 */
package unnamed;

public final class MapFunction implements Transformer {
    public final EsInfo info;

    public MapFunction(EsInfo esInfo) {
        this.info = esInfo;
    }

    @Override
    public final Object apply(Object obj) {
        DataItem dataItem = (DataItem) obj;
        return dataItem;
    }
}
