package unnamed;

/**
 * A {@link FilterListener}: told the filter item the user picked.
 */
public interface CategorySelectListener extends FilterListener {
}
