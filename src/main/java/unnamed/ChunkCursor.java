/*
 * Walks a list of segment entries by index and turns each entry's relative start and duration into
 * absolute chunk bounds by adding a fixed start offset.
 */
package unnamed;

import java.util.List;

public final class ChunkCursor extends IntCursor {
    public final List entries;
    public final long startOffset;

    @Override
    public final long getChunkEnd() {
        checkInBounds();
        SegmentEntry entry = (SegmentEntry) this.entries.get((int) this.currentIndex);
        // With an offset of 1000, a relativeStart of 200 and a duration of 50, the end is 1000 +
        // 200 + 50 = 1250.
        return this.startOffset + entry.relativeStart + entry.duration;
    }

    @Override
    public final long getChunkStart() {
        checkInBounds();
        return this.startOffset + ((SegmentEntry) this.entries.get((int) this.currentIndex)).relativeStart;
    }

    public ChunkCursor(long j, List list) {
        super(0L, list.size() - 1);
        this.startOffset = j;
        this.entries = list;
    }
}
