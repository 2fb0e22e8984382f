package unnamed;

/**
 * Marks an enum of the app whose constants are passed between screens by their code.
 */
public interface EnumValue {
}
