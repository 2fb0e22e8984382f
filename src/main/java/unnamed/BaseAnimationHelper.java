/*
 * Abstract subclass of BaseLayoutHelper that declares no members of its own.
 */
package unnamed;

public abstract class BaseAnimationHelper extends BaseLayoutHelper {
}
