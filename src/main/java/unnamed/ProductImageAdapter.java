/*
 * List adapter for the images of a product. Images come in through addImages and are shown either
 * from bytes already in memory or loaded by URL. A label can mark the first item as the main one.
 * moveImageToFront and removeImage change the order or the contents, and each change rebinds the
 * whole list.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Images;
import ir.sellera.shahrinja.Models.ProductImage;

import java.util.ArrayList;
import java.util.List;

public final class ProductImageAdapter extends BaseAdapter {
    /**
     * showCount and showIndexBadge are always false from the only constructor, so the count text
     * and badge icon stay hidden.
     */
    public final boolean showCount;
    public final boolean showIndexBadge;
    /**
     * When true, the main label is shown on position 0 only.
     */
    public final boolean showFirstBadge;
    /**
     * Default text put on every item's main label, whether or not the label is shown.
     */
    public String titleText = "تصویر اصلی";
    /**
     * ProductImage objects, in display order.
     */
    public ArrayList images = new ArrayList();
    public final Context context;
    public ItemPresenter listener;

    public ProductImageAdapter(Context context, boolean showFirstBadge, ItemPresenter itemPresenter) {
        this.context = context;
        this.showCount = false;
        this.showIndexBadge = false;
        this.showFirstBadge = showFirstBadge;
        this.listener = itemPresenter;
    }

    /**
     * An empty list returns early with no refresh. Each Images entry becomes a ProductImage with a
     * count of 0.
     */
    public final void addImages(List list) {
        if (list.isEmpty()) {
            return;
        }
        for (Images images : (List<Images>) list) {
            ProductImage productImage = new ProductImage(images.getPath(), images.getLastModified(), images.getData(), 0);
            this.images.add(productImage);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ProductImage productImage = (ProductImage) this.images.get(i);
        ImagePreviewHolder holder = (ImagePreviewHolder) baseViewHolder;
        // Images that carry data are decoded from those bytes. The others are loaded from their
        // URL, with their last-modified value passed along.
        if (!productImage.isDataNull()) {
            ((ShapeableImageView) holder.binding.image).setImageBitmap(MyApp.getMessageHelper().decodeBitmap(productImage.getData().getContent()));
        } else {
            MyApp.getMessageHelper().loadImage(holder.adapter.context, productImage.getUrl(), productImage.getLastModified(), (ShapeableImageView) holder.binding.image);
        }
        ((TextView) holder.binding.countText).setVisibility(holder.adapter.showCount ? 0 : 8);
        if (holder.adapter.showCount) {
            ((TextView) holder.binding.countText).setText(String.valueOf(productImage.getCount()));
        }
        ((ImageView) holder.binding.badgeIcon).setVisibility(holder.adapter.showIndexBadge ? 0 : 8);
        // A recycled view can come from another position, so the label is set hidden as well as
        // shown.
        if (i == 0 && holder.adapter.showFirstBadge) {
            ((ir.sellera.devtools.Views.TextView) holder.binding.mainLabel).setVisibility(0);
        } else {
            ((ir.sellera.devtools.Views.TextView) holder.binding.mainLabel).setVisibility(8);
        }
        ((ir.sellera.devtools.Views.TextView) holder.binding.mainLabel).setValue(holder.adapter.titleText);
        // The listener captures the position at bind time, which is why every change calls
        // notifyDataSetChanged to rebind all rows.
        holder.itemView.setOnClickListener(new ClickDispatcher(holder, i, 20));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ImagePreviewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_image_preview, parent, false));
    }

    /**
     * Swaps the image at source with the one at position 0. For example, [A, B, C] with source 2
     * becomes [C, B, A]. Source 0 changes nothing.
     */
    public final void moveImageToFront(int source, int target) {
        ProductImage productImage = (ProductImage) this.images.get(0);
        ArrayList arrayList = this.images;
        arrayList.set(0, (ProductImage) arrayList.get(source));
        this.images.set(source, productImage);
        notifyDataSetChanged();
    }

    /**
     * Later images shift down one place. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final void removeImage(int position) {
        this.images.remove(position);
        notifyDataSetChanged();
    }
}
