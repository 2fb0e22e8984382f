/*
 * A single click listener for the order details screen, with kind picking the action. Kind 0 shows
 * a confirmation dialog, 1 opens the first unpaid payment, 2 changes the order status, 3 opens a
 * chat with the booth's user, 4 calls the booth, and any other kind shares the order details.
 * Kinds 1 through 4 and the default all read activity.order, so it must be non-null when they run.
 */
package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Order;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.OrderDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

import java.util.HashMap;

public final class OrderDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderDetailsActivity orderDetailsActivity = this.activity;
                DialogBuilder dialogBuilder = new DialogBuilder(orderDetailsActivity).setTitle("پیام سیستم");
                dialogBuilder.params.message = "آیا برای حذف سفارش مطمئن هستید؟";
                // Kind 0 builds an alert dialog whose positive button runs
                // ActionDialogClickListener with kind 2 on the activity; the negative button gets
                // no listener.
                dialogBuilder.setPositiveButton(new ActionDialogClickListener(orderDetailsActivity, 2));
                dialogBuilder.setNegativeButton("خیر", null);
                dialogBuilder.params.iconId = android.R.drawable.ic_dialog_alert;
                dialogBuilder.show();
                return;
            case 1:
                MessageHelper messageHelper = MyApp.getMessageHelper();
                OrderDetailsActivity orderDetailsActivity3 = this.activity;
                // Kind 1 passes the order's first unpaid payment to PaymentDetailsActivity under
                // the key "payment".
                messageHelper.openActivity(orderDetailsActivity3, PaymentDetailsActivity.class, "payment", orderDetailsActivity3.order.getFirstPaymentUnpaid(), false);
                return;
            case 2:
                Order order = this.activity.order;
                HashMap hashMap = new HashMap();
                // Only statuses 5 and 6 are offered; the map keys are their string forms, while
                // the labels come from ListUtils.getStatusLabel called with the int values.
                hashMap.put("5", ListUtils.getStatusLabel(5));
                hashMap.put("6", ListUtils.getStatusLabel(6));
                new StatusChangeDialog(order, hashMap, false, new StatusChangeListener(this.activity, 0)).show(this.activity.w(), "تغییر وضعیت سفارش");
                return;
            case 3:
                MessageHelper messageHelper2 = MyApp.getMessageHelper();
                OrderDetailsActivity orderDetailsActivity6 = this.activity;
                messageHelper2.openActivity(orderDetailsActivity6, ChatRoomActivity.class, "user", orderDetailsActivity6.order.getBooth().getUser(), false);
                return;
            case 4:
                OrderDetailsActivity orderDetailsActivity7 = this.activity;
                // Only a non-null, non-empty phone is dialed; otherwise a message is shown, so an
                // empty string never reaches dial.
                if (orderDetailsActivity7.order.getBooth().getPhone() != null && !orderDetailsActivity7.order.getBooth().getPhone().isEmpty()) {
                    MyApp.getMessageHelper().dial(orderDetailsActivity7, orderDetailsActivity7.order.getBooth().getPhone());
                    return;
                } else {
                    MyApp.getMessageHelper().showMessage(orderDetailsActivity7, "شماره تماس ثبت نشده است!");
                    return;
                }
            default:
                // Any kind outside 0 to 4, negatives included, falls through to sharing the text
                // from the order's getInfoForShare.
                OrderDetailsActivity orderDetailsActivity8 = this.activity;
                MyApp.getMessageHelper().shareText(orderDetailsActivity8, "ارسال جزئیات سفارش", orderDetailsActivity8.order.getInfoForShare());
                return;
        }
    }

    public OrderDetailsClickListener(OrderDetailsActivity orderDetailsActivity, int i) {
        this.kind = i;
        this.activity = orderDetailsActivity;
    }
}
