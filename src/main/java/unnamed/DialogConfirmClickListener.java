/*
 * Starts a server-side delete when a dialog button is clicked. Type 0 removes an advertise file
 * and any other type deletes a real estate product. Either branch casts the stored activity and
 * item to the types of its screen, turns on the toolbar progress, and posts the item's JSON
 * through the matching requester from the API services. The success callback keeps the list
 * position and the error callback is bound to the activity. A wrong activity or item for the type
 * code fails with ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AdvertiseFilter;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Views.Panel.Activities.AdvertiseActionCallback;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertiseActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstatesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstatesCallbacks;

import java.util.Objects;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    // 0: removes an advertise file, otherwise deletes a real estate product.
    public final int type;
    /**
     * Must be a MyAdvertiseActionActivity for type 0 and a MyRealEstatesActivity for any other
     * type.
     */
    public final BaseActivity activity;
    /**
     * An AdvertiseFilter for type 0 and a RealEstateProduct otherwise. Its toJSONObject() becomes
     * the request body.
     */
    public final Object item;
    /**
     * Row position of the item. It is handed to the success callback, not used here.
     */
    public final int position;

    public DialogConfirmClickListener(BaseActivity baseActivity, Object obj, int i, int i2) {
        this.type = i2;
        this.activity = baseActivity;
        this.item = obj;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                MyAdvertiseActionActivity myAdvertiseActionActivity = (MyAdvertiseActionActivity) this.activity;
                AdvertiseFilter advertiseFilter = (AdvertiseFilter) this.item;
                int i2 = this.position;
                // Progress is turned on before the request goes out. Nothing in this method turns
                // it off.
                myAdvertiseActionActivity.binding.toolbar.setProgressVisible(true);
                ApiRequester apiRequester = ((ApiServices) MyApp.getApiClient().services).myAdvertiseApi;
                // The success callback gets the row position and code 2, and the error callback is
                // built with code 16.
                AdvertiseFileSuccessCallback advertiseFileSuccessCallback = new AdvertiseFileSuccessCallback(myAdvertiseActionActivity, i2, 2);
                AdvertiseActionCallback advertiseActionCallback = new AdvertiseActionCallback(myAdvertiseActionActivity, 16);
                // Throws NullPointerException before any request if the API services hold no
                // advertise requester.
                Objects.requireNonNull(apiRequester);
                apiRequester.post(myAdvertiseActionActivity, "https://app.example/api/client/v1/myAdvertise/removeFile", advertiseFilter.toJSONObject(), advertiseFileSuccessCallback, advertiseActionCallback);
                return;
            default:
                MyRealEstatesActivity myRealEstatesActivity = (MyRealEstatesActivity) this.activity;
                RealEstateProduct realEstateProduct = (RealEstateProduct) this.item;
                int i3 = this.position;
                myRealEstatesActivity.binding.toolbar.setProgressVisible(true);
                ApiRequester apiRequester2 = ((ApiServices) MyApp.getApiClient().services).myProductApi;
                // Same pattern as the advertise branch: the position with code 9 on success, and
                // code 8 for the error callback.
                ItemSelectionListener itemSelectionListener = new ItemSelectionListener(myRealEstatesActivity, i3, 9);
                MyRealEstatesCallbacks myRealEstatesCallbacks = new MyRealEstatesCallbacks(myRealEstatesActivity, 8);
                Objects.requireNonNull(apiRequester2);
                apiRequester2.post(myRealEstatesActivity, "https://app.example/api/client/v1/myProduct/destroy", realEstateProduct.toJSONObject(), itemSelectionListener, myRealEstatesCallbacks);
                return;
        }
    }
}
