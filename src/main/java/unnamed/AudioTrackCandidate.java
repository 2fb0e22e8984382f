package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * One audio track of a group considered for selection: its format, whether the renderer can play
 * it, and whether it is in the preferred language.
 */
public class AudioTrackCandidate {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final boolean supported;
    public final boolean languageMatch;

    public AudioTrackCandidate(int rendererIndex, TrackGroup group, int trackIndex,
            DefaultTrackSelector.Parameters parameters, int support, String language) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        this.parameters = parameters;
        // The low three bits hold the format support; 4 means the renderer handles the format.
        this.supported = (support & 7) == 4;
        this.languageMatch = language != null && language.equals(this.format.language);
    }
}
