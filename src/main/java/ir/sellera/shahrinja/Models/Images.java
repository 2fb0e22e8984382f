/*
 * Holds an image as a server path with a last-modified time, as an id, or as raw data in a data
 * part. It also serializes a list of images to JSON.
 */
package ir.sellera.shahrinja.Models;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.Map;

import unnamed.MapSerializable;

public class Images implements MapSerializable {
    private DataPart data;
    private long id;
    private long lastModified;
    private String path;

    public Images() {
    }

    public Images(String path, long lastModified, DataPart data) {
        this.path = path;
        this.lastModified = lastModified;
        this.data = data;
    }

    /**
     * Built from a bitmap, the image gets an empty path, a timestamp of 0, and a data part with an
     * empty name holding the bitmap's bytes from the message helper.
     */
    public Images(Bitmap image) {
        this.path = "";
        this.lastModified = 0;
        this.data = new DataPart("", MyApp.getMessageHelper().bitmapToBytes(image));
    }

    /**
     * Builds fresh instances that carry only each input's id, so the JSON holds the ids with
     * lastModified as 0. Path and data are left out because Gson drops null fields by default. For
     * ids 5 and 7 the output has two entries with those ids, and an empty list gives [].
     */
    public static String toJsonString(ArrayList<Images> list) {
        ArrayList<Images> newResult = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Images images = new Images();
            images.setId(list.get(i).getId());
            newResult.add(images);
        }
        return new Gson().toJson(newResult, new TypeToken<ArrayList<Images>>() {
        }.getType());
    }

    public DataPart getData() {
        return this.data;
    }

    public long getId() {
        return this.id;
    }

    public String getInfoForShare() {
        return "";
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public String getPath() {
        return this.path;
    }

    public void setData(DataPart data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
