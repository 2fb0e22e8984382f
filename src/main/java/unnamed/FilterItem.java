package unnamed;

/**
 * One chip of a filter list: the id it filters by (-1 for "all"), its title, an optional image
 * with its last-modified stamp, and whether it is the selected one. Fields are public and read
 * directly.
 */
public class FilterItem {
    public long id;
    public String title;
    public String image;
    public long imageLastModified;
    public boolean selected;

    public FilterItem(long id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public FilterItem(long id, String title, String image, long imageLastModified, boolean selected) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.imageLastModified = imageLastModified;
        this.selected = selected;
    }
}
