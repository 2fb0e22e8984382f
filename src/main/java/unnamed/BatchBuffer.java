/*
 * Gathers samples into one buffer: o checks whether a sample may join, then copies its bytes and
 * counts it in v, capped at w; p tells whether any are held.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BatchBuffer extends y10 {
    public int v;
    public long u;
    public int w;

    public BatchBuffer() {
        super(2);
        this.w = 32;
    }

    @Override
    public final void j() {
        super.j();
        this.v = 0;
    }

    public final boolean o(y10 sample) {
        ht2.l(!sample.n());
        ht2.l(!sample.h());
        ht2.l(!sample.g(4));
        boolean canAppend = true;
        if (p()) {
            // When samples are already held, o refuses once w (32) are held or when the sample's
            // i() differs from this buffer's.
            if (this.v >= this.w || sample.i() != i()) {
                canAppend = false;
            } else {
                ByteBuffer byteBuffer = sample.o;
                if (byteBuffer != null) {
                    ByteBuffer myData = this.o;
                    if (myData != null) {
                        int getPosition = myData.position();
                        // Example: position 3,000,000 plus 80,000 remaining passes 3072000, so the
                        // sample is refused.
                        if (byteBuffer.remaining() + getPosition <= 3072000) {
                            canAppend = true;
                        } else {
                            canAppend = false;
                        }
                    }
                }
            }
        }
        if (!canAppend) {
            return false;
        }
        int previousCount = this.v;
        this.v = previousCount + 1;
        // Only the first sample copies its q and may set m to 1.
        if (previousCount == 0) {
            this.q = sample.q;
            if (sample.g(1)) {
                this.m = 1;
            }
        }
        if (sample.i()) {
            this.m = Integer.MIN_VALUE;
        }
        ByteBuffer byteBuffer2 = sample.o;
        if (byteBuffer2 != null) {
            // l gets the remaining byte count before the bytes are put.
            l(byteBuffer2.remaining());
            this.o.put(byteBuffer2);
        }
        this.u = sample.q;
        return true;
    }

    public final boolean p() {
        if (this.v > 0) {
            return true;
        }
        return false;
    }
}
