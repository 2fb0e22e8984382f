/*
 * Exposes two flags an implementer reports: bound and loading.
 */
package unnamed;

public interface StateProvider {
    boolean isBound();

    boolean isLoading();
}
