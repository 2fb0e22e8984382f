package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Asks a list's callback for the next page when the list is scrolled to its end. Attaching a new
 * helper to a list replaces the one attached before, so a reloaded first page does not leave two
 * helpers asking for pages.
 */
public class InfiniteScrollHelper extends RecyclerView.OnScrollListener {
    /**
     * Items from the end at which the next page is asked for.
     */
    public static final int THRESHOLD = 2;

    public static final Map<RecyclerView, InfiniteScrollHelper> attached = new WeakHashMap<>();

    public LoadMoreListener listener;

    /**
     * The item count when the last page was asked for; no new request is made until a page has
     * changed it.
     */
    public int requestedAtCount = -1;

    public void attach(RecyclerView recyclerView, LoadMoreListener listener) {
        this.listener = listener;
        InfiniteScrollHelper previous = attached.put(recyclerView, this);
        if (previous != null) {
            recyclerView.removeOnScrollListener(previous);
        }
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (listener == null || adapter == null || dx == 0 && dy == 0) {
            return;
        }
        int count = adapter.getItemCount();
        if (count == 0 || count == requestedAtCount) {
            return;
        }
        boolean atEnd;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            atEnd = ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= count - 1 - THRESHOLD;
        } else {
            atEnd = !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1);
        }
        if (atEnd) {
            requestedAtCount = count;
            listener.onLoadMore();
        }
    }
}
