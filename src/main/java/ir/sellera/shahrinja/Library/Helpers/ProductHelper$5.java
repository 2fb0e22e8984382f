/*
 * Gson type token for List<GeneralProduct>, used by ProductHelper for any type ordinal outside the
 * four specific cases.
 */
package ir.sellera.shahrinja.Library.Helpers;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.GeneralProduct;

import java.util.List;

class ProductHelper$5 extends TypeToken<List<GeneralProduct>> {
   public final ProductHelper this$0;

   public ProductHelper$5(ProductHelper outer) {
      this.this$0 = outer;
   }
}
