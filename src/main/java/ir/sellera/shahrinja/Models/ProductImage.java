/*
 * Pairs an image url and last-modified stamp with an optional DataPart and a count.
 * Order.getProductsImagesUrl builds these from line items with data left null, and isDataNull
 * reports that.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.MapConvertible;

public class ProductImage implements MapConvertible {
    private String url;
    private long lastModified;
    private DataPart data;
    private int count;

    /**
     * Stores each argument as given, with no check; a null url or data is kept as null.
     */
    public ProductImage(String url, long lastModified, DataPart data, int count) {
        this.url = url;
        this.lastModified = lastModified;
        this.data = data;
        this.count = count;
    }


    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }

    public String getInfoForShare() {
        return "";
    }

    public int getCount() {
        return count;
    }

    public DataPart getData() {
        return data;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True until setData stores a non-null part.
     */
    public boolean isDataNull() {
        return data == null;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(DataPart data) {
        this.data = data;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
