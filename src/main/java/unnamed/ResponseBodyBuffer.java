/*
 * Loader task that reads all the data described by one DataSpec into a byte array that grows as
 * needed. The source is wrapped in a StatsDataSource, whose running count of bytes read serves as
 * the offset for the next write.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import java.io.IOException;
import java.util.Arrays;

public final class ResponseBodyBuffer implements Loader.Loadable {
    public byte[] buffer;
    public final long createdAt;
    public final StatsDataSource reader;
    public final DataSpec source;

    public ResponseBodyBuffer(DataSpec okBuffer, DataSource flushCache) {
        this.createdAt = IdGenerator.nextId();
        this.source = okBuffer;
        this.reader = new StatsDataSource(flushCache);
    }

    /**
     * Cancellation does nothing, so a running load continues until the source ends or throws.
     */
    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        int i = 0;
        // The counter is reset so this load's offsets start at 0.
        this.reader.resetBytesRead();
        try {
            StatsDataSource bufferedRandomReader = this.reader;
            DataSpec bundle = this.source;
            bufferedRandomReader.open(bundle);
            // Grow the buffer as needed until the reader reports the end of data
            while (i != -1) {
                i = (int) this.reader.getBytesRead();
                byte[] current = this.buffer;
                if (current == null) {
                    // The buffer starts at 1024 bytes and doubles each time it is full, for
                    // example 1024, then 2048, then 4096, keeping the bytes already read.
                    this.buffer = new byte[1024];
                } else if (i == current.length) {
                    this.buffer = Arrays.copyOf(current, current.length * 2);
                }
                StatsDataSource bufferedRandomReader2 = this.reader;
                byte[] target = this.buffer;
                // Each read fills from offset i to the end of the buffer; a return of -1 at end of
                // input ends the loop.
                i = bufferedRandomReader2.read(target, i, target.length - i);
            }
        } finally {
            // The source is closed whether open or a read succeeds or throws.
            DataSourceUtil.closeQuietly(this.reader);
        }
    }
}
