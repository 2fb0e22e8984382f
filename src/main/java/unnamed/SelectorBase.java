package unnamed;

/**
 * Base type of BaseTrackSelector; it declares no members of its own.
 */
public abstract class SelectorBase {
}
