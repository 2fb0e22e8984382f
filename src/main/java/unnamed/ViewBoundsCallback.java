package unnamed;

import android.view.View;

/**
 * Edges of a list's children and of its parent along one axis, used to tell which children are
 * in view: a(child) is the child's end, b(child) its start, c() the parent's end and d() its start,
 * all in pixels and with margins.
 */
public interface ViewBoundsCallback {
    int a(View child);

    int b(View child);

    int c();

    int d();
}
