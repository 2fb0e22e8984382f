package unnamed;

/**
 * A {@link LoadMoreListener}: asked for the next page of a list.
 */
public interface LoadMoreCallback extends LoadMoreListener {
}
