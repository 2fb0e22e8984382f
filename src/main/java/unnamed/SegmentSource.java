/*
 * Decides, for each selected variant of a segmented playlist stream, where loading should start
 * and which segments and parts follow, working from snapshots held by the playlist tracker. The
 * constructor gets two chunk pools from the same forwarder and builds a fallback selection over
 * the variants it keeps. getStartSegmentAndPart turns a previous chunk or a load time into a
 * sequence number and part index, and getSegmentSources uses that to build one iterator per
 * selected track. getChunkSourceState checks a previous part against the latest snapshot.
 * getKeyChunk creates key loads only for keys missing from a small cache.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SegmentSource {

    public final SharedDefaults extractorFactory;
    public final PlaylistTracker playlistTracker;
    public final Uri[] playlistUrls;
    public final TrackFormat[] variants;
    public final BoundedMap keyCache;
    public final DataReader primaryChunkPool;
    public final DataReader secondaryChunkPool;
    public final LogSessionHolder trackSelector;
    public long lastTime;
    public final VariantGroup trackGroup;
    public VariantSelection trackSelection;
    public final List muxedTracks;
    public boolean hasPendingKey;
    public boolean isPrepared;
    public byte[] emptyBytes;
    public boolean independentSegments;
    public ChunkState selection;
    public Uri expectedUri;
    public final BoundedMap timelineConverter;

    public SegmentSource(
            SharedDefaults extractorFactor, PlaylistTracker pt, Uri[] urls, TrackFormat[] variants, ValueForwarder datastor, TransferMonitor transfer, BoundedMap timelineConverter, List subTypes, LogSessionHolder trackSelector) {
        extractorFactory = extractorFactor;
        this.playlistTracker = pt;
        this.playlistUrls = urls;
        this.variants = variants;
        this.timelineConverter = timelineConverter;
        this.muxedTracks = subTypes;
        this.trackSelector = trackSelector;
        keyCache = new BoundedMap(4);
        emptyBytes = MediaUtil.EMPTY_BYTES;
        // lastTime starts at Long.MIN_VALUE + 1, the same sentinel that partDuration is compared
        // against below.
        lastTime = -9223372036854775807L;
        primaryChunkPool = datastor.getValue();
        if (transfer != null) {
            // The transfer listener is attached only to the object returned by the first call.
            primaryChunkPool.addListener(transfer);
        }
        secondaryChunkPool = datastor.getValue();
        trackGroup = new VariantGroup("", variants);
        ArrayList<Integer> selectionIncides = new ArrayList<>();
        // The loop runs to urls.length and reads variants, so variants must be at least as long as
        // urls.
        for (int i = 0; i < urls.length; i++) {
            // skip trick-play variants
            if ((variants[i].flags & 16384) == 0) {
                selectionIncides.add(i);
            }
        }
        trackSelection = new FallbackTrackSelection(trackGroup, ViewFinder.toIntArray(selectionIncides));
    }

    public final ChunkIterator[] getSegmentSources(SegmentChunk previous, long ts) {
        // This is -1 when there is no previous chunk, so every track is treated as switching.
        int preferredTrackGroupIndex = previous == null ? -1 : trackGroup.indexOf(previous.format);
        int trackSelectionLength = trackSelection.length();
        ChunkIterator[] segmentSources = new ChunkIterator[trackSelectionLength];
        for (int i = 0; i < trackSelectionLength; i++) {
            int trackSelectionIndex = trackSelection.indexOfTrack(i);
            int playlistUrlIndex = trackSelectionIndex;
            Uri url = playlistUrls[playlistUrlIndex];
            if (!((PlaylistTrackerImpl) playlistTracker).isSnapshotValid(url)) {
                // A track without a valid snapshot gets the empty iterator instead of failing.
                segmentSources[i] = ChunkIterator.EMPTY;
            } else {
                MediaPlaylist playlistSnapshot = ((PlaylistTrackerImpl) playlistTracker).getPlaylistSnapshot(url, false);
                Objects.requireNonNull(playlistSnapshot);
                long startOffsetUs = playlistSnapshot.startTime - ((PlaylistTrackerImpl) playlistTracker).initialStartTime;
                boolean switchingVariantSpliced = playlistUrlIndex != preferredTrackGroupIndex;
                Pair startAndPart = getStartSegmentAndPart(previous, switchingVariantSpliced, playlistSnapshot, startOffsetUs, ts);
                long startSequence = (Long) startAndPart.first;
                int startPart = (Integer) startAndPart.second;
                // With firstSequence 100 and a start sequence of 103, the index is 3. A negative
                // index means the start has left the playlist window, and the list stays empty.
                int sourceStartIndex = (int) (startSequence - playlistSnapshot.firstSequence);
                List list = ArraySeq.EMPTY;
                if (sourceStartIndex >= 0) {
                    // An index equal to the segment count is allowed: no full segments remain, and
                    // only trailing parts can follow.
                    if (playlistSnapshot.segments.size() >= sourceStartIndex) {
                        ImmutableSeq segments = playlistSnapshot.segments;
                        ArrayList arraySegments = new ArrayList<>();
                        if (sourceStartIndex < segments.size()) {
                            // A startPart of -1 means whole segments from this index on. A
                            // startPart of 0 keeps the whole start segment, and a higher value
                            // keeps only that segment's remaining parts. In every non-negative
                            // case the start segment is then skipped.
                            if (startPart != -1) {
                                Segment trailSegment = (Segment) segments.get(sourceStartIndex);
                                if (startPart == 0) {
                                    arraySegments.add(trailSegment);
                                } else if (startPart < trailSegment.parts.size()) {
                                    List trailParts = trailSegment.parts;
                                    arraySegments.addAll(trailParts.subList(startPart, trailParts.size()));
                                }
                                sourceStartIndex++;
                            }
                            arraySegments.addAll(segments.subList(sourceStartIndex, segments.size()));
                            // Once the listed segments are taken, trailing parts begin at 0. When
                            // no listed segment remained, startPart keeps its value, so a start at
                            // index 5 of 5 segments with part 2 takes trailing parts from 2.
                            startPart = 0;
                        }
                        // The sentinel partDuration means the playlist has no parts, so no
                        // trailing parts are appended.
                        if (playlistSnapshot.partDuration != -9223372036854775807L) {
                            int futurePartIndex = startPart == -1 ? 0 : startPart;
                            if (futurePartIndex < playlistSnapshot.trailingParts.size()) {
                                List futureSegments = playlistSnapshot.trailingParts;
                                arraySegments.addAll(futureSegments.subList(futurePartIndex, futureSegments.size()));
                            }
                        }
                        list = Collections.unmodifiableList(arraySegments);
                    }
                }
                segmentSources[i] = new SegmentIterator(startOffsetUs, list);
            }
        }
        return segmentSources;
    }

    public final int getChunkSourceState(SegmentChunk previous) {
        // A whole-segment chunk, with part index -1, gives 1 without reading the playlist.
        if (previous.partIndex == -1) return 1;
        Uri uri = playlistUrls[trackGroup.indexOf(previous.format)];
        MediaPlaylist playlist = ((PlaylistTrackerImpl) playlistTracker).getPlaylistSnapshot(uri, false);
        Objects.requireNonNull(playlist);
        int index = (int) (previous.chunkIndex - playlist.firstSequence);
        if (index < 0) return 1;
        List parts;
        // An index past the listed segments means the part belonged to the trailing parts.
        if (index < playlist.segments.size()) {
            parts = ((Segment) playlist.segments.get(index)).parts;
        } else {
            parts = playlist.trailingParts;
        }
        // The result is 2 when the part no longer exists and 0 while it is still pending.
        // Otherwise it is 1 only if the part's resolved URI still matches the previous chunk's
        // URI, and 2 when it does not.
        if (previous.partIndex >= parts.size()) return 2;
        Part part = (Part) parts.get(previous.partIndex);
        if (part.isPending) return 0;
        return !MediaUtil.areEqual(Uri.parse(UriResolver.resolve(playlist.baseUri, part.url)), previous.dataSpec.uri) ? 2 : 1;
    }

    public final Pair getStartSegmentAndPart(
            SegmentChunk previous, boolean isSwitchingTrackGroup, MediaPlaylist playlistSnapshot, long loadPositionUs, long loadTimeUs) {
        int partIndex = -1;
        // On the same track, a finished whole segment moves to the next chunk with part -1, and a
        // finished part moves to the next part of the same chunk: chunk 42 part 3 gives (42, 4).
        // An unfinished load retries the same chunk and part.
        if (previous != null && !isSwitchingTrackGroup) {
            if (previous.isLoadCompleted) {
                long nextChunkIndex = previous.partIndex == -1 ? previous.getNextChunkIndex() : previous.chunkIndex;
                int nextPartIndex = previous.partIndex;
                return new Pair<>(nextChunkIndex, nextPartIndex != -1 ? nextPartIndex + 1 : partIndex);
            }
            return new Pair<>(previous.chunkIndex, previous.partIndex);
        }
        long playlistEnd = playlistSnapshot.duration + loadPositionUs;
        // Unless segments are independent, the previous chunk's start time replaces the load time,
        // so a track switch resumes from that point.
        if (previous != null && !independentSegments) {
            loadTimeUs = previous.startTime;
        }
        // For a playlist without an end tag whose end has been passed, loading waits for the next
        // sequence: firstSequence 10 with 6 segments gives 16.
        if (!playlistSnapshot.hasEndTag && loadTimeUs >= playlistEnd) {
            return new Pair<>(playlistSnapshot.firstSequence + playlistSnapshot.segments.size(), -1);
        }
        long currentPositionUs = loadTimeUs - loadPositionUs;
        ImmutableSeq segments = playlistSnapshot.segments;
        Long valueOf = currentPositionUs;
        boolean live = ((PlaylistTrackerImpl) playlistTracker).live;
        // The third argument is false only for a live tracker that has a previous chunk.
        int nextSegmentIndex = MediaUtil.binarySearchFloor(segments, valueOf, !(live && previous != null));
        long nextSequence = nextSegmentIndex + playlistSnapshot.firstSequence;
        if (nextSegmentIndex >= 0) {
            Segment nextSegment = (Segment) playlistSnapshot.segments.get(nextSegmentIndex);
            // If the position lies past the end of the segment that was found, it falls within the
            // trailing parts instead.
            List nextParts = currentPositionUs < nextSegment.relativeStart + nextSegment.duration ? nextSegment.parts : playlistSnapshot.trailingParts;
            for (int i = 0; i < nextParts.size(); i++) {
                Part nextPart = (Part) nextParts.get(i);
                if (currentPositionUs < nextPart.relativeStart + nextPart.duration) {
                    // Only an independent part can start loading mid-segment; otherwise partIndex
                    // stays -1 and the whole segment is used. Trailing parts belong to the segment
                    // after the last listed one, so the sequence moves up by one.
                    if (nextPart.isIndependent) {
                        nextSequence += (nextParts == playlistSnapshot.trailingParts) ? 1L : 0L;
                        partIndex = i;
                    }
                    break;
                }
            }
        }
        return new Pair<>(nextSequence, partIndex);
    }

    public final LoadableChunk getKeyChunk(Uri keyUri, int segmentPosition) {
        if (keyUri == null) {
            return null;
        }
        byte[] keyBytes = (byte[]) ((LinkedHashMap) keyCache.map).remove(keyUri);
        // A cached key needs no load, so null is returned, just as for a null URI.
        if (keyBytes != null) {
            // re-insert to mark the key as most recently used
            byte[] previousKey = (byte[]) ((LinkedHashMap) keyCache.map).put(keyUri, keyBytes);
            return null;
        }
        Map map = Collections.emptyMap();
        // The request covers only the key URI, with empty headers.
        DataRequest dataSpec = new DataRequest(keyUri, 0L, 1, null, map, 0L, -1L, null, 1, null);
        // Key loads go through the secondary pool and carry the current selection's index and
        // data.
        return new EncryptionKeyChunk(secondaryChunkPool, dataSpec, variants[segmentPosition], trackSelection.getSelectedIndexInTrackGroup(), trackSelection.getSelectionData(), emptyBytes);
    }

}
