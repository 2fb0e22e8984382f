package unnamed;

/**
 * The replies of ProductEditFragment's product requests under the name its product kind uses (see
 * ProductRequestCallback).
 */
public final class JewelryProductListener extends ProductRequestCallback {

    public JewelryProductListener(ProductEditFragment fragment, int kind) {
        super(fragment, kind);
    }
}
