package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

/**
 * Groups TrueHD samples into chunks of up to 16 samples before writing their metadata.
 */
public final class TrueHdFrameChunker {
    /**
     * Holds the first 10 bytes peeked from the stream; the sync check and the size nibble both
     * come from it.
     */
    public final byte[] headerBuffer;
    public boolean headerParsed;

    public int chunkSampleCount;
    public int chunkSize;
    public long chunkTimeUs;
    public int chunkSampleFlags;
    public int chunkSampleSize;

    public TrueHdFrameChunker() {
        this.headerBuffer = new byte[10];
    }

    /**
     * Until a valid sync header has been seen, appendSample ignores samples. Each call to
     * parseHeader peeks again until one passes.
     */
    public final void parseHeader(ExtractorInput input) throws IOException {
        if (headerParsed)
            return;

        // The peek position is reset at once, so parsing leaves the input where it was.
        input.peek(headerBuffer, 0, 10);
        input.resetPeekPosition();

        byte[] buf = this.headerBuffer;

        int frameSize = 0;

        // Only headers with the expected sync bytes yield a frame size
        if (buf[4] == -8 && buf[5] == 114 && buf[6] == 111 && (buf[7] & 254) == 186) {
            // The lowest bit of byte 7 picks whether the size nibble is read from byte 9 or byte
            // 8. For example, with byte 7 equal to 187 and bits 4 to 6 of byte 9 equal to 2,
            // frameSize is 40 << 2 = 160.
            boolean majorSyncInfoPresent = (buf[7] & 255) == 187;
            frameSize = 40 << ((buf[majorSyncInfoPresent ? 9 : 8] >> 4) & 7);
        }

        if (frameSize == 0)
            return;

        headerParsed = true;
    }

    public final void flushChunk(TrackOutput output, TrackOutput.CryptoData writer) {
        if (chunkSampleCount > 0) {
            output.sampleMetadata(chunkTimeUs, chunkSampleFlags, chunkSampleSize, chunkSize, writer);
            // Only the count is reset; the time, flags and size are overwritten when the next
            // chunk's first sample arrives.
            chunkSampleCount = 0;
        }
    }

    public final void appendSample(TrackOutput output, long timeUs, int sampleFlags, int size, int offset, TrackOutput.CryptoData writer) {
        // The check runs before the headerParsed guard, so it applies even while samples are being
        // ignored.
        if (chunkSize > size + offset)
            throw new IllegalStateException(
                    "TrueHD chunk samples must be contiguous in the sample queue.");

        if (!headerParsed)
            return;

        // The first sample of a chunk fixes the time and flags that the whole chunk reports.
        if (chunkSampleCount++ == 0) {
            chunkTimeUs = timeUs;
            chunkSampleFlags = sampleFlags;
            chunkSampleSize = 0;
        }

        chunkSampleSize += size;
        // Holds the latest sample's offset, which flushChunk passes as the offset argument of
        // sampleMetadata.
        chunkSize = offset;

        if (chunkSampleCount >= 16)
            flushChunk(output, writer);
    }
}
