/*
 * Holds a grouping with a title, category and location, plus an image kept either as a stored path
 * with a timestamp or as a file data part. toMapKeyValue turns a list of groupings into an
 * id-to-title map. toMapDataPart exposes the image file under a fixed key when one is set.
 */
package ir.sellera.shahrinja.Models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MapSerializable;

public class Grouping implements MapSerializable {
    private int category;
    private long id;
    private String image;
    private DataPart imageFile;
    private long imageLastModified;
    private int location;
    private String title;

    public Grouping() {
    }

    public Grouping(long id) {
        this.id = id;
    }

    /**
     * Keys are ids written as decimal strings. When two groupings share an id, the later title
     * overwrites the earlier one, so the map can hold fewer entries than the list.
     */
    public static Map<String, String> toMapKeyValue(List<Grouping> list) {
        HashMap<String, String> categories = new HashMap();
        for (Grouping grouping : list) {
            categories.put(String.valueOf(grouping.getId()), grouping.getTitle());
        }
        return categories;
    }

    public int getCategory() {
        return this.category;
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public DataPart getImageFile() {
        return this.imageFile;
    }

    public long getImageLastModified() {
        return this.imageLastModified;
    }

    public String getInfoForShare() {
        return "";
    }

    public int getLocation() {
        return this.location;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Setting the id also clears the title to an empty string, so call setTitle after setId or the
     * title is lost.
     */
    public void setId(long id) {
        this.title = "";
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageFile(DataPart imageFile) {
        this.imageFile = imageFile;
    }

    public void setImageLastModified(long imageLastModified) {
        this.imageLastModified = imageLastModified;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Map<String, DataPart> toMapDataPart() {
        // With no image file this returns null rather than an empty map, so callers must test for
        // null.
        if (getImageFile() == null) {
            return null;
        }
        HashMap<String, DataPart> hashMap = new HashMap();
        hashMap.put("imageFile", getImageFile());
        return hashMap;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
