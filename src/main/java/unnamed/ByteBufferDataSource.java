/*
 * Serves media bytes from one in-memory ByteBuffer: size is the buffer's limit, reads copy by
 * absolute position, and close releases nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] data, int offset, int size) {
        // -1 marks end of stream once the position reaches the limit.
        if (position >= (long)this.buffer.limit()) {
            return -1;
        }
        ((Buffer)this.buffer).position((int)position);
        // Reads are clamped to the bytes left before the limit: with limit 100, position 90 and
        // size 20, ten bytes are copied and 10 returned.
        size = Math.min(size, this.buffer.remaining());
        this.buffer.get(data, offset, size);
        return size;
    }
}
