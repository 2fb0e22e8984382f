/*
 * Exposes one embedded track of a ChunkSampleStream owner as a SampleStream backed by a
 * TrackOutputSlot. Reads and skips go to that queue, but stop while owner.v() is true and are
 * capped by the index owner.G returns for trackIndex + 1; the first read, or first skip that
 * moves, calls owner.r.b once with this track's owner.m and owner.n entries.
 */
package unnamed;

public final class SampleQueueStream implements SampleStream {
    public boolean formatNotified;
    public final ChunkSampleStream owner;
    public final ChunkSampleStream embeddedQueue;
    public final TrackOutputSlot queue;
    public final int trackIndex;

    public SampleQueueStream(ChunkSampleStream owner, ChunkSampleStream embeddedQueue, TrackOutputSlot trackOutputSlot, int trackIndex) {
        this.owner = owner;
        this.embeddedQueue = embeddedQueue;
        this.queue = trackOutputSlot;
        this.trackIndex = trackIndex;
    }

    public final void maybeNotifyDownstreamFormat() {
        if (!this.formatNotified) {
            this.owner.r.b(this.owner.m[this.trackIndex], this.owner.n[this.trackIndex], 0, null, this.owner.E);
            this.formatNotified = true;
        }
    }

    public final void clearSampleLoadingFlag() {
        Preconditions2.checkState(this.owner.o[this.trackIndex]);
        this.owner.o[this.trackIndex] = false;
    }

    @Override
    public final boolean isReady() {
        // true ^ x is !x, so the stream is ready only while owner.v() is false and the queue is
        // ready.
        return true ^ this.owner.v() && this.queue.isReady(this.owner.H);
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int readData(ReferenceHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int flags) {
        int n2;
        if (this.owner.v()) {
            return -3;
        }
        if (this.owner.G != null) {
            n2 = this.owner.G.d(this.trackIndex + 1);
            TrackOutputSlot trackOutputSlot = this.queue;
            // absoluteFirstIndex + readPosition is the absolute index of the next sample; with
            // first index 10 and read position 5 that is 15, so a cap of 15 or less yields -3.
            if (n2 <= trackOutputSlot.absoluteFirstIndex + trackOutputSlot.readPosition) {
                return -3;
            }
        }
        this.maybeNotifyDownstreamFormat();
        return this.queue.read(formatHolder, decoderInputBuffer, flags, this.owner.H);
    }

    @Override
    public final int skipData(long positionUs) {
        if (this.owner.v()) {
            return 0;
        }
        int n = this.queue.getSkipCount(positionUs, this.owner.H);
        if (this.owner.G != null) {
            int n2 = this.owner.G.d(this.trackIndex + 1);
            TrackOutputSlot trackOutputSlot = this.queue;
            // The skip is cut to the samples left below the cap: 8 skippable, cap 20 and next
            // index 15 give 5.
            n = Math.min(n, n2 - (trackOutputSlot.absoluteFirstIndex + trackOutputSlot.readPosition));
        }
        this.queue.skip(n);
        if (n > 0) {
            this.maybeNotifyDownstreamFormat();
        }
        return n;
    }
}
