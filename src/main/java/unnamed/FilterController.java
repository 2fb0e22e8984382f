package unnamed;

import ir.sellera.shahrinja.Models.ProductsFilter;

/**
 * Receives the products filter a ProductsFilterDialog applies; the screen replaces its filter with
 * it and loads the first page again.
 */
public interface FilterController {
    void onFilterChanged(ProductsFilter filter);
}
