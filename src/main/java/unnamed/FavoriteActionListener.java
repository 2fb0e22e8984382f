package unnamed;

import ir.sellera.shahrinja.Models.Favorite;

/**
 * Told the favorite the user tapped in the favorites list (to open it, or to remove it).
 */
public interface FavoriteActionListener {
    void handleFavorite(Favorite favorite);
}
