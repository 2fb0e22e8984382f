package unnamed;

/**
 * The image grid's span sizes under the name its screen gives them (see GridSpanLookup).
 */
public class SpanLookup extends GridSpanLookup {

    public SpanLookup(int kind) {
        super(kind);
    }
}
