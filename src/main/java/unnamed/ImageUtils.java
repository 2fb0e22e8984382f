package unnamed;

/**
 * AppUtils under the name the profile editor uses.
 */
public class ImageUtils extends AppUtils {
}
