/*
 * Matches only targets whose runtime class name equals ExactClassFilter's own name; only for those
 * does it go on to apply the CompositeFilter rules.
 */
package unnamed;

public final class ExactClassFilter extends CompositeFilter {
    public ExactClassFilter(FilterRule[] filterRuleArr, FilterMode filterMode) {
        super(filterRuleArr, filterMode);
    }

    @Override // unnamed.CompositeFilter
    public final boolean matches(MatchTarget matchTarget) {
        return ExactClassFilter.class.getName().equals(matchTarget.getClass().getName()) && super.matches(matchTarget);
    }
}
