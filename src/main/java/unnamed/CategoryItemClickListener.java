package unnamed;

import android.view.View;

/**
 * Clicks of a category row: the row (0) opens its sub-categories, the menu view (1) opens the
 * category's menu; both go to the adapter's presenter with the row's position.
 */
public final class CategoryItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final CategoryViewHolder holder;

    public CategoryItemClickListener(CategoryViewHolder holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ItemPresenter presenter = holder.adapter.listener;
        if (presenter != null) {
            presenter.onAction(kind == 0 ? ActionType.displaySubList : ActionType.displayMenu, position);
        }
    }
}
