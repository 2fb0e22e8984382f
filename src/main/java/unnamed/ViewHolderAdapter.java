/*
 * One list adapter that serves four kinds of rows, chosen by the viewType given at construction:
 * product thumbnails (0), order details (1), payments (2) and withdrawals (any other value). Each
 * method switches on that field, so one instance shows only one kind. Rows are built from the
 * shared items list and bound through the app's message helper. addItems appends with a
 * range-insert notice, and clearItems empties the list and refreshes everything.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.OrderDetails;
import ir.sellera.shahrinja.Models.Payment;
import ir.sellera.shahrinja.Models.Withdraw;

import java.util.ArrayList;
import java.util.List;

public final class ViewHolderAdapter extends BaseAdapter {
    /**
     * Elements must match viewType: Product for 0, OrderDetails for 1, Payment for 2, Withdraw
     * otherwise. A mismatch fails with a ClassCastException when bound.
     */
    public List items = new ArrayList();
    public final Context context;
    /**
     * Fixed for the adapter's lifetime. It picks the layout, the bind logic and the model type.
     */
    public final int viewType;

    /**
     * Every branch stores the context. Each branch also leaves items as an empty list, whether
     * from the field initializer or a new one, so all kinds start empty.
     */
    public ViewHolderAdapter(Context context, int viewType) {
        super();
        this.viewType = viewType;
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    this.items = new ArrayList();
                    this.context = context;
                    return;
                } else {
                    this.items = new ArrayList();
                    this.context = context;
                    return;
                }
            } else {
                this.items = new ArrayList();
                this.context = context;
                return;
            }
        }
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size. The switch only mirrors the other methods.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        switch (this.viewType) {
            case 0:
                // Product rows load the image with its last-modified value and show the price
                // after discount. The click action gets the context and the product.
                Product product = (Product) this.items.get(position);
                ProductThumbHolder productHolder = (ProductThumbHolder) baseViewHolder;
                Context context = this.context;
                MyApp.getMessageHelper().loadImage(context, product.getImage(), product.getImageLastModified(), productHolder.binding.image);
                MyApp.getMessageHelper().showPrice(productHolder.binding.price, product.getPriceAfterDiscount());
                productHolder.itemView.setOnClickListener(new ItemClickAction(context, product, 1));
                return;
            case 1:
                OrderDetailHolder orderHolder = (OrderDetailHolder) baseViewHolder;
                OrderDetails orderDetails = (OrderDetails) this.items.get(position);
                Context context2 = this.context;
                MyApp.getMessageHelper().loadImage(context2, orderDetails.getProduct().getImage(), orderDetails.getProduct().getImageLastModified(), (ShapeableImageView) orderHolder.binding.image);
                ((TextView) orderHolder.binding.title).setValue(orderDetails.getProduct().getTitle());
                // With a discount, the original price and discount are shown. Without one they are
                // set to 4 (View.INVISIBLE), which keeps their space, so rows keep the same
                // layout.
                if (orderDetails.isSetDiscount()) {
                    ((TextView) orderHolder.binding.originalPrice).setVisibility(0);
                    ((TextView) orderHolder.binding.discount).setVisibility(0);
                    TextView textView = (TextView) orderHolder.binding.originalPrice;
                    PriceFormatter.render(MyApp.getMessageHelper(), orderDetails.getPrice(), "", textView);
                    ((TextView) orderHolder.binding.discount).setValue(MyApp.getMessageHelper().formatNumber(orderDetails.getDiscount(), "", "%"));
                } else {
                    ((TextView) orderHolder.binding.originalPrice).setVisibility(4);
                    ((TextView) orderHolder.binding.discount).setVisibility(4);
                }
                // The final price after discount is shown in every case.
                TextView textView2 = (TextView) orderHolder.binding.finalPrice;
                PriceFormatter.render(MyApp.getMessageHelper(), orderDetails.getPriceAfterDiscount(), "", textView2);
                ((TextView) orderHolder.binding.count).setValueNumber(orderDetails.getCount());
                return;
            case 2:
                PaymentHolder paymentHolder = (PaymentHolder) baseViewHolder;
                Payment payment = (Payment) this.items.get(position);
                // Payments pass "-" as the fallback for the pay date. Status is mapped three
                // times, to a title, a text appearance and a background, so all three stay in step
                // for one status value.
                paymentHolder.binding.payDate.setValueOrFallback(payment.getPayDate(), "-");
                paymentHolder.binding.registerDate.setValue(payment.getRegisterDate());
                paymentHolder.binding.status.setValue(PaymentUiMappings.statusTitle(payment.getStatus()));
                paymentHolder.binding.status.setValueAppearance(PaymentUiMappings.statusAppearance(payment.getStatus()));
                paymentHolder.binding.status.setBackgroundRes(PaymentUiMappings.statusBackground(payment.getStatus()));
                paymentHolder.binding.id.setValueNumber(payment.getId());
                paymentHolder.binding.type.setValue(PaymentUiMappings.typeTitle(payment.getType()));
                TextView paymentPrice = paymentHolder.binding.price;
                PriceFormatter.render(MyApp.getMessageHelper(), payment.getPrice(), "", paymentPrice);
                // Clicks get both the holder and the payment bound at this moment.
                paymentHolder.itemView.setOnClickListener(new HolderClickAction(paymentHolder, payment, 3));
                return;
            default:
                WithdrawHolder withdrawHolder = (WithdrawHolder) baseViewHolder;
                Withdraw withdraw = (Withdraw) this.items.get(position);
                // Withdrawals mirror the payment rows but take their titles and styles from
                // UiMappings rather than PaymentUiMappings.
                withdrawHolder.binding.payDate.setValueOrFallback(withdraw.getPayDate(), "-");
                withdrawHolder.binding.registerDate.setValue(withdraw.getRegisterDate());
                withdrawHolder.binding.type.setValue(UiMappings.typeTitle(withdraw.getType()));
                withdrawHolder.binding.status.setValue(UiMappings.statusTitle(withdraw.getStatus()));
                withdrawHolder.binding.status.setValueAppearance(UiMappings.statusAppearance(withdraw.getStatus()));
                withdrawHolder.binding.status.setBackgroundRes(UiMappings.statusBackground(withdraw.getStatus()));
                withdrawHolder.binding.id.setValueNumber(withdraw.getId());
                TextView textView3 = withdrawHolder.binding.price;
                PriceFormatter.render(MyApp.getMessageHelper(), withdraw.getPrice(), "", textView3);
                withdrawHolder.itemView.setOnClickListener(new HolderClickAction(withdrawHolder, withdraw, 5));
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                return new ProductThumbHolder(LayoutInflater.from(this.context).inflate(R.layout.item_product_thumb, parent, false));
            case 1:
                return new OrderDetailHolder(LayoutInflater.from(this.context).inflate(R.layout.item_order_detail, parent, false));
            case 2:
                return new PaymentHolder(LayoutInflater.from(this.context).inflate(R.layout.item_payment, parent, false));
            default:
                return new WithdrawHolder(LayoutInflater.from(this.context).inflate(R.layout.item_withdraw, parent, false));
        }
    }

    /**
     * A null list is ignored. The others are appended, and only the new range is announced. For
     * example, 10 existing rows plus 5 new ones give notifyItemRangeInserted(10, 5). An empty list
     * announces a range of 0. All kinds behave the same.
     */
    public final void addItems(List addItems) {
        switch (this.viewType) {
            case 0:
                if (addItems != null) {
                    int size = this.items.size();
                    this.items.addAll(addItems);
                    notifyItemRangeInserted(size, addItems.size());
                    return;
                }
                return;
            case 2:
                if (addItems != null) {
                    int size2 = this.items.size();
                    this.items.addAll(addItems);
                    notifyItemRangeInserted(size2, addItems.size());
                    return;
                }
                return;
            default:
                if (addItems != null) {
                    int size3 = this.items.size();
                    this.items.addAll(addItems);
                    notifyItemRangeInserted(size3, addItems.size());
                    return;
                }
                return;
        }
    }

    /**
     * Every kind empties the list and redraws everything, because no range notice covers a full
     * clear.
     */
    public final void clearItems() {
        switch (this.viewType) {
            case 0:
                this.items.clear();
                notifyDataSetChanged();
                return;
            case 2:
                this.items.clear();
                notifyDataSetChanged();
                return;
            default:
                this.items.clear();
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * Every branch gives the same answer, whether the list has no rows.
     */
    public final boolean isItemsEmpty() {
        switch (this.viewType) {
            case 0:
                return this.items.isEmpty();
            case 2:
                return this.items.isEmpty();
            default:
                return this.items.isEmpty();
        }
    }

    // clearItems and addItems under the names the screens use.

    public final void clear() {
        clearItems();
    }

    public final void addAll(List list) {
        addItems(list);
    }
}
