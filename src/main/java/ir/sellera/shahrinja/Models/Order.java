/*
 * Holds one order with its booth, user, shipping, line items and payments, and computes the money
 * figures from those parts on each call rather than storing them. sumDetailPrices feeds
 * getDiscountPrice, getTotalPrice and getTotalPriceDetails; getPaymentPrice sums paid payments
 * through Payment.getPaidPrice, and getPaymentStatus compares that sum with getTotalPrice, so a
 * setter takes effect on the next read.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiMappings;
import unnamed.ListUtils;
import unnamed.MapConvertible;

public class Order implements MapConvertible {
    private long id;
    /**
     * Booth, user and shipping start as empty objects, so their getters return non-null until a
     * setter replaces them; setShipping can still store null.
     */
    private User user = new User();
    private Booth booth = new Booth();
    private Shipping shipping = new Shipping();
    private String description;
    private int status;
    private int deliveryCode;
    private int deliveryCodeMain;
    private ArrayList<Payment> payments = new ArrayList<Payment>();
    private ArrayList<OrderDetails> details = new ArrayList<>();
    private String registerDate;
    private int discount;

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }

    /**
     * Share text with booth title, order id, register date, total formatted with the app's price
     * unit, and order and payment status titles, one labelled line each.
     */
    public String getInfoForShare() {
        return UiMappings
                .startBuilder("غرفه:").append(getBooth().getTitle())
                .append("\nشماره سفارش:").append(getId())
                .append("\nزمان سفارش:").append(getRegisterDate())
                .append("\nمبلغ کل:").append(MyApp.getMessageHelper().formatPrice(getTotalPrice(), "", MyApp.getSetting().getPriceUnit()))
                .append("\nوضعیت سفارش:").append(ListUtils.getOrderStatusTitle(getStatus()))
                .append("\nوضعیت پرداخت:").append(ListUtils.getPaymentStatusTitle(getPaymentStatus()))
                .toString()
                ;
    }

    public Booth getBooth() {
        return booth;
    }

    public int getDeliveryCode() {
        return deliveryCode;
    }

    public int getDeliveryCodeMain() {
        return deliveryCodeMain;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<OrderDetails> getDetails() {
        return details;
    }

    public int getDiscount() {
        return discount;
    }

    public int getDiscountPrice() {
        // Multiplies in long before dividing, so truncation happens once: line totals 1999 at
        // discount 10 give 19990 / 100 = 199. Shipping is never discounted.
        return (int) (sumDetailPrices() * discount / 100);
    }

    public Payment getFirstPaymentUnpaid() {
        // Returns the first payment with status 0 in list order, or null when none has it or the
        // list is empty.
        for (int i = 0; i < payments.size(); i++) {
            if (payments.get(i).getStatus() == 0) {
                return payments.get(i);
            }
        }
        return null;
    }

    public long getId() {
        return id;
    }

    public long getPaymentPrice() {
        return Payment.getPaidPrice(getPayments());
    }

    /**
     * @return 0:pending , 1:paid , 2:paidPart
     */
    public int getPaymentStatus() {
        // Any nonzero paid sum that differs from getTotalPrice, below or above it, falls through
        // to 2.
        long paidPrice = getPaymentPrice();
        if (paidPrice == 0)
            return 0;

        if (paidPrice == getTotalPrice())
            return 1;

        return 2;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public List<ProductImage> getProductsImagesUrl() {
        ArrayList<ProductImage> list = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            // One image per line item in details order, with the product's image url and
            // last-modified stamp and the line's count; data stays null.
            list.add(new ProductImage(details.get(i).getProduct().getImage(), details.get(i).getProduct().getImageLastModified(),null,details.get(i).getCount()));
        }
        return list;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public long getShippingPrice() {
        // Guards the null that setShipping can store; no shipping adds 0 to the total.
        if (shipping == null)
            return 0;
        return shipping.getPrice();
    }

    public int getStatus() {
        return status;
    }

    public long getTotalPrice() {
        long total = sumDetailPrices();
        long shippingPrice = getShippingPrice();

        // Example: line totals 200000, shipping 30000, discount 10 give 200000 + 30000 - 20000 =
        // 210000.
        return total + shippingPrice - getDiscountPrice();
    }

    public int getTotalPriceDetails() {
        return (int) sumDetailPrices();
    }

    private long sumDetailPrices() {
        long total = 0;
        for (int i = 0; i < details.size(); i++) {
            // Adds discounted unit price times count per line: price 50000 at 20 percent off with
            // count 3 adds 40000 * 3 = 120000. Empty details sum to 0.
            total += details.get(i).getPriceAfterDiscount() * details.get(i).getCount();
        }
        return total;
    }

    public User getUser() {
        return user;
    }

    public boolean isDelivered() {
        return getStatus() == 5;
    }

    public boolean isPay() {
        // True only when the paid sum equals the total exactly.
        return getPaymentStatus() == 1;
    }

    public boolean isPending() {
        return getStatus() == 0;
    }

    public boolean isRejected() {
        return getStatus() == 2;
    }

    public boolean isSetShipping() {
        return shipping != null;
    }


    public void setBooth(Booth booth) {
        this.booth = booth;
    }

    public void setDeliveryCode(int deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public void setDeliveryCodeMain(int deliveryCodeMain) {
        this.deliveryCodeMain = deliveryCodeMain;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(ArrayList<OrderDetails> details) {
        this.details = details;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Request body of the requests that name one order: its id, and its status (the status the
     * customer picked, which order/changeStatus sends).
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
            object.put("status", getStatus());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }
}
