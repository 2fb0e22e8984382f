package unnamed;

/**
 * Holds the uri a camera picture is written to for the auto expo product form; ResultHolder
 * under the name that form uses.
 */
public class ImageListState extends ResultHolder {

    public ImageListState(int kind, Object value) {
        super(kind, value);
    }
}
