package unnamed;

/**
 * Span sizes of the image grids of the product and ad editor screens (0 auto expo product,
 * 1 jewelry product, 2 ad): every image takes one column.
 */
public class ImageSpanSizeLookup extends GridSpanLookup {

    public ImageSpanSizeLookup(int kind) {
        super(kind);
    }
}
