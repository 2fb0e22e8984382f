/*
 * Holds one DefaultValues instance, shared through the constant shared.
 */
package unnamed;

public interface SharedDefaults {

    DefaultValues shared = new DefaultValues();
}
