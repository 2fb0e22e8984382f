/*
 * Mutable holder of query values; every field starts null and is unchecked.
 */
package unnamed;

public final class QueryParams {
    public Object extra;
    public Object extraTwo;
    public Long maxValue;
    public Long minValue;
    public Integer sortOrder;
    public String title;
    public Object tag = null;
}
