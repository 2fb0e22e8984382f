/*
 * Handles packets through three hc2 hooks: d consumes setup packets until the first packet that
 * starts with 0xFF, c returns a sample count for such a packet, and e clears the stored state.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class VorbisReader extends hc2 {
    public ak0 header;
    public xj0 pageReader;

    // Audio frames start with the 0xFF sync byte
    private static boolean isAudioPacket(io1 reader) {
        return (reader.a[0] & 0xFF) == 0xFF;
    }

    @Override // unnamed.hc2
    public final long c(io1 reader) {
        if (isAudioPacket(reader)) {
            byte[] headerPacket = reader.a;
            // The key is the high four bits of the third byte; 0x6A gives 6, so E(4) and z() are
            // called on the reader before m10.d0 is asked for the count.
            int blockSizeKey = (headerPacket[2] & 255) >> 4;
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                reader.E(4);
                reader.z();
            }
            int samples = m10.d0(reader, blockSizeKey);
            reader.D(0);
            return samples;
        }
        return -1;
    }

    @Override // unnamed.hc2
    public final boolean d(io1 reader, long position, a40 setupData) {
        byte[] data = reader.a;
        ak0 vorbisSetup = this.header;
        // The first packet after a reset always builds the header, whatever its content.
        if (vorbisSetup == null) {
            this.header = new ak0(data, 17);
            setupData.m = this.header.d(Arrays.copyOfRange(data, 9, reader.c), null);
            return true;
        } else if ((data[0] & 127) == 3) {
            a40 seekTable = vq0.M(reader);
            this.header = vorbisSetup.a(seekTable);
            this.pageReader = new xj0(this.header, seekTable);
            return true;
        } else if (!isAudioPacket(reader)) {
            return true;
        } else {
            // This is the only branch that returns false: the first 0xFF packet after the header,
            // whose position is stored on the page reader if one exists.
            xj0 seeker = this.pageReader;
            if (seeker != null) {
                seeker.n = position;
                setupData.n = seeker;
            }
            Objects.requireNonNull((rl0) setupData.m);
            return false;
        }
    }

    @Override // unnamed.hc2
    public final void e(boolean clearHeader) {
        super.e(clearHeader);
        if (clearHeader) {
            this.header = null;
            this.pageReader = null;
        }
    }
}
