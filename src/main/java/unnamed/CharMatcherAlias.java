/*
 * Empty interface adding no members to CharMatcherSpec.
 */
package unnamed;

public interface CharMatcherAlias extends CharMatcherSpec {
}
