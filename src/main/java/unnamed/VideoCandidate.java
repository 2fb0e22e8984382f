package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * One video track of a group considered for selection: its format, whether the renderer can play
 * it, the renderer's support for mixing tracks, and whether it fits the size limit.
 */
public class VideoCandidate {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final boolean supported;
    public final int mixedSupport;
    public final boolean withinMaxSize;

    public VideoCandidate(int rendererIndex, TrackGroup group, int trackIndex,
            DefaultTrackSelector.Parameters parameters, int support, int mixedSupport, boolean withinMaxSize) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        this.parameters = parameters;
        // The low three bits hold the format support; 4 means the renderer handles the format.
        this.supported = (support & 7) == 4;
        this.mixedSupport = mixedSupport;
        this.withinMaxSize = withinMaxSize;
    }
}
