/*
 * Holds one subcategory row that also carries its parent category's id and title, so a flat list
 * of these rows can be read as a two-level tree. The static helpers derive each level from that
 * flat list: getCategories keeps one row per distinct category title, and getListWithLevel returns
 * that list for level 1 or the rows of a single category for level 2. toJSONObject sends a row to
 * the server, while the ApiModel map hooks return null here.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiModel;

public class SubCategory implements ApiModel {

    private long id;
    private String categoryTitle;
    private long categoryId;
    private String title;
    private String image;
    private long imageLastModified;

    public SubCategory() {
    }

    public SubCategory(long id, String categoryTitle, long categoryId, String title) {
        this.id = id;
        this.categoryTitle = categoryTitle;
        this.categoryId = categoryId;
        this.title = title;
    }

    public SubCategory(long id, String categoryTitle, long categoryId, String title, String image, long imageLastModified) {
        this.id = id;
        this.categoryTitle = categoryTitle;
        this.categoryId = categoryId;
        this.title = title;
        this.image = image;
        this.imageLastModified = imageLastModified;
    }


    /**
     * Level 1 compares each row's categoryTitle, and any other level compares its title.
     * Objects.equals lets a null value match a null field. Example: with rows whose category
     * titles are A and B, value B at level 1 gives true.
     */
    public static boolean contains(ArrayList<SubCategory> list, String value, int level) {
        for (SubCategory subCategory : list) {
            if (Objects.equals(level == 1 ? subCategory.getCategoryTitle() : subCategory.getTitle(), value)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<SubCategory> getCategories(ArrayList<SubCategory> list) {
        ArrayList<SubCategory> temp = new ArrayList<>();
        for (SubCategory subCategory : list) {
            // Only the first row seen for each category title is kept, in input order. Rows (A,x),
            // (A,y), (B,z) give (A,x), (B,z). Each check scans temp, so the cost grows with rows
            // times distinct categories.
            if (!contains(temp, subCategory.getCategoryTitle(), 1))
                temp.add(subCategory);
        }
        return temp;
    }


    /**
     * Level 2 with an empty title returns the input list object itself, so changing the result
     * changes the caller's list. Any other case filters by exact category title: a null title
     * selects rows whose categoryTitle is null, and a level other than 1 or 2 also filters.
     */
    public static ArrayList<SubCategory> getListWithLevel(ArrayList<SubCategory> list, String categoryTitle, int level) {
        if (level == 1)
            return getCategories(list);
        if (level == 2 && Objects.equals(categoryTitle, ""))
            return list;
        ArrayList<SubCategory> temp = new ArrayList<>();
        String lastCategory = categoryTitle;
        for (SubCategory subCategory : list) {
            if (Objects.equals(subCategory.getCategoryTitle(), lastCategory)) {
                // lastCategory is reassigned to the value it just matched, so every row is still
                // compared against the requested title.
                lastCategory = subCategory.getCategoryTitle();
                temp.add(subCategory);
            }
        }
        return temp;
    }


    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getImageLastModified() {
        return imageLastModified;
    }

    public String getInfoForShare() {
        return "";
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only an empty string counts as unset, so a null image reads as set.
     */
    public boolean isSetImage() {
        return !Objects.equals(getImage(), "");
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageLastModified(long imageLastModified) {
        this.imageLastModified = imageLastModified;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public JSONObject toJSONObject() {
        // Sends only id, category_id and title, and leaves out categoryTitle and image. If a put
        // throws, the object is returned with the fields added so far.
        JSONObject data = new JSONObject();
        try {
            data.put("id", getId());
            data.put("category_id", getCategoryId());
            data.put("title", getTitle());
            return data;
        } catch (JSONException ignored) {

        }
        return data;
    }


    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
