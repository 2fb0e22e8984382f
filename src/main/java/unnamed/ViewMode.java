package unnamed;

/**
 * How a product list shows its items: one full row per product, a card with the booth, or a
 * grid of images with their prices. The declaration order is the one BoothDetailsActivity
 * switches on (0 row, 2 image grid).
 */
public enum ViewMode {
    itemForRowFull,
    productItemFull,
    itemForImagePrice
}
