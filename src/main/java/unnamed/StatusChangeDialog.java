package unnamed;

import java.util.Map;

import ir.sellera.shahrinja.Models.Order;

/**
 * The order status picker of an order's page: the statuses offered (their numbers as keys, their
 * titles as values) as rows of an option list dialog; the status chosen goes to the listener.
 */
public class StatusChangeDialog extends ActionDialog {
    public final Order order;

    /**
     * cancelable: whether a tap outside or back closes the dialog without a choice.
     */
    public StatusChangeDialog(Order order, Map<String, String> statuses, boolean cancelable, StatusChangeListener listener) {
        super(ItemModel.fromMap(statuses), listener);
        this.order = order;
        setCancelable(cancelable);
    }
}
