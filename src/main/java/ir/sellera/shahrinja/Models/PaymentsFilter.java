package ir.sellera.shahrinja.Models;

import java.io.Serializable;

/**
 * Lists the user's payments of one status (0 unpaid, 1 paid) page by page, or names one payment
 * (id) to pay with a payment method from a device type. It travels to its tab as a fragment
 * argument; the page fields are not serialized, so a restored filter starts again at page 1.
 */
public class PaymentsFilter extends PaginateFilter implements Serializable {
    private long id;
    private int status;
    private int paymentMethod;
    private int deviceType;

    public PaymentsFilter() {
    }

    public PaymentsFilter(int status) {
        this.status = status;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
