/*
 * Declares one operation that takes a value and a ValueCallback and returns an object.
 */
package unnamed;

public interface Transformer {
    Object apply(Object obj, ValueCallback valueCallback);
}
