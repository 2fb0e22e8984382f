package unnamed;

/**
 * The buttons of ProductEditFragment's product form under the name its product kind uses (see
 * ProductFormClickListener).
 */
public final class ShopClickListener extends ProductFormClickListener {

    public ShopClickListener(ProductEditFragment fragment, int kind) {
        super(fragment, kind);
    }
}
