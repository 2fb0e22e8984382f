package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

/**
 * Makes the selection candidates of a group of tracks for one renderer, one per track, given how
 * well the renderer supports each track's format.
 */
public interface ChildrenFactory {
    List createChildren(int rendererIndex, TrackGroup group, int[] rendererFormatSupports);
}
