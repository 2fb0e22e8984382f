/*
 * Gson type token for List<Package>; PackageSelector uses it to deserialize a reply's package
 * list.
 */
package ir.sellera.shahrinja.Library.Helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class UtilHelper$2 extends TypeToken<List<ir.sellera.shahrinja.Models.Package>> {
   public final AppHelper this$0;

   public UtilHelper$2(AppHelper outer) {
      this.this$0 = outer;
   }
}
