package unnamed;

/**
 * Base type of BaseFragmentHolder; it declares no members of its own.
 */
public abstract class ComponentBase {
}
