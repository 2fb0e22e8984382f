/*
 * Gson type token for List<JewelryProduct>, letting ProductHelper deserialize lists of that
 * element type despite erasure.
 */
package ir.sellera.shahrinja.Library.Helpers;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.JewelryProduct;

import java.util.List;

class ProductHelper$4 extends TypeToken<List<JewelryProduct>> {
   public final ProductHelper this$0;

   public ProductHelper$4(ProductHelper outer) {
      this.this$0 = outer;
   }
}
