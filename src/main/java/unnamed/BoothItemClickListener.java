package unnamed;

import android.view.View;

/**
 * A click on a booth row (0) or on its product images (1): both show the booth at the row's
 * position through the adapter's presenter.
 */
public final class BoothItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final BoothViewHolder holder;

    public BoothItemClickListener(BoothViewHolder holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ItemPresenter presenter = holder.adapter.listener;
        if (presenter != null) {
            presenter.onAction(ActionType.show, position);
        }
    }
}
