/*
 * Feeds images to a slider from a list whose element class depends on type. bindItem casts each
 * item, reads its URL and last-modified value and passes both to the holder's loadImage.
 * getItemCount reports the list size, and getCount and getItem forward to the same methods.
 */
package unnamed;

import ir.sellera.shahrinja.Models.Banner;
import ir.sellera.shahrinja.Models.ProductImage;

import java.util.List;

public final class ImageListAdapter extends SliderAdapter {
    public List items;
    /**
     * 0 means the list holds Banner objects; any other value means ProductImage objects.
     */
    public final int type;

    public ImageListAdapter(List items, int i) {
        this.type = i;
        this.items = items;
    }

    /**
     * The item is cast to Banner whatever the type, so this only fits type 0 lists. A null list
     * gives null, and an out-of-range position throws.
     */
    public final Banner getBanner(int position) {
        List list = this.items;
        if (list != null) {
            return (Banner) list.get(position);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the size, and a null list throws here, unlike getBanner.
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    // The banner list under the names the home screens use: getCount is getItemCount, getItem is
    // getBanner.
    public final int getCount() {
        return getItemCount();
    }

    public final Banner getItem(int position) {
        return getBanner(position);
    }

    @Override
    public final void bindItem(int position, BannerViewHolder holder) {
        switch (this.type) {
            case 0:
                holder.loadImage(((Banner) this.items.get(position)).getImage(), ((Banner) this.items.get(position)).getImageLastModified());
                return;
            default:
                holder.loadImage(((ProductImage) this.items.get(position)).getUrl(), ((ProductImage) this.items.get(position)).getLastModified());
                return;
        }
    }
}
