package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.R;

/**
 * A booth's products in its management list (ProductsActivity): each row shows the product's
 * image, title, price and status. A tap on the row tells the listener the product (the screen
 * opens its editor); the row's edit button asks it for the quick edit (edit action).
 */
public final class ProductsAdapter extends BaseAdapter<BaseViewHolder> {
    public final Context context;
    /** The booth's kind of products. */
    public final ProductTypeMapper type;
    public final ItemPresenter presenter;
    public final ProductChangeListener productListener;
    /** The list's paging listener (the screen's scroll helper calls it). */
    public final LoadMoreListener loadMoreListener;
    public final ArrayList items = new ArrayList();

    /**
     * listener is told both a row's tap (onProductChanged) and its edit button (onAction).
     */
    public <L extends ItemPresenter & ProductChangeListener> ProductsAdapter(Context context, ProductTypeMapper type,
            L listener, LoadMoreListener loadMoreListener) {
        this.context = context;
        this.type = type;
        this.presenter = listener;
        this.productListener = listener;
        this.loadMoreListener = loadMoreListener;
    }

    /** One product row. */
    public static final class RowHolder extends BaseViewHolder {
        public final ListingRowBinding binding;

        public RowHolder(View view) {
            super(view);
            this.binding = ListingRowBinding.bindProduct(view);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_booth_product, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        Product product = (Product) items.get(position);
        MyApp.getMessageHelper().loadImage(context, product.getImage(), product.getImageLastModified(), row.binding.imageView);
        row.binding.titleText.setValue(product.getTitle());
        PriceFormatter.format(MyApp.getMessageHelper(), product.getPriceAfterDiscount(), "", row.binding.priceText);
        row.binding.statusText.setValue(ListUtils.productStatusText(product.getStatus()));
        row.binding.statusText.setValueAppearance(ListUtils.productStatusStyle(product.getStatus()));
        row.binding.actionButton.setOnClickListener(v -> {
            int at = row.getBindingAdapterPosition();
            if (at != androidx.recyclerview.widget.RecyclerView.NO_POSITION && presenter != null) {
                presenter.onAction(ActionType.edit, at);
            }
        });
        row.itemView.setOnClickListener(v -> {
            int at = row.getBindingAdapterPosition();
            if (at != androidx.recyclerview.widget.RecyclerView.NO_POSITION && productListener != null) {
                productListener.onProductChanged((Product) items.get(at), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List list) {
        if (list == null) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Replaces the product at position (a null product removes the row).
     */
    public void updateItem(Product product, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (product == null) {
            items.remove(position);
            notifyItemRemoved(position);
        } else {
            items.set(position, product);
            notifyItemChanged(position);
        }
    }
}
