package unnamed;

/**
 * Holds one value across an activity result or a callback (e.g. the uri a camera picture is written to);
 * ResultHolder under the name the document and expert forms and the library copies use.
 */
public class ValueHolder extends ResultHolder {

    public ValueHolder(int kind, Object value) {
        super(kind, value);
    }
}
