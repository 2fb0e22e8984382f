/*
 * Reads a variable-length integer whose first byte marks its length by its highest set bit,
 * keeping progress in fields so a call interrupted after the first byte resumes there. c returns
 * -1 when the first byte meets an allowed end of input, -2 when the length exceeds maxLength,
 * otherwise the value.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {

    public static final long[] d = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] a = new byte[8];
    public int c;
    public int b;

    // Joins the first bytes big-endian, optionally clearing the length marker bit
    public static long a(byte[] data, int length, boolean removeMask) {
        long result = (long) data[0] & 0xFF;

        if (removeMask) {
            result &= ~d[length - 1];
        }

        for (int i = 1; i < length; i++) {
            result = (result << 8) | ((long) data[i] & 0xFF);
        }

        return result;
    }

    // The length is the position of the highest set bit of the first byte, or -1 if none is set
    public static int b(int firstByte) {
        // 0x40 skips 128 and matches 64 at i = 1, giving length 2; a zero byte matches nothing.
        for (int i = 0; i < 8; i++) {
            if ((d[i] & firstByte) != 0) {
                return i + 1;
            }
        }

        return -1;
    }

    public final long c(ExtractorInput input, boolean allowEndOfInput, boolean removeMask, int maxLength) throws IOException {
        switch (b) {
            case 0:
                if (!input.readFully(a, 0, 1, allowEndOfInput)) {
                    return -1;
                }

                c = b(a[0] & 0xFF);
                if (c == -1) {
                    throw new IllegalStateException("No valid varint length mask found");
                }
                // With state 1 and c kept, an exception from the next readFully leaves the first
                // byte in a[0] for a retry.
                b = 1;
                // fall through

            default:
                if (c > maxLength) {
                    b = 0;
                    return -2;
                }

                if (c != 1) {
                    input.readFully(a, 1, c - 1);
                }

                b = 0;
                // For bytes 0x40 0x05 with removeMask, 0x40 clears to 0, then 0x05 is shifted in
                // to give 5.
                return a(a, c, removeMask);
        }
    }
}
