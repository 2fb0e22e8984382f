package ir.sellera.devtools.Classes;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid of spanCount columns in which each item takes as many columns as its lookup
 * gives. A row takes items until the next one no longer fits, so with 3 columns the spans 2, 1, 1,
 * 2 make two full rows. A span below 1 counts as 1 and one above spanCount as spanCount.
 */
public class SpannedGridLayoutManager extends GridLayoutManager {

    /**
     * Gives the number of columns the item at a position takes.
     */
    public interface GridSpanLookup {
        int getSpanSize(int position);
    }

    public final GridSpanLookup spanLookup;

    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int spanCount) {
        // GridLayoutManager keeps no reference to the context, so none is needed here.
        super(null, spanCount);
        this.spanLookup = spanLookup;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int span = SpannedGridLayoutManager.this.spanLookup.getSpanSize(position);
                return Math.max(1, Math.min(span, getSpanCount()));
            }
        });
    }
}
