package unnamed;

/**
 * The defaults SharedDefaults shares, one instance for every user.
 */
public class DefaultValues {
}
