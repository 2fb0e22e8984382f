package unnamed;

/**
 * One category tile of a list: its id, title and image with the image's last-modified stamp.
 * Fields are public and read directly.
 */
public class CategoryItem {
    public long id;
    public String title;
    public String image;
    public long imageLastModified;

    public CategoryItem() {
    }

    public CategoryItem(long id, String title, String image, long imageLastModified) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.imageLastModified = imageLastModified;
    }
}
