/*
 * Builds a Service from the given ProviderRegistry; a single-method interface, so a lambda can
 * implement it.
 */
package unnamed;

public interface RequestFactory {
    Service createRequest(ProviderRegistry registry);
}
