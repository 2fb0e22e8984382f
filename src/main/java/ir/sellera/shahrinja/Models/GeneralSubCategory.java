/*
 * Describes a subcategory with its parent category id, title and image, and flattens lists of
 * categories into category items. An id of -1 marks an unset subcategory, which isSetId checks.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CategoryItem;
import unnamed.MapSerializable;

public class GeneralSubCategory implements MapSerializable {
    private long generalCategoryId;
    private long id;
    private String image;
    private long imageLastModified;
    private String title;

    /**
     * The no-argument form sets the id to -1, so isSetId reports false until setId runs; the other
     * forms take the id as given.
     */
    public GeneralSubCategory() {
        this.id = -1;
    }

    public GeneralSubCategory(long id) {
        this.id = id;
    }

    public GeneralSubCategory(long id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Walks each category and each of its subcategories in order, copying id, title, image and
     * image timestamp into a CategoryItem. For example, categories holding 2 and 3 subcategories
     * give 5 items, the first two from the first category. An empty input gives an empty result,
     * and a category whose subcategory list is null throws.
     */
    public static List<CategoryItem> toListItem(ArrayList<GeneralCategory> list) {
        ArrayList<CategoryItem> newResult = new ArrayList();
        for (int j = 0; j < list.size(); j++) {
            for (int i = 0; i < list.get(j).getGeneralSubCategory().size(); i++) {
                newResult.add(new CategoryItem(((GeneralSubCategory) ((GeneralCategory) list.get(j)).getGeneralSubCategory().get(i)).getId(), ((GeneralSubCategory) ((GeneralCategory) list.get(j)).getGeneralSubCategory().get(i)).getTitle(), ((GeneralSubCategory) ((GeneralCategory) list.get(j)).getGeneralSubCategory().get(i)).getImage(), ((GeneralSubCategory) ((GeneralCategory) list.get(j)).getGeneralSubCategory().get(i)).getImageLastModified()));
            }
        }
        return newResult;
    }

    public long getGeneralCategoryId() {
        return this.generalCategoryId;
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public long getImageLastModified() {
        return this.imageLastModified;
    }

    public String getInfoForShare() {
        return "";
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * True for any id other than -1, including 0 and other negative values.
     */
    public boolean isSetId() {
        return getId() != -1;
    }

    public void setGeneralCategoryId(long generalCategoryId) {
        this.generalCategoryId = generalCategoryId;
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

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
