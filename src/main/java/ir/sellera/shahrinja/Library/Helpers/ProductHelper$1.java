/*
 * Gson type token for List<ShopProduct>, letting ProductHelper deserialize lists of that element
 * type despite erasure.
 */
package ir.sellera.shahrinja.Library.Helpers;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.ShopProduct;

import java.util.List;

class ProductHelper$1 extends TypeToken<List<ShopProduct>> {
   public final ProductHelper this$0;

   public ProductHelper$1(ProductHelper outer) {
      this.this$0 = outer;
   }
}
