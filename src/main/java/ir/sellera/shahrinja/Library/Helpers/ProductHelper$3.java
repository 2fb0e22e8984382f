/*
 * Gson type token for List<RealEstateProduct>, letting ProductHelper deserialize lists of that
 * element type despite erasure.
 */
package ir.sellera.shahrinja.Library.Helpers;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.RealEstateProduct;

import java.util.List;

class ProductHelper$3 extends TypeToken<List<RealEstateProduct>> {
   public final ProductHelper this$0;

   public ProductHelper$3(ProductHelper outer) {
      this.this$0 = outer;
   }
}
