/*
 * Tracks one span of a StaggeredGridLayoutManager: its views in order, lazily cached start and end
 * lines, and a running deletedSize total. Adding or removing a view at either end links or unlinks
 * the view's params to this span and drops whichever cache may have moved. getStartLine and
 * getEndLine rebuild a cache from the first or last view only when asked. The manager's z flag
 * sets the direction of the visibility scans.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public final class SpanHelper {
    public final StaggeredGridLayoutManager layoutManager;
    public ArrayList views = new ArrayList();
    /**
     * Integer.MIN_VALUE in either cache means not yet computed; getStartLine and getEndLine
     * rebuild it on demand.
     */
    public int cachedStart = Integer.MIN_VALUE;
    public int cachedEnd = Integer.MIN_VALUE;
    /**
     * Sum of u.e over views whose item is removed or changed. Adding a view adds to it, popping
     * subtracts, and clear zeroes it.
     */
    public int deletedSize = 0;
    public final int index;

    public SpanHelper(StaggeredGridLayoutManager staggeredGridLayoutManager, int i) {
        this.layoutManager = staggeredGridLayoutManager;
        this.index = i;
    }

    /**
     * A new last view can move the end line, so that cache is dropped. The start cache is dropped
     * only if the span was empty, since the first view is otherwise unchanged.
     */
    public final void appendView(View view) {
        SpanLayoutParams params = (SpanLayoutParams) view.getLayoutParams();
        params.span = this;
        this.views.add(view);
        this.cachedEnd = Integer.MIN_VALUE;
        if (this.views.size() == 1) {
            this.cachedStart = Integer.MIN_VALUE;
        }
        // The same removed-or-changed test on popping keeps deletedSize balanced, as long as the
        // flags are unchanged meanwhile.
        if (params.isItemRemoved() || params.isItemChanged()) {
            this.deletedSize += this.layoutManager.u.e(view);
        }
    }

    /**
     * Needs at least one view, since get(-1) throws on an empty list; getEndLine checks this
     * first.
     */
    public final void calculateCachedEnd() {
        View view = (View) this.views.get(this.views.size() - 1);
        SpanLayoutParams params = getLayoutParams(view);
        this.cachedEnd = this.layoutManager.u.d(view);
        Objects.requireNonNull(params);
    }

    public final void calculateCachedStart() {
        View view = (View) this.views.get(0);
        SpanLayoutParams params = getLayoutParams(view);
        this.cachedStart = this.layoutManager.u.f(view);
        Objects.requireNonNull(params);
    }

    /**
     * Resets to the state after construction. Views dropped here keep their span link in params,
     * unlike with popStart and popEnd.
     */
    public final void clear() {
        this.views.clear();
        this.cachedStart = Integer.MIN_VALUE;
        this.cachedEnd = Integer.MIN_VALUE;
        this.deletedSize = 0;
    }

    /**
     * With z set the scan runs from the last index down to 0 (end -1 is exclusive), otherwise from
     * 0 up; e.g. three views with z set scan 2, 1, 0.
     */
    public final int findFirstPartiallyVisiblePosition() {
        int i;
        int size;
        if (this.layoutManager.z) {
            i = this.views.size() - 1;
            size = -1;
        } else {
            i = 0;
            size = this.views.size();
        }
        return findPartiallyVisiblePosition(i, size);
    }

    /**
     * Mirror of the first-position search: each value of z reverses the scan order.
     */
    public final int findLastPartiallyVisiblePosition() {
        int i;
        int size;
        if (this.layoutManager.z) {
            i = 0;
            size = this.views.size();
        } else {
            i = this.views.size() - 1;
            size = -1;
        }
        return findPartiallyVisiblePosition(i, size);
    }

    // Returns the adapter position of the first view in [start, end) that lies within the bounds;
    // unless allowFullyVisible is set, only views clipped by a bound count.
    public final int findVisiblePosition(int start, int end, boolean allowFullyVisible, boolean inclusive) {
        int startBound = this.layoutManager.u.j();
        int endBound = this.layoutManager.u.h();
        // end is exclusive and may lie below start, as -1 does for a backward scan down to index
        // 0.
        int step = end > start ? 1 : -1;
        while (start != end) {
            View view = (View) this.views.get(start);
            int viewStart = this.layoutManager.u.f(view);
            int viewEnd = this.layoutManager.u.d(view);
            // inclusive lets a view that just touches a bound count; e.g. with endBound 500, a
            // view starting at 500 counts only when inclusive.
            boolean startInside = inclusive ? viewStart <= endBound : viewStart < endBound;
            boolean endInside = inclusive ? viewEnd >= startBound : viewEnd > startBound;
            // Example with bounds 0 to 1000 and allowFullyVisible false: a view from 200 to 400 is
            // skipped as fully inside, while one from -50 to 150 is returned because it crosses
            // the start bound.
            if (startInside && endInside && (allowFullyVisible || viewStart < startBound || viewEnd > endBound)) {
                return this.layoutManager.R(view);
            }
            start += step;
        }
        // -1 means no view in the range qualified, and an empty range always gives -1.
        return -1;
    }

    public final int findPartiallyVisiblePosition(int start, int end) {
        return findVisiblePosition(start, end, false, true);
    }

    /**
     * A set cache is returned at once. An empty span returns defaultValue without caching;
     * otherwise the last view's end is computed and cached.
     */
    public final int getEndLine(int defaultValue) {
        int end = this.cachedEnd;
        if (end != Integer.MIN_VALUE) {
            return end;
        }
        if (this.views.size() == 0) {
            return defaultValue;
        }
        calculateCachedEnd();
        return this.cachedEnd;
    }

    /**
     * Returns the last focusable child reached before the scan meets a child whose R value is at
     * or past position (the direction of "past" set by z and scan order), or meets a non-focusable
     * child. It returns null if the first child checked already stops it. E.g. forward, z unset,
     * position 10, focusable children with R 5, 7 and 12 return the child with 7.
     */
    public final View findOneVisibleChild(int position, int itemCount) {
        View view = null;
        // An itemCount of -1 scans from the first view forward; any other value scans from the
        // last view back.
        if (itemCount == -1) {
            int i = 0;
            int size = this.views.size();
            while (i < size) {
                View child = (View) this.views.get(i);
                StaggeredGridLayoutManager manager = this.layoutManager;
                if (manager.z && manager.R(child) <= position) {
                    return view;
                }
                if (!manager.z && manager.R(child) >= position) {
                    return view;
                }
                if (!child.hasFocusable()) {
                    return view;
                }
                i++;
                view = child;
            }
        } else {
            for (int i = this.views.size() - 1; i >= 0; i--) {
                View child = (View) this.views.get(i);
                StaggeredGridLayoutManager manager = this.layoutManager;
                if (manager.z && manager.R(child) >= position) {
                    return view;
                }
                if (!manager.z && manager.R(child) <= position) {
                    return view;
                }
                if (!child.hasFocusable()) {
                    return view;
                }
                view = child;
            }
        }
        return view;
    }

    public final SpanLayoutParams getLayoutParams(View view) {
        return (SpanLayoutParams) view.getLayoutParams();
    }

    /**
     * Same lazy pattern as getEndLine, using the first view.
     */
    public final int getStartLine(int defaultValue) {
        int start = this.cachedStart;
        if (start != Integer.MIN_VALUE) {
            return start;
        }
        if (this.views.size() == 0) {
            return defaultValue;
        }
        calculateCachedStart();
        return this.cachedStart;
    }

    /**
     * Needs a non-empty span. The end cache always goes stale, and the start cache does too when
     * the span held one view.
     */
    public final void popEnd() {
        int size = this.views.size();
        View view = (View) this.views.remove(size - 1);
        SpanLayoutParams params = getLayoutParams(view);
        params.span = null;
        if (params.isItemRemoved() || params.isItemChanged()) {
            this.deletedSize -= this.layoutManager.u.e(view);
        }
        if (size == 1) {
            this.cachedStart = Integer.MIN_VALUE;
        }
        this.cachedEnd = Integer.MIN_VALUE;
    }

    /**
     * Mirror of popEnd: the start cache always goes stale, and the end cache only when the span is
     * now empty.
     */
    public final void popStart() {
        View view = (View) this.views.remove(0);
        SpanLayoutParams params = getLayoutParams(view);
        params.span = null;
        if (this.views.size() == 0) {
            this.cachedEnd = Integer.MIN_VALUE;
        }
        if (params.isItemRemoved() || params.isItemChanged()) {
            this.deletedSize -= this.layoutManager.u.e(view);
        }
        this.cachedStart = Integer.MIN_VALUE;
    }

    /**
     * Mirror of appendView: the start cache is dropped, and the end cache only if the span was
     * empty.
     */
    public final void prependView(View view) {
        SpanLayoutParams params = getLayoutParams(view);
        params.span = this;
        this.views.add(0, view);
        this.cachedStart = Integer.MIN_VALUE;
        if (this.views.size() == 1) {
            this.cachedEnd = Integer.MIN_VALUE;
        }
        if (params.isItemRemoved() || params.isItemChanged()) {
            this.deletedSize += this.layoutManager.u.e(view);
        }
    }
}
