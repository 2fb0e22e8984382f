/*
 * Handles clicks on the shipping screen, with mode choosing the action. Mode 0 copies the typed
 * sender time into the fragment's shipping, shows progress on the save button and sends the booth
 * update. Any other mode opens a detail form for adding a new shipping.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Shipping;

import java.util.Objects;

public final class SendTimeClickListener implements View.OnClickListener {
   public final int mode;
   public final ShippingFragment fragment;

   public SendTimeClickListener(ShippingFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         // Both the success and error callbacks of updateBooth are ShippingActionHandler instances
         // bound to this fragment.
         case 0:
            ShippingFragment current = this.fragment;
            current.shipping.setSenderTime(((TextInput)current.binding.senderTimeInput).getString());
            ((ProgressButton)current.binding.saveButton).showLoading();
            ((ApiClient)((AppComponent)MyApp.getApiClient().component).api).updateBooth(current.getContext(), current.shipping, new ShippingActionHandler(current), new ShippingActionHandler(current));
            break;
         default:
            ShippingFragment owner = this.fragment;
            int state = ShippingFragment.state;
            Objects.requireNonNull(owner);
            // The form gets an empty Shipping, the add action and the fragment's listener, and is
            // shown in the parent fragment manager under a fixed tag.
            new DetailFormFragment(new Shipping(), ActionType.add, owner.listener).show(owner.getParentFragmentManager(), "جزئیات ارسال");
      }

   }
}
