/*
 * Holds the properties of a FLAC stream, either read from a packed 18-byte bit layout or given
 * directly, and derives durations, sample positions and an ExoPlayer Format from them. Instances
 * are immutable, so attaching a seek table makes a new copy through the value constructor. Both
 * constructors recompute the sample-rate and bit-depth codes from the plain values, which keeps
 * the codes in agreement with them.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;

public final class FlacStreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int sampleRateCode;
    public final int channelCount;
    public final int bitsPerSample;
    public final int bitsPerSampleCode;
    public final long totalSamples;
    public final FlacStreamMetadata.SeekTable seekTable;
    public final Metadata metadata;

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channelCount, int bitsPerSample, long totalSamples, FlacStreamMetadata.SeekTable seekTable, Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = FlacStreamInfo.sampleRateToCode(sampleRate);
        this.channelCount = channelCount;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleCode = FlacStreamInfo.bitsPerSampleToCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /**
     * Reads 144 bits (18 bytes) starting at the byte offset, so data must hold at least offset
     * plus 18 bytes. Channel count and bits per sample are stored minus one, so raw values 1 and
     * 15 give 2 channels and 16 bits.
     */
    public FlacStreamInfo(byte[] data, int offset) {
        ParsableBitArray bitReader = new ParsableBitArray(data);
        bitReader.skipBits(offset * 8);
        this.minBlockSize = bitReader.readBits(16);
        this.maxBlockSize = bitReader.readBits(16);
        this.minFrameSize = bitReader.readBits(24);
        this.maxFrameSize = bitReader.readBits(24);
        this.sampleRate = bitReader.readBits(20);
        this.sampleRateCode = FlacStreamInfo.sampleRateToCode(this.sampleRate);
        this.channelCount = bitReader.readBits(3) + 1;
        this.bitsPerSample = bitReader.readBits(5) + 1;
        this.bitsPerSampleCode = FlacStreamInfo.bitsPerSampleToCode(this.bitsPerSample);
        // Builds a 36-bit count from 4 high bits above 32 low bits. toUnsignedLong keeps a
        // negative int from sign-extending.
        this.totalSamples = (Util.toUnsignedLong(bitReader.readBits(4)) << 32) | Util.toUnsignedLong(bitReader.readBits(32));
        // The parsed form carries neither a seek table nor metadata; withSeekTable adds the seek
        // table.
        this.seekTable = null;
        this.metadata = null;
    }

    /**
     * A zero sample count returns the sentinel -9223372036854775807 instead of a zero duration;
     * otherwise 441000 samples at 44100 Hz give 10000000 us. A zero sample rate with a nonzero
     * count makes the long division throw.
     */
    public final long getDurationUs() {
        return this.totalSamples == 0L ? -9223372036854775807L : this.totalSamples * 1000000L / (long)this.sampleRate;
    }

    public final Format toFormat(byte[] data, Metadata metadata) {
        // Writes into the caller's array before wrapping it, so the array passed in is changed and
        // then shared as initialization data.
        data[4] = -128;
        // A max frame size of zero or less is passed on as -1.
        int maxInputSize = this.maxFrameSize <= 0 ? -1 : this.maxFrameSize;
        Metadata mergedMetadata = this.mergeMetadata(metadata);
        Format.Builder builder = new Format.Builder();
        builder.setSampleMimeType("audio/flac");
        builder.setMaxInputSize(maxInputSize);
        builder.setChannelCount(this.channelCount);
        builder.setSampleRate(this.sampleRate);
        builder.setInitializationData(Collections.singletonList(data));
        builder.setMetadata(mergedMetadata);
        return builder.build();
    }

    /**
     * Converts microseconds to a sample index clamped to the stream's range, so 1500000 us at
     * 48000 Hz gives 72000 when the stream is that long. Multiplying before dividing keeps
     * sub-second precision.
     */
    public final long timeUsToSampleIndex(long timeUs) {
        return Util.constrainValue(timeUs * (long)this.sampleRate / 1000000L, 0L, this.totalSamples - 1L);
    }

    /**
     * Maps a rate in Hz to its code, for example 44100 to 9, and any unlisted rate to -1.
     */
    public static int sampleRateToCode(int sampleRate) {
        switch (sampleRate) {
            case 8000: {
                return 4;
            }
            case 16000: {
                return 5;
            }
            case 22050: {
                return 6;
            }
            case 24000: {
                return 7;
            }
            case 32000: {
                return 8;
            }
            case 44100: {
                return 9;
            }
            case 48000: {
                return 10;
            }
            case 96000: {
                return 11;
            }
            case 88200: {
                return 1;
            }
            case 176400: {
                return 2;
            }
            case 192000: {
                return 3;
            }
        }
        return -1;
    }

    /**
     * Maps a bit depth to its code, for example 16 to 4, and unlisted depths such as 32 to -1.
     */
    public static int bitsPerSampleToCode(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8: {
                return 1;
            }
            case 12: {
                return 2;
            }
            case 16: {
                return 4;
            }
            case 20: {
                return 5;
            }
            case 24: {
                return 6;
            }
        }
        return -1;
    }

    /**
     * Copies every field into a new instance with the given seek table and leaves this one
     * unchanged.
     */
    public final FlacStreamInfo withSeekTable(FlacStreamMetadata.SeekTable seekTable) {
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channelCount, this.bitsPerSample, this.totalSamples, seekTable, this.metadata);
    }

    /**
     * With no metadata of its own, returns the argument as is; otherwise appends the argument's
     * entries to a copy of this metadata.
     */
    public final Metadata mergeMetadata(Metadata metadata) {
        return this.metadata != null ? this.metadata.copyWithAppendedEntriesFrom(metadata) : metadata;
    }
}
