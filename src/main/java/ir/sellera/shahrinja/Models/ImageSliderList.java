/*
 * Collects product images for a slider, built from one image, one URL, a list of stored images or
 * a ready list of product images.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.MapSerializable;

public class ImageSliderList implements MapSerializable {
    private List<ProductImage> imageList = new ArrayList();

    public ImageSliderList(ProductImage image) {
        setImage(image);
    }

    public ImageSliderList(String url) {
        addImage(url);
    }

    /**
     * Converts each stored image into a ProductImage carrying its path, timestamp and data, with 0
     * as the last argument, where addImage passes 1. An empty list gives an empty slider.
     */
    public ImageSliderList(ArrayList<Images> list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Images oldObj = (Images) it.next();
            this.imageList.add(new ProductImage(oldObj.getPath(), oldObj.getLastModified(), oldObj.getData(), 0));
        }
    }

    public ImageSliderList(List<ProductImage> imageList) {
        setImageList(imageList);
    }

    /**
     * An image given only by URL gets a timestamp of 0 and no data.
     */
    public void addImage(String url) {
        this.imageList.add(new ProductImage(url, 0L, null, 1));
    }

    public List<ProductImage> getImageList() {
        return this.imageList;
    }

    public String getInfoForShare() {
        return "";
    }

    /**
     * Appends to the list rather than replacing it, despite the setter name.
     */
    public void setImage(ProductImage image) {
        this.imageList.add(image);
    }

    /**
     * Keeps the given list itself rather than a copy, so the list constructor shares its argument
     * with the caller.
     */
    public void setImageList(List<ProductImage> imageList) {
        this.imageList = imageList;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
