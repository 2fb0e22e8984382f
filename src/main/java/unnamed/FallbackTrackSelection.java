/*
 * Track selection that starts on the group's first listed track and keeps that choice until the
 * track is excluded. It then falls back to the highest-index track still allowed. It reports
 * reason 0 and no selection data.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

import java.util.List;

public final class FallbackTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    public FallbackTrackSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
        selectedIndex = indexOf(group.getFormat(tracks[0]));
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
            long availableDurationUs, List queue, MediaChunkIterator[] mediaChunks) {
        long nowMs = SystemClock.elapsedRealtime();
        // The current track stays selected while it is not excluded at the current
        // elapsed-realtime time.
        if (!isTrackExcluded(selectedIndex, nowMs)) {
            return;
        }
        // Scans from the last index down, so with tracks 0 to 3, current track 1 excluded and
        // track 3 excluded, index 2 is chosen; if every track is excluded the state exception is
        // thrown.
        for (int i = this.length - 1; i >= 0; i--) {
            if (!isTrackExcluded(i, nowMs)) {
                selectedIndex = i;
                return;
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }
}
