/*
 * A value key whose equality and hash both cover type, offset, length and the byte array's
 * contents, so equal keys always hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] data;
    public final int length;
    public final int offset;
    public final int type;

    public ByteArrayKey(int type, byte[] data, int offset, int length) {
        this.type = type;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (obj != null
                && ByteArrayKey.class == obj.getClass()) {
            ByteArrayKey other = (ByteArrayKey) obj;
            // Arrays.equals compares the whole arrays, not just the offset-and-length slice, so
            // matching slices of arrays that differ elsewhere are unequal.
            equal = this.type != other.type
                    || this.offset != other.offset
                    || this.length != other.length
                    || !Arrays.equals(this.data, other.data)
                    ? false : true;
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return ((this.type * 31 + Arrays.hashCode(this.data)) * 31
                + this.offset) * 31 + this.length;
    }
}
