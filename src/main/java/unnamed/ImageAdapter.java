/*
 * Recycler adapter that shows a list of product images, inflating one item layout for each holder.
 * A bound image is either decoded to a bitmap from its embedded data or loaded from its URL, with
 * its last-modified time passed to the loader. The count label and remove button are made visible
 * only when the matching flags are set, and the only constructor shown sets both flags false.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ProductImage;
import ir.sellera.shahrinja.R;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter {
    public final Context context;
    public final boolean showCount;
    public final boolean showRemove;
    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty.
     */
    public ArrayList<ProductImage> images = new ArrayList<>();

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int pos) {
        ItemViewHolder holder = (ItemViewHolder) baseViewHolder;
        ProductImage image = images.get(pos);
        // Embedded data takes priority, and the URL is used only when the data is null.
        if (!image.isDataNull()) {
            ((ShapeableImageView) holder.binding.imageView).setImageBitmap(MyApp.getMessageHelper().decodeBitmap(image.getData().getContent()));
        } else {
            MyApp.getMessageHelper().loadImage(holder.owner.context, image.getUrl(), image.getLastModified(), (ShapeableImageView) holder.binding.imageView);
        }
        // Visibility 0 is View.VISIBLE; the count text is the image's count as a decimal string.
        if (holder.owner.showCount) {
            ((TextView) holder.binding.countView).setVisibility(0);
            ((TextView) holder.binding.countView).setValue(String.valueOf(image.getCount()));
        }
        // The remove button's click listener is attached on every bind, whatever the flag, with
        // the holder, the position and dispatcher code 21.
        if (holder.owner.showRemove) {
            ((ImageView) holder.binding.removeView).setVisibility(0);
        }
        ((ImageView) holder.binding.removeView).setOnClickListener(new ClickDispatcher(holder, pos, 21));
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(this, LayoutInflater.from(context).inflate(R.layout.product_image_view, viewGroup, false));
    }

    /**
     * Both flags are false here, so the count and remove views keep the visibility the layout
     * gives them.
     */
    public ImageAdapter(Context context2) {
        context = context2;
        showCount = false;
        showRemove = false;
    }
}
