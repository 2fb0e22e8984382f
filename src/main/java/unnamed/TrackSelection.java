/*
 * Interface for a selection of tracks within a track group. Four hooks have empty or false
 * defaults, so implementers override only the ones they need. Every other method must be
 * implemented.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import java.util.List;

public interface TrackSelection {
    default void onEnabled() {
    }

    default void onDisabled() {
    }

    default void onPlayingChanged(boolean playing) {
    }

    /**
     * By default a chunk load is never cancelled, whatever the time, chunk or queue.
     */
    default boolean shouldCancelChunkLoad(long timeUs, Chunk chunk, List queue) {
        return false;
    }

    void setSpeed(float speed);

    void updateSelection(long timeUs1, long timeUs2, long timeUs3, List queue, MediaChunkIterator[] chunkIterators);

    int getSelectedIndexInTrackGroup();

    int getSelectedIndex();

    Format getSelectedFormat();

    Object getSelectionData();

    int getSelectionReason();

    int indexOf(Format format);

    int indexOfTrack(int index);

    int length();

    void enable();

    boolean blacklist(int index, long timeMs);

    Format getFormat(int index);

    int getFormatAtIndex(int index);

    int getPreferredQueueSize(long timeUs, List queue);

    TrackGroup getTrackGroup();

    boolean isBlacklisted(int index, long timeMs);

    void reset();
}
