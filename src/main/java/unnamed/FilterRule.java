package unnamed;

/**
 * One rule of a CompositeFilter.
 */
public interface FilterRule {
}
