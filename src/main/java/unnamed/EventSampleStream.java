/*
 * Serves a list of timed events as decoder samples, encoding each event when it is read. One
 * cursor into the timestamp array moves with reads, skips and seeks. updateManifest swaps in a new
 * list but keeps the cursor past the events already handed out.
 */
package unnamed;

public final class EventSampleStream implements SampleStream {
    public final EventEncoder allocator;
    public final Format format;
    public boolean loaded;
    public EventTimeline manifest;
    public boolean manifestFresh;
    public int readIndex;
    public long seekTimeUs;
    public long[] timesUs;

    public EventSampleStream(EventTimeline eventTimeline, Format format, boolean fresh) {
        this.format = format;
        this.manifest = eventTimeline;
        this.allocator = new EventEncoder(6);
        this.seekTimeUs = -9223372036854775807L;
        this.timesUs = eventTimeline.timesUs;
        updateManifest(eventTimeline, fresh);
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Returns -4 when the buffer was filled, -5 when the format was delivered, -3 when nothing was read.
    @Override
    public int readData(ReferenceHolder referenceHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        int index = this.readIndex;
        boolean atEnd = index == this.timesUs.length;
        // When the events are used up and the list is not marked fresh, the end-of-stream flag is
        // returned. A fresh list may still grow, so it falls through instead.
        if (atEnd && !this.manifestFresh) {
            decoderInputBuffer.flags = 4;
            return -4;
        }
        // The format goes out before any sample, and again whenever flag bit 2 asks for it.
        if ((i & 2) != 0 || !this.loaded) {
            referenceHolder.pending = this.format;
            this.loaded = true;
            return -5;
        }
        if (atEnd) {
            return -3;
        }
        // With flag bit 1 set, the event is read without moving the cursor, so the next read
        // returns it again.
        if ((i & 1) == 0) {
            this.readIndex++;
        }
        // With flag bit 4 set, encoding is skipped and only the time and flags are filled.
        if ((i & 4) == 0) {
            byte[] bytes = this.allocator.encode(this.manifest.events[index]);
            decoderInputBuffer.ensureSpaceForWrite(bytes.length);
            decoderInputBuffer.data.put(bytes);
        }
        decoderInputBuffer.timeUs = this.timesUs[index];
        decoderInputBuffer.flags = 1;
        return -4;
    }

    @Override
    public int skipData(long positionUs) {
        // Math.max stops the cursor from moving back: with readIndex 3 and a search result of 1,
        // it stays at 3 and 0 is returned.
        int iMax = Math.max(this.readIndex, SearchUtil.binarySearchCeil(this.timesUs, positionUs, true));
        int i = iMax - this.readIndex;
        this.readIndex = iMax;
        return i;
    }

    public void seekTo(long positionUs) {
        int index = SearchUtil.binarySearchCeil(this.timesUs, positionUs, true);
        this.readIndex = index;
        // Seeking past the end of a fresh list stores the position, so the next updateManifest
        // repeats the seek against the longer list.
        this.seekTimeUs = (this.manifestFresh && index == this.timesUs.length) ? positionUs : -9223372036854775807L;
    }

    public void updateManifest(EventTimeline eventTimeline, boolean fresh) {
        int i = this.readIndex;
        // Read from the old array before the swap, this marks the last event handed out, so the
        // cursor can resume after it in the new list.
        long lastTimeUs = i == 0 ? -9223372036854775807L : this.timesUs[i - 1];
        this.manifestFresh = fresh;
        this.manifest = eventTimeline;
        long[] newTimesUs = eventTimeline.timesUs;
        this.timesUs = newTimesUs;
        long pendingSeekUs = this.seekTimeUs;
        if (pendingSeekUs != -9223372036854775807L) {
            seekTo(pendingSeekUs);
        } else if (lastTimeUs != -9223372036854775807L) {
            this.readIndex = SearchUtil.binarySearchCeil(newTimesUs, lastTimeUs, false);
        }
    }
}
