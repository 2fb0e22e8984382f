package unnamed;

/**
 * The anchor a ConstraintState refers to.
 */
public class Anchor {
}
