package ir.sellera.shahrinja.Models;

/**
 * One hit of the general search or of the map: what it is (type 1 booth, 2 product, 3 user,
 * 4 clinic, 5 expert, 6 work, 7 ads, 8 advertise), its id, title, description, image and place.
 */
public class SearchItem {
    private long id;
    private int type;
    private String title;
    private String description;
    private String image;
    private long imageLastModified;
    /**
     * Starts non-null, so a hit without a place reads as one with no lat/long set.
     */
    private LatLong location = new LatLong();

    public String getDescription() {
        return description;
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

    public LatLong getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
