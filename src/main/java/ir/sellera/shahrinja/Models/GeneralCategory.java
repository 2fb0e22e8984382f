package ir.sellera.shahrinja.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryItem;

/**
 * A top-level category of one service type (booths, ads, clinics, experts, works …), as the
 * settings reply sends it and tblGeneralCategory keeps it, with its subcategories.
 */
public class GeneralCategory implements Serializable {
    private long id;
    private int type;
    private String title;
    private String image;
    private long imageLastModified;
    private List<GeneralSubCategory> generalSubCategory = new ArrayList<>();

    /**
     * -1 marks "no category"; isSetId depends on this default.
     */
    public GeneralCategory() {
        this.id = -1;
    }

    public GeneralCategory(long id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * The given categories themselves as list tiles, in their order (their subcategories are
     * GeneralSubCategory.toListItem).
     */
    public static List<CategoryItem> toListItem(ArrayList<GeneralCategory> list) {
        List<CategoryItem> items = new ArrayList<>();
        for (GeneralCategory category : list) {
            items.add(new CategoryItem(category.getId(), category.getTitle(), category.getImage(), category.getImageLastModified()));
        }
        return items;
    }

    public List<GeneralSubCategory> getGeneralSubCategory() {
        return generalSubCategory;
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

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * True for any id other than -1, including 0.
     */
    public boolean isSetId() {
        return getId() != -1;
    }

    public void setGeneralSubCategory(List<GeneralSubCategory> generalSubCategory) {
        this.generalSubCategory = generalSubCategory;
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

    public void setType(int type) {
        this.type = type;
    }
}
