/*
 * A flat list of sub-categories built from nested category data. Its two static factories each
 * walk every category and every sub-category inside it. Each sub-category becomes an entry that
 * also carries its parent's title and id.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ShareableModel;

public class ListSubCategories implements ShareableModel {
    /**
     * Starts empty, so add works right away; only setSubCategories can replace it, including with
     * null.
     */
    private ArrayList<SubCategory> subCategories = new ArrayList<>();

    /**
     * For each general sub-category, builds a SubCategory with the parent's title and id, keeping
     * the image and its last-modified value. An empty input list yields an empty result.
     */
    public static ListSubCategories convertToSubCategories(ArrayList<GeneralCategory> models) {
        ListSubCategories list = new ListSubCategories();
        for (GeneralCategory model : models) {
            for (GeneralSubCategory sub : model.getGeneralSubCategory()) {
                list.add(new SubCategory(sub.getId(), model.getTitle(), model.getId(), sub.getTitle(), sub.getImage(), sub.getImageLastModified()));
            }
        }
        return list;
    }

    /**
     * Same flattening from Categories, but uses the shorter SubCategory constructor without image
     * fields, so entries carry only ids and titles.
     */
    public static ListSubCategories getSubCategories(ArrayList<Categories> models) {
        ListSubCategories list = new ListSubCategories();
        for (Categories model : models) {
            for (SubCategory sub : model.getSubCategories()) {
                list.add(new SubCategory(sub.getId(), model.getTitle(), model.getId(), sub.getTitle()));
            }
        }
        return list;
    }

    public void add(SubCategory subCategory) {
        this.subCategories.add(subCategory);
    }


    public String getInfoForShare() {
        return "";
    }

    public ArrayList<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(ArrayList<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
