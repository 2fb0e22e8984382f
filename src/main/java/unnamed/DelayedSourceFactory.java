/*
 * Creates a DelayedSource with the fixed delay and a new buffer of twice the requested count, so a
 * count of 4 gives a buffer of size 8.
 */
package unnamed;

public final class DelayedSourceFactory implements SourceFactory {
    public final long delayMillis;

    public DelayedSourceFactory(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final Source createSource(int count) {
        DelayedSource source = new DelayedSource(delayMillis);
        source.setBuffer(BufferUtils.allocate(count * 2));
        return source;
    }
}
