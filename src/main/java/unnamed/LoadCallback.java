package unnamed;

/** Asked for the next page when a list is scrolled to its end. */
public interface LoadCallback extends LoadMoreListener {
}
