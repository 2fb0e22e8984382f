package unnamed;

/**
 * A value kept with the number of the kind it belongs to (see Defaults.DEFAULT_INSTANCE: no value,
 * kind 6).
 */
public final class DefaultEntry {
    public final Object value;
    public final int kind;

    public DefaultEntry(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
