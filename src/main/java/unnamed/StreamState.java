/*
 * Holds the state for parsing one stream: an elementary stream reader, a timestamp adjuster, a bit
 * buffer, three flags and a position. The flags start false and the position starts at zero.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class StreamState {

    public final ElementaryStreamReader output;
    public final TimestampAdjuster reader;
    public final ParsableBitArray buffer;
    public boolean hasEnded;
    public boolean hasData;
    public boolean isKeyFrame;
    public long position;

    public StreamState(ElementaryStreamReader output, TimestampAdjuster reader) {
        this.output = output;
        this.reader = reader;
        // Each instance wraps its own new 64-byte array.
        this.buffer = new ParsableBitArray(new byte[64]);
    }

}
