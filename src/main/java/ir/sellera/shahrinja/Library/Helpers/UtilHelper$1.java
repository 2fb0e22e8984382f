/*
 * Gson type token for List<SiteMessage>, keeping the element type for list deserialization despite
 * erasure.
 */
package ir.sellera.shahrinja.Library.Helpers;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

class UtilHelper$1 extends TypeToken<List<SiteMessage>> {
   public final AppHelper this$0;

   public UtilHelper$1(AppHelper outer) {
      this.this$0 = outer;
   }
}
