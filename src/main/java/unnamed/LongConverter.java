/*
 * A single-method interface that maps one long to another and can be used as a lambda target.
 */
package unnamed;

public interface LongConverter
{
    long convert(final long value);
}
