package unnamed;

/**
 * What a favorite points at. The server stores a favorite's type as the ordinal, and
 * FavoriteHelper.displayFavoriteItem reads the codes 0 to 6 back in this order.
 */
public enum FavoriteType {
    product,
    booth,
    ads,
    clinic,
    expert,
    work,
    advertise
}
