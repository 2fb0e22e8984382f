/*
 * Wraps another sample stream and shifts its timeline by a fixed offset. Read sample times gain
 * the offset, and skip positions lose it before being passed on.
 */
package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream sampleStream, long offsetUs) {
        this.delegate = sampleStream;
        this.offsetUs = offsetUs;
    }

    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public void maybeThrowError() throws IOException {
        this.delegate.maybeThrowError();
    }

    @Override
    public int readData(FormatHolder referenceHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        int data = this.delegate.readData(referenceHolder, decoderInputBuffer, i);
        if (data == -4) {
            // Only buffer reads carry a sample time. The shifted time is clamped at zero, so a
            // time of 500 with an offset of -1000 becomes 0.
            decoderInputBuffer.timeUs = Math.max(0L, decoderInputBuffer.timeUs + this.offsetUs);
        }
        return data;
    }

    @Override
    public int skipData(long positionUs) {
        return this.delegate.skipData(positionUs - this.offsetUs);
    }
}
