package unnamed;

/**
 * Holds the uri a camera picture is written to for the advertisement form; ResultHolder under
 * the name that form uses.
 */
public class PackageQuery extends ResultHolder {

    public PackageQuery(int kind, Object value) {
        super(kind, value);
    }
}
