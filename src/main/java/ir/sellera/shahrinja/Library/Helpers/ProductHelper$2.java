/*
 * Gson type token for List<AutoExpoProduct>, letting ProductHelper deserialize lists of that
 * element type despite erasure.
 */
package ir.sellera.shahrinja.Library.Helpers;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.AutoExpoProduct;

import java.util.List;

class ProductHelper$2 extends TypeToken<List<AutoExpoProduct>> {
   public final ProductHelper this$0;

   public ProductHelper$2(ProductHelper outer) {
      this.this$0 = outer;
   }
}
