package unnamed;

/**
 * The image grid's span sizes under the name its screen gives them (see GridSpanLookup).
 */
public class SpanSizeLookup extends GridSpanLookup {

    public SpanSizeLookup(int kind) {
        super(kind);
    }
}
