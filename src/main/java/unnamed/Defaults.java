/*
 * Holds one shared DefaultEntry built with a null first argument and 6.
 */
package unnamed;

public abstract class Defaults {

    public static final DefaultEntry DEFAULT_INSTANCE = new DefaultEntry(null, 6);

}
