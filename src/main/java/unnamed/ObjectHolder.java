/*
 * Mutable holder for a single cache reference, null until assigned.
 */
package unnamed;

public final class ObjectHolder {
  public ObjectCache cache;
}
