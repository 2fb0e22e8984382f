/*
 * Parses Ogg page headers from an ExoPlayer ExtractorInput by peeking, without consuming bytes.
 * skipToPageHeader advances the read position to the next capture pattern. readPageHeader then
 * peeks the 27-byte fixed header and the segment table into scratchBuffer and fills the public
 * fields. The page then spans headerSize plus payloadSize bytes from the read position.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class OggPageReader {
    public int headerType;
    /**
     * Holds 255 entries because the segment count is a single unsigned byte.
     */
    public final int[] segmentTable = new int[255];
    public int pageSegmentCount;
    public int headerSize;
    public int payloadSize;
    public long granulePosition;
    public final ParsableByteArray scratchBuffer;

    public OggPageReader() {
        this.scratchBuffer = new ParsableByteArray(255);
    }

    public final boolean readPageHeader(ExtractorInput input, boolean quiet) throws IOException {
        // Clearing first lets payloadSize add up from zero and leaves the fields zeroed when false
        // is returned early.
        reset();
        this.scratchBuffer.reset(27);
        // 1332176723 is the "OggS" capture pattern.
        if (!ExtractorUtil.peekFullyQuietly(input, this.scratchBuffer.getData(), 0, 27, quiet) || this.scratchBuffer.readUnsignedInt() != 1332176723) {
            return false;
        } else if (this.scratchBuffer.readUnsignedByte() != 0) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer("unsupported bit stream revision", null);
            } else {
                return false;
            }
        } else {
            this.headerType = this.scratchBuffer.readUnsignedByte();
            this.granulePosition = this.scratchBuffer.readLittleEndianLong();
            // Under the Ogg format, the three skipped 32-bit fields are the stream serial number,
            // the page sequence number and the CRC.
            this.scratchBuffer.readLittleEndianUnsignedInt();
            this.scratchBuffer.readLittleEndianUnsignedInt();
            this.scratchBuffer.readLittleEndianUnsignedInt();
            int segmentCount = this.scratchBuffer.readUnsignedByte();
            this.pageSegmentCount = segmentCount;
            // Example: 3 segments with lacing values 255, 255 and 10 give headerSize 30 and
            // payloadSize 520.
            this.headerSize = segmentCount + 27;
            this.scratchBuffer.reset(segmentCount);
            if (!ExtractorUtil.peekFullyQuietly(input, this.scratchBuffer.getData(), 0, this.pageSegmentCount, quiet)) {
                return false;
            } else {
                for (int i = 0; i < this.pageSegmentCount; ++i) {
                    this.segmentTable[i] = this.scratchBuffer.readUnsignedByte();
                    this.payloadSize += this.segmentTable[i];
                }
                return true;
            }
        }
    }

    public final boolean skipToPageHeader(ExtractorInput input, long limit) throws IOException {
        // The loop peeks from the read position, so no peeked bytes may be pending.
        Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
        this.scratchBuffer.reset(4);
        while (true) {
            // A limit of -1 means no limit; otherwise the pattern check stops once fewer than 4
            // bytes remain before the limit.
            if ((limit == -1 || input.getPosition() + 4 < limit) && ExtractorUtil.peekFullyQuietly(input, this.scratchBuffer.getData(), 0, 4, true)) {
                this.scratchBuffer.setPosition(0);
                if (this.scratchBuffer.readUnsignedInt() != 1332176723) {
                    input.skipFully(1);
                } else {
                    // Rewinding the peek leaves the read position on the pattern, where
                    // readPageHeader can peek the header.
                    input.resetPeekPosition();
                    return true;
                }
            } else {
                // With no match, bytes are skipped one at a time until the limit or the end of
                // input, which skip reports as -1.
                do {
                    if (limit != -1 && input.getPosition() >= limit) {
                        return false;
                    }
                } while (input.skip(1) != -1);
                return false;
            }
        }
    }

    public final void reset() {
        this.headerType = 0;
        this.granulePosition = 0L;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
    }
}
