package unnamed;

/**
 * The view lookup of ViewFinder under the name some bindings use.
 */
public final class ViewBindingUtils extends ViewFinder {

    private ViewBindingUtils() {
    }
}
