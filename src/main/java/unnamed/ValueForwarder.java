/*
 * Each getValue call returns source.a() afresh; nothing is cached.
 */
package unnamed;

public final class ValueForwarder {
    public final a10 source;

    public ValueForwarder(a10 source) {
        this.source = source;
    }

    public b10 getValue() {
        return this.source.a();
    }
}
