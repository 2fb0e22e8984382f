package unnamed;

/**
 * How a CompositeFilter combines its rules.
 */
public interface FilterMode {
}
