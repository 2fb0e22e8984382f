/*
 * Base for atoms that carry an int type and a bit set of flags; atoms of type 1 print their flags
 * as a four-character code.
 */
package unnamed;

public abstract class Mp4Atom {
    private static final int MODE_ATOM = 1;
    public final int type;
    public int flags;

    public Mp4Atom(int flags) {
        this.type = MODE_ATOM;
        this.flags = flags;
    }

    /**
     * Flags start at 0 with this constructor.
     */
    public Mp4Atom(int type, ListUtils marker) {
        this.type = type;
    }

    /**
     * Emits the four bytes from most to least significant, each as one char; 0x41424344 gives
     * "ABCD".
     */
    public static String fourccToString(int fourcc) {
        StringBuilder builder = UiMappings.startBuilder("");
        builder.append((char) (fourcc >> 24 & 255));
        builder.append((char) (fourcc >> 16 & 255));
        builder.append((char) (fourcc >> 8 & 255));
        builder.append((char) (fourcc & 255));
        return builder.toString();
    }

    public final void addFlags(int flag) {
        this.flags |= flag;
    }

    /**
     * True only when every bit of the mask is set; isContainer tests bit 28 and isRoot the sign
     * bit.
     */
    public final boolean hasAllFlags(int flag) {
        return (this.flags & flag) == flag;
    }

    public final boolean isContainer() {
        return hasAllFlags(268435456);
    }

    public final boolean isRoot() {
        return hasAllFlags(Integer.MIN_VALUE);
    }

    @Override
    public String toString() {
        switch (type) {
            case MODE_ATOM -> {
                return fourccToString(flags);
            }
            default -> {
                return super.toString();
            }
        }
    }

}
