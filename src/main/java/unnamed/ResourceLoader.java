package unnamed;

/**
 * The loader a UrlResource keeps with its URL.
 */
public interface ResourceLoader {
}
