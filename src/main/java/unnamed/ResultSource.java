/*
 * Contract: transform an object to a ResultValue, read a value, reset.
 */
package unnamed;

public interface ResultSource {

    ResultValue transform(final Object obj);

    Object getValue();

    void reset();

}
