package unnamed;

/**
 * The cache an ObjectHolder refers to.
 */
public class ObjectCache {
}
