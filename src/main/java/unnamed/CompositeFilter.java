package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A filter made of rules and the mode that combines them. Two filters match when they hold equal
 * rules, in the same order, and the same mode.
 */
public class CompositeFilter implements MatchTarget {
    public final FilterRule[] rules;
    public final FilterMode mode;

    public CompositeFilter(FilterRule[] rules, FilterMode mode) {
        this.rules = rules;
        this.mode = mode;
    }

    public boolean matches(MatchTarget target) {
        if (!(target instanceof CompositeFilter)) {
            return false;
        }
        CompositeFilter other = (CompositeFilter) target;
        return Arrays.equals(this.rules, other.rules) && Objects.equals(this.mode, other.mode);
    }
}
