/*
 * Parcelable holder of a raw list of items that also implements ItemSource, with a CREATOR built
 * by ParcelCreator using code 13.
 */
package ir.sellera.shahrinja.Library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemSource;
import unnamed.ParcelCreator;

public class ItemList implements ItemSource, Parcelable {

    public static final Creator<ItemList> CREATOR = new ParcelCreator(13);

    public List items;

    public ItemList() {
        items = new ArrayList();
    }

    public ItemList(Parcel in) {
        items = new ArrayList();
    }

    /**
     * Keeps the caller's list object itself, so later changes made on either side are shared.
     */
    public ItemList(List items) {
        this.items = new ArrayList();
        this.items = items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
    }

}
