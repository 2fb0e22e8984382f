package unnamed;

import java.net.URL;

/**
 * Holds a URL together with its loader and a name.
 */
public final class UrlResource {

    public final URL url;

    public final ResourceLoader loader;


    public final String name;

    /**
     * Stores all three references as given, without null checks.
     */
    public UrlResource(URL url, ResourceLoader loader, String name) {

        this.url = url;
        this.loader = loader;
        this.name = name;
    }
}
