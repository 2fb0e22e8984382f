package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ResponseBodyBuffer implements Closeable2 {
    public byte[] buffer;
    public final long createdAt;
    public final ResponseReader reader;
    public final SourceSpec source;

    public ResponseBodyBuffer(SourceSpec okBuffer, ByteCache flushCache) {
        this.createdAt = IdGenerator.nextId();
        this.source = okBuffer;
        this.reader = new ResponseReader(flushCache);
    }

    /**
     * Cancelling does nothing. A running load() finishes or fails on its own.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void load() throws IOException {
        int i = 0;
        // The position restarts at 0 so each load reads from the start.
        this.reader.position = 0L;
        try {
            ResponseReader bufferedRandomReader = this.reader;
            SourceSpec bundle = this.source;
            bufferedRandomReader.open(bundle);
            // Grow the buffer as needed until the reader reports the end of data
            while (i != -1) {
                i = (int) this.reader.position;
                byte[] current = this.buffer;
                if (current == null) {
                    // The buffer starts at 1024 bytes and doubles whenever the write position
                    // reaches its end: 1024, 2048, 4096.
                    this.buffer = new byte[1024];
                } else if (i == current.length) {
                    this.buffer = Arrays.copyOf(current, current.length * 2);
                }
                ResponseReader bufferedRandomReader2 = this.reader;
                byte[] target = this.buffer;
                i = bufferedRandomReader2.read(target, i, target.length - i);
            }
        } finally {
            // The reader is closed even when reading throws.
            ExtractorHints.closeQuietly(this.reader);
        }
    }
}
