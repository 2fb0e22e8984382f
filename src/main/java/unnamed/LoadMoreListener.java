package unnamed;

/**
 * Asked for the next page when a list has been scrolled to its end (InfiniteScrollHelper).
 */
public interface LoadMoreListener {
    void onLoadMore();
}
