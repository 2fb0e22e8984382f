package ir.sellera.shahrinja.Models;

/**
 * One entry of the account menu: its id, title and icon, the screen it opens and whether it is
 * shown.
 */
public class AppFeatureItem {
    private final int id;
    private final String title;
    private final int icon;
    private final Class<?> destinationActivity;
    private final boolean active;

    public AppFeatureItem(int id, String title, int icon, Class<?> destinationActivity, boolean active) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.destinationActivity = destinationActivity;
        this.active = active;
    }

    public Class<?> getDestinationActivity() {
        return destinationActivity;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
