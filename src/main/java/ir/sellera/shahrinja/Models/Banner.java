/*
 * Banner is a shop item that adds a view count; its share text is empty and both map conversions
 * return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.MapConvertible;
import unnamed.ShopItem;

public class Banner extends ShopItem implements MapConvertible {
    private long views;

    public long getViews() {
        return views;
    }

    public String getInfoForShare() {
        return "";
    }

    public void setViews(long views) {
        this.views = views;
    }


    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
