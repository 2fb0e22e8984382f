/*
 * Handles a server reply that lists packages. It first hides the toolbar's progress indicator.
 * When the reply's status is true, it deserializes the "data" list into Package models and turns
 * them into dialog items titled by the package type. It then shows those items in an ActionDialog
 * whose choice goes to the stored callback. Every value it needs arrives through the constructor
 * and is read once per reply.
 */
package ir.sellera.shahrinja.Library.Helpers;

import android.content.Context;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;

import java.util.List;
import java.util.Objects;

import unnamed.ActionDialog;
import unnamed.CallbackAdapter;
import unnamed.HostActivity;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.ListUtils;
import unnamed.PriceFormatter;
import unnamed.CategoryItemCallback;
import unnamed.SuccessCallback;

public final class PackageSelector implements SuccessCallback {
   public final Context context;
   public final CategoryItemCallback callback;
   public final AppHelper utilHelper;
   public final Toolbar toolbar;
   public final int packageType;

   public PackageSelector(AppHelper utilHelper, Toolbar toolbar, int packageType, CategoryItemCallback callback, Context context) {
      this.utilHelper = utilHelper;
      this.toolbar = toolbar;
      this.packageType = packageType;
      this.callback = callback;
      this.context = context;
   }

   @Override
   public final void onResponse(JsonResponse response) {
      AppHelper helper = this.utilHelper;
      Toolbar toolbar = this.toolbar;
      int packageType = this.packageType;
      CategoryItemCallback callback = this.callback;
      Context context = this.context;
      // A null helper fails here with NullPointerException before the toolbar is touched, since
      // the helper is needed for the package list type token below.
      Objects.requireNonNull(helper);
      // The progress indicator is hidden whatever the status, so a failed reply still stops it; a
      // null toolbar is skipped.
      if (toolbar != null) {
         toolbar.setProgressVisible(false);
      }

      if (response.getField("status").asBoolean()) {
         // The UtilHelper$2 token keeps the element type as Package so the list is not read as
         // plain maps.
         List packages = (List)MyApp.getMessageHelper().deserializeList(response.getField("data").asValueList(), (new UtilHelper$2(helper)).getType());
         String type = ListUtils.getPackageTypeTitle(PriceFormatter.ordinalOf(packageType));
         // Each package becomes a dialog item labelled with the type title derived from
         // packageType through PriceFormatter and ListUtils.
         List<ItemModel> items = ir.sellera.shahrinja.Models.Package.toItemList(packages, type, -1L);
         // The dialog is shown through the context cast to HostActivity, so the context must be
         // one or the cast throws ClassCastException.
         CallbackAdapter listener = new CallbackAdapter(callback, 29);
         (new ActionDialog(items, listener)).show(((HostActivity)context).getHostFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u067e\u0644\u0646");
      }

   }
}
