package unnamed;

import ir.sellera.devtools.Classes.SpannedGridLayoutManager;

/**
 * Shared stateless callbacks of the detail screens.
 *
 * As a span lookup of a 2-column SpannedGridLayoutManager it makes every third item (0, 3, 6 …)
 * take the whole row and the two after it share one, so the related-products grid alternates one
 * wide card with two narrow ones.
 *
 * As an ErrorCallback it is the handler of background requests whose failure needs nothing more
 * than the message ApiRequester.handleError has already shown.
 */
public class GridConstants implements SpannedGridLayoutManager.GridSpanLookup, ErrorCallback {
    public static final GridConstants INSTANCE = new GridConstants();
    public static final GridConstants DEFAULT = INSTANCE;
    public static final GridConstants ERROR_LISTENER = INSTANCE;
    public static final GridConstants ORIENTATION = INSTANCE;
    public static final GridConstants LAYOUT_ORIENTATION = INSTANCE;
    public static final GridConstants SPAN_LOOKUP = INSTANCE;

    @Override
    public int getSpanSize(int position) {
        return position % 3 == 0 ? 2 : 1;
    }

    @Override
    public void onError(String message) {
        // ApiRequester.handleError has shown the message; the screen keeps its state.
    }
}
