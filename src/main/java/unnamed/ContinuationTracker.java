/*
 * Holds a TrackOutput plus position and flag state. While awaitingContinuation is set,
 * checkContinuationByte inspects one byte of each incoming chunk and sets isContinuation when that
 * byte's top two bits are both zero. If the byte is not in this chunk, it carries the chunk length
 * forward in lookaheadOffset.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class ContinuationTracker {
    public final TrackOutput output;

    public boolean isEndOfStream;

    public boolean awaitingContinuation;

    public boolean isContinuation;

    public int lookaheadOffset;

    public int queuedBytes;

    public long startPosition;

    public long endPosition;

    public ContinuationTracker(TrackOutput output) {
        this.output = output;
    }

    public final void checkContinuationByte(byte[] data, int offset, int limit) {
        if (this.awaitingContinuation) {
            int available = limit - offset;
            // The byte examined lies at offset + 1 minus lookaheadOffset.
            int adjustedOffset = (offset + 1) - this.lookaheadOffset;
            if (adjustedOffset < limit) {
                this.isContinuation = ((data[adjustedOffset] & 192) >> 6) == 0;
                this.awaitingContinuation = false;
            } else {
                this.lookaheadOffset += available;
            }
        }
    }
}
