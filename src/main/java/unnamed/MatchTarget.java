package unnamed;

/**
 * What a CompositeFilter is compared with.
 */
public interface MatchTarget {
}
