package unnamed;

/**
 * A {@link FilterController}: receives the products filter the filter dialog applies.
 */
public interface ChipSelectionListener extends FilterController {
}
