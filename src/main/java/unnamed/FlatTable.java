/*
 * Base for reading a table out of a ByteBuffer. init records the table's position, follows the int
 * stored there to its field-offset table and caches that table's length. getFieldOffset then reads
 * field offsets from it.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class FlatTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableLength;

    public FlatTable() {
        if (TextCodec.instance == null) {
            TextCodec.instance = new TextCodec();
        }
    }

    public final int getFieldOffset(int field) {
        // field is a byte offset into the vtable; any field at or past its length reads as 0
        // (absent). E.g. vtableLength 8 and field 10 return 0 without touching the buffer.
        int offset = field < this.vtableLength ? this.buffer.getShort(this.vtableStart + field) : 0;
        if (offset != 0) {
            return offset;
        }
        return 0;
    }

    public final void init(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        int vtableLength = 0;
        if (buffer != null) {
            this.position = position;
            // The stored int is subtracted, so the vtable may sit before or after the table; e.g.
            // position 100 holding 12 puts it at 88.
            int vtableStart = position - buffer.getInt(position);
            this.vtableStart = vtableStart;
            vtableLength = (int) this.buffer.getShort(vtableStart);
        } else {
            this.position = 0;
            this.vtableStart = 0;
        }
        this.vtableLength = vtableLength;
    }
}
