/*
 * One payment record: amount, status, type, method, device type, dates, tracking number and a
 * loosely typed item. getPaidPrice sums the amounts of the payments that isPaid accepts, which
 * Order uses for its paid total and payment status. getInfoForShare and toJSONObject present a
 * single payment as share text and as a request body.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiMappings;
import unnamed.ListUtils;
import unnamed.MapConvertible;

public class Payment implements MapConvertible {
    private long id;
    /**
     * Typed as Object; callers cast it themselves.
     */
    private Object item;
    private long price;
    private String description, registerDate, payDate, trackingNumber;
    private int deviceType,status, method, type;

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }

    public String getInfoForShare() {
        // Share text with payment id, type title, pay date rather than register date, price
        // formatted with the app's price unit, and status title, one labelled line each.
        return UiMappings
                .startBuilder("شناسه پرداخت:").append(getId())
                .append("\nنوع پرداخت:").append(ListUtils.getPaymentTypeTitle(getType()))
                .append("\nزمان:").append(getPayDate())
                .append("\nمبلغ کل:").append(MyApp.getMessageHelper().formatPrice(getPrice(), "", MyApp.getSetting().getPriceUnit()))
                .append("\nوضعیت:").append(ListUtils.getPaymentStatusTitle(getStatus()))
                .toString()
                ;
    }

    /**
     * Adds the price of every payment with status 1 and ignores the rest; an empty list gives 0.
     * Example: paid 50000, unpaid 30000 and paid 20000 give 70000.
     */
    public static long getPaidPrice(ArrayList<Payment> payments) {
        long paidPrice = 0;
        for (int i = 0; i < payments.size(); i++) {
            if (payments.get(i).isPaid())
                paidPrice += payments.get(i).getPrice();
        }
        return paidPrice;
    }

    public String getDescription() {
        return description;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getId() {
        return id;
    }

    public Object getItem() {
        return item;
    }

    public int getMethod() {
        return method;
    }

    public String getPayDate() {
        return payDate;
    }

    public long getPrice() {
        return price;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getStatus() {
        return status;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public int getType() {
        return type;
    }

    public boolean isPaid() {
        // Status 1 is the only paid value; Order.getFirstPaymentUnpaid looks for status 0, so any
        // other status counts as neither.
        return status == 1;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Request body for creating or naming a payment: id, type, price and deviceType.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            // Only these four fields are sent; status, method, dates and tracking number stay out
            // of the body.
            object.put("id", getId());
            object.put("type", getType());
            object.put("price", getPrice());
            object.put("deviceType", getDeviceType());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }
}
