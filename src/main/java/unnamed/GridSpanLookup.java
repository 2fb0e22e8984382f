package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the image grids of the editor screens: every image takes one column. The number
 * given names the screen it serves.
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public GridSpanLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
