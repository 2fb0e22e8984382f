/*
 * Plain mutable data holder for an item's ids, status, service type, section, location, URL, and
 * image with its last-modified time. Each field has a matching getter and setter.
 */
package unnamed;

public abstract class ShopItem {
    /**
     * Setters store values as given, with no checks; unset fields keep Java's defaults of 0 or
     * null.
     */
    public int id;

    public int status;

    public int serviceType;

    public int section;

    public int itemId;

    public int location;

    public String url;

    public String image;

    public long imageLastModified;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getImageLastModified() {
        return imageLastModified;
    }

    public int getItemId() {
        return itemId;
    }

    public int getLocation() {
        return location;
    }

    public int getSection() {
        return section;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageLastModified(long imageLastModified) {
        this.imageLastModified = imageLastModified;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
