package unnamed;

/**
 * Holds one value across an activity result, e.g. the uri a camera picture is written to
 * (AppHelper.openCamera keeps it in value; the result handler reads it and clears it).
 */
public class ResultHolder {
    public final int kind;
    public Object value;

    public ResultHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public boolean isEmpty() {
        return this.value == null;
    }
}
