package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.travijuu.numberpicker.library.NumberPicker;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketItem;
import ir.sellera.shahrinja.Models.BasketProductItem;
import ir.sellera.shahrinja.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The basket's list. Type 0 shows one row per booth (BasketItem: the booth, its products, their
 * total and the button that confirms that booth's order); type 1 is the nested list of one booth's
 * products, each with its count picker bound to the stored basket.
 */
public final class BasketAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_BOOTH = 0;
    public static final int TYPE_PRODUCT = 1;

    public final Context context;
    public final BasketCallbacks callbacks;
    public final int type;
    /**
     * BasketItems for type 0, Products for type 1.
     */
    public final List items = new ArrayList();

    public BasketAdapter(Context context, BasketCallbacks callbacks, int type) {
        this.context = context;
        this.callbacks = callbacks;
        this.type = type;
    }

    public final void addItems(List newItems) {
        if (newItems == null) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws every row from the stored basket: counts and totals are read again.
     */
    public final void reload() {
        notifyDataSetChanged();
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (type == TYPE_BOOTH) {
            return new BoothRow(inflater.inflate(R.layout.item_basket_booth, parent, false));
        }
        return new ProductRow(inflater.inflate(R.layout.item_basket_product, parent, false));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (type == TYPE_BOOTH) {
            BoothRow row = (BoothRow) holder;
            BasketItem item = (BasketItem) items.get(position);
            MyApp.getMessageHelper().loadImage(context, item.getBooth().getLogo(), item.getBooth().getLogoLastModified(), row.logo);
            row.title.setValue(item.getBooth().getTitle());
            row.count.setValue(item.getProductList().size() + " کالا");
            MyApp.getMessageHelper().setPrice(row.totalPrice, item.getTotalPrice(context));
            BasketAdapter products = new BasketAdapter(context, callbacks, TYPE_PRODUCT);
            products.addItems(item.getProductList());
            row.products.setLayoutManager(new GridLayoutManager(context, 1));
            row.products.setAdapter(products);
            row.submitButton.setOnClickListener(new BasketItemClick(item));
        } else {
            ProductRow row = (ProductRow) holder;
            Product product = (Product) items.get(position);
            MyApp.getMessageHelper().loadImage(context, product.getImage(), product.getImageLastModified(), row.image);
            row.title.setValue(product.getTitle());
            MyApp.getMessageHelper().setPrice(row.price, product.getPriceAfterDiscount());
            // The picker shows the stored count and is limited by the stock.
            row.numberPicker.setValueChangedListener(null);
            MyApp.getFileStorage(context).updatePicker(product, row.numberPicker);
            row.numberPicker.setValueChangedListener(new BasketCountChange(product));
        }
    }

    /**
     * Opens the order confirmation of one booth's basket.
     */
    final class BasketItemClick implements View.OnClickListener {
        final BasketItem item;

        BasketItemClick(BasketItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            callbacks.openAccept(item);
        }
    }

    /**
     * Stores a product's new count (0 removes it) and lets the screen redraw the totals.
     */
    final class BasketCountChange implements PickerValueListener {
        final Product product;

        BasketCountChange(Product product) {
            this.product = product;
        }

        @Override
        public void onValueChanged(int value, PickerAction action) {
            if (value == 0) {
                MyApp.getFileStorage(context).removeProduct(product);
            } else {
                MyApp.getFileStorage(context).addProduct(new BasketProductItem(product.getId(), value));
            }
            callbacks.onBasketChanged();
        }
    }

    /**
     * A booth row: logo, title, product count, total, the products and the confirm button.
     */
    static final class BoothRow extends BaseViewHolder {
        final ImageView logo;
        final TextView title;
        final TextView count;
        final TextView totalPrice;
        final RecyclerView products;
        final ProgressButton submitButton;

        BoothRow(View view) {
            super(view);
            logo = requireView(view, R.id.logoImage);
            title = requireView(view, R.id.titleView);
            count = requireView(view, R.id.countText);
            totalPrice = requireView(view, R.id.totalPriceText);
            products = requireView(view, R.id.productsList);
            submitButton = requireView(view, R.id.submitButton);
        }
    }

    /**
     * A product line: image, title, price and count picker.
     */
    static final class ProductRow extends BaseViewHolder {
        final ImageView image;
        final TextView title;
        final TextView price;
        final NumberPicker numberPicker;

        ProductRow(View view) {
            super(view);
            image = requireView(view, R.id.image);
            title = requireView(view, R.id.titleView);
            price = requireView(view, R.id.priceText);
            numberPicker = requireView(view, R.id.numberPicker);
        }
    }

    /**
     * The view with this id below the row's root; a missing one is named in the exception.
     */
    static <T extends View> T requireView(View view, int id) {
        T child = ViewFinder.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
