package unnamed;

/**
 * Hands the plan chosen in PackageSelector's dialog to the plan callback: the chosen row becomes a
 * CategoryItem of the plan's id and title, with action ok and no list position (-1).
 */
public final class CallbackAdapter implements ActionListener<ItemModel> {
    public final CategoryItemCallback callback;
    public final int kind;

    public CallbackAdapter(CategoryItemCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(ItemModel item) {
        this.callback.onResult(new CategoryItem(item.id, item.title, null, 0L), ActionType.ok, -1);
    }
}
