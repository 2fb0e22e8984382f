/*
 * Abstract subtype of SelectorBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseTrackSelector extends SelectorBase {
}
