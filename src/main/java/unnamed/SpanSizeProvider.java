package unnamed;

/**
 * The image grid's span sizes under the name its screen gives them (see GridSpanLookup).
 */
public class SpanSizeProvider extends GridSpanLookup {

    public SpanSizeProvider(int kind) {
        super(kind);
    }
}
