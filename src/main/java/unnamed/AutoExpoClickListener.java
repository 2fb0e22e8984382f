package unnamed;

/**
 * The buttons of ProductEditFragment's product form under the name its product kind uses (see
 * ProductFormClickListener).
 */
public final class AutoExpoClickListener extends ProductFormClickListener {

    public AutoExpoClickListener(ProductEditFragment fragment, int kind) {
        super(fragment, kind);
    }
}
