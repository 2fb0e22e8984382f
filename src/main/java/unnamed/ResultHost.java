package unnamed;

/**
 * Something that hands category clicks on to a listener of its own; StoriesCallbacks forwards a
 * click to callback when one is set.
 */
public class ResultHost {
    public CategoryClickListener callback;
}
