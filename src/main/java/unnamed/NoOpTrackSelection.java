/*
 * A track selection fixed on one track of the group: it has no selection data, priority and flags
 * are 0, and updateSelection does nothing. The type argument is ignored.
 */
package unnamed;

import java.util.List;

public final class NoOpTrackSelection extends TrackSelectionBase {
    public NoOpTrackSelection(TrackGroupInfo group, int track, int type) {
        super(group, new int[]{track});
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final int getFlags() {
        return 0;
    }

    @Override
    public final void updateSelection(long position, long duration, long available, List queue, ChunkIterator[] iterators) {
    }
}
