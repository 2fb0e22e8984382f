/*
 * Feeds a cache-key option into a MessageDigest: the key bytes, then the option's value written
 * big-endian into a reused buffer. Type 0 treats the value as a Long. Any other type treats it as
 * an Integer.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestUpdater implements Option.CacheKeyUpdater {
    public final int type;
    public final ByteBuffer buffer;

    /**
     * Type 1 gets a 4-byte buffer for an int, and every other type gets 8 bytes.
     */
    public DigestUpdater(int type) {
        this.type = type;
        if (type != 1) {
            this.buffer = ByteBuffer.allocate(8);
        } else {
            this.buffer = ByteBuffer.allocate(4);
        }
    }

    @Override
    public final void update(byte[] key, Object value, MessageDigest messageDigest) {
        switch (this.type) {
            case 0:
                Long l = (Long) value;
                messageDigest.update(key);
                ByteBuffer buffer = this.buffer;
                // The buffer is shared between calls, so it is locked and rewound to position 0
                // before each write. Otherwise the put would run past the end.
                synchronized (buffer) {
                    ((Buffer) buffer).position(0);
                    messageDigest.update(buffer.putLong(l.longValue()).array());
                }
                return;
            default:
                Integer num = (Integer) value;
                // A null Integer adds nothing to the digest, not even the key bytes.
                if (num != null) {
                    messageDigest.update(key);
                    ByteBuffer buffer2 = this.buffer;
                    synchronized (buffer2) {
                        ((Buffer) buffer2).position(0);
                        messageDigest.update(buffer2.putInt(num.intValue()).array());
                    }
                    return;
                }
                return;
        }
    }
}
