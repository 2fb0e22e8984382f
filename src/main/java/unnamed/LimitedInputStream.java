package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Enforces the limit given to mark() on reads and skips until reset() is called.
 */
public final class LimitedInputStream extends FilterInputStream {
    public int startIndex;

    public LimitedInputStream(InputStream in) {
        super(in);
        // Integer.MIN_VALUE means no mark is active and reads are not capped.
        startIndex = Integer.MIN_VALUE;
    }

    /**
     * Caps the requested amount by the remaining mark limit.
     *
     * @param b the requested number of bytes
     * @return -1 if the limit is used up, the smaller of the limit and b if a limit is set, otherwise b
     */
    public final long getMaxBtReadOrSkip(long b) {
        int i = startIndex;
        // After mark(100) and 60 bytes read, 40 remain, so a request for 50 is cut to 40. Once 0
        // remain, -1 signals the limit is used up.
        if (i == 0) {
            return -1L;
        } else {
            return i != Integer.MIN_VALUE && b > i ? i : b;
        }
    }

    /**
     * Update the hint with the amount read.
     *
     * @param read the amount read.
     */
    public final void consumeLimit(long read) {
        int hint = startIndex;
        // An end-of-stream result of -1 does not reduce the remaining limit.
        if (hint != Integer.MIN_VALUE && read != -1) {
            startIndex = (int) (hint - read);
        }
    }

    @Override
    public final int available() throws IOException {
        return startIndex == Integer.MIN_VALUE
                ? super.available()
                : Math.min(startIndex, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // The mark limit becomes the remaining byte budget.
        startIndex = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (getMaxBtReadOrSkip(1L) == -1) {
            return -1;
        } else {
            int result = super.read();
            consumeLimit(1L);
            return result;
        }
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int maxBtRead = (int) getMaxBtReadOrSkip(byteCount);
        if (maxBtRead == -1) {
            return -1;
        } else {
            int bytesRead = super.read(buffer, byteOffset, maxBtRead);
            consumeLimit(bytesRead);
            return bytesRead;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // Reset clears the cap, so reads are unlimited until the next mark.
        startIndex = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long maxBtSkip = getMaxBtReadOrSkip(byteCount);
        if (maxBtSkip == -1) {
            // A used-up limit makes skip report 0 bytes skipped rather than -1.
            return 0;
        } else {
            long bytesSkip = super.skip(maxBtSkip);
            consumeLimit(bytesSkip);
            return bytesSkip;
        }
    }
}
