package unnamed;

/**
 * Span sizes of the image (0) and video (1) grids of MyAdvertiseActionActivity: every item takes
 * one column, as in the other editor screens' grids.
 */
public final class EmptyTask extends GridSpanLookup {
    /**
     * The argument names the grid; the span sizes do not depend on it.
     */
    public EmptyTask(int i) {
        super(i);
    }
}
