/*
 * Single-method function type that maps one object to another, with neither side typed.
 */
package unnamed;

public interface ValueMapper {
    Object apply(Object value);
}
