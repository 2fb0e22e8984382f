package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Models.Favorite;

/**
 * Forwards a favorite click. Action 0 goes to the adapter's listener and any other value to its
 * callback; both are cast to FavoriteActionListener.
 */
public final class FavoriteClickListener
implements View.OnClickListener {
    public final AdViewHolder owner;
    public final Favorite favorite;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ((FavoriteActionListener) this.owner.adapter.listener).handleFavorite(this.favorite);
                return;
            }
            default: {
                ((FavoriteActionListener) this.owner.adapter.callback).handleFavorite(this.favorite);
                return;
            }
        }
    }

    public FavoriteClickListener(AdViewHolder adViewHolder, Favorite favorite, int action) {
        this.action = action;
        this.owner = adViewHolder;
        this.favorite = favorite;
    }
}
