/*
 * Sample stream for one track of an owner that holds the sample queues and media chunks. The state
 * is -1 before bind, -2 or -3 for a track without a usable queue, and otherwise the index of the
 * claimed queue. bind must run first; reads, readiness checks and skips then go through the
 * claimed queue, guarded by the owner's pending reset and by the loading state of its media
 * chunks. A state of -3 makes reads set flag 4 at once, while -2 makes maybeThrowError throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class TrackSampleStream implements SampleStream {
  public final SampleStreamOwner owner;
  public final int track;
  public int state;

  @Override
  public final void maybeThrowError() {
    try {
      switch (this.state) {
        case -3:
          return;
        case -1:
          this.owner.maybeThrowError();
          return;
        case -2:
          SampleStreamOwner sampleStreamOwner = this.owner;
          sampleStreamOwner.ensurePrepared();
          String id = sampleStreamOwner.trackGroups.get(this.track).formats[0].id;
          // The exception carries the id of the track group's first format and code 3.
          throw new HttpException(id, 3);
        // With a claimed queue, errors from the owner are raised before those of the queue itself.
        default:
          SampleStreamOwner owner = this.owner;
          owner.maybeThrowError();
          owner.sampleQueues[this.state].maybeThrowError();
          return;
      }
    } catch (Throwable thrown) {
      // Checked exceptions pass through unchanged by way of the generic rethrow.
      throw rethrow(thrown);
    }
  }

  public final void bind() {
    boolean z = false;
    // bind may run only while state is still -1, so a second call fails the state check.
    if (this.state == -1) {
      z = true;
    }
    Preconditions2.checkState(z);
    SampleStreamOwner sampleStreamOwner = this.owner;
    int track = this.track;
    sampleStreamOwner.ensurePrepared();
    Objects.requireNonNull(sampleStreamOwner.trackSampleQueues);
    // A mapping value of -1 means the track has no sample queue.
    int i = sampleStreamOwner.trackSampleQueues[track];
    if (i == -1) {
        int i2 = 0;
        // An unmapped track becomes -3; any other track without a queue becomes -2.
        if (sampleStreamOwner.unmappedTrackGroups.contains(sampleStreamOwner.trackGroups.get(track))) {
            i2 = -3;
        } else {
            i2 = -2;
        }
        i = i2;
    } else {
        boolean[] zArr = sampleStreamOwner.sampleQueueClaimed;
        // Each queue can be claimed by one stream only, and a second stream binding the same queue
        // gets -2 instead of sharing it.
        if (zArr[i]) {
            i = -2;
        } else {
            zArr[i] = true;
        }
    }
    this.state = i;
  }

  @Override
  public final int readData(ReferenceHolder referenceHolder, DecoderInputBuffer decoderInputBuffer,
      int readFlags) {
    if (this.state == -3) {
      // No queue is touched: flag 4 is set on the buffer and -4 is returned.
      decoderInputBuffer.addFlag(4);
      return -4;
    } else if (!isPointingAtTrack()) {
      // -3 is returned when there is nothing to read: unbound, no queue, pending reset, or a head
      // chunk still loading.
      return -3;
    } else {
      SampleStreamOwner owner = this.owner;
      int sampleIndex = this.state;
      if (owner.isPendingReset()) {
        return -3;
      }
      if (!owner.mediaChunks.isEmpty()) {
        // Leading chunks are dropped until one has a claimed queue on its track, and the last
        // chunk is never examined, so at least one remains; with chunks A, B and C where a claimed
        // queue reads B's track, only A is removed.
        int i = 0;
        while (true) {
          if (i >= owner.mediaChunks.size() - 1) {
            break;
          }
          int chunkTrackId = ((HlsMediaChunk) owner.mediaChunks.get(i)).trackId;
          // A chunk stays while a claimed queue still reads its samples.
          boolean mayDiscard = true;
          for (int j = 0; j < owner.sampleQueues.length; j++) {
            if (owner.sampleQueueClaimed[j] && owner.sampleQueues[j].getTrackId() == chunkTrackId) {
              mayDiscard = false;
              break;
            }
          }
          if (!mayDiscard) {
            break;
          }
          i++;
        }
        MediaUtil.removeRange(owner.mediaChunks, 0, i);
        HlsMediaChunk hlsMediaChunk = (HlsMediaChunk) owner.mediaChunks.get(0);
        Format format = hlsMediaChunk.format;
        // A format-change event is sent only when the head chunk's format differs from the last
        // downstream format.
        if (!format.equals(owner.downstreamFormat)) {
          owner.eventDispatcher.dispatchDownstreamFormatChanged(owner.trackType, format,
              hlsMediaChunk.selectionReason, hlsMediaChunk.selectionData,
              hlsMediaChunk.startTimeUs);
        }
        owner.downstreamFormat = format;
      }
      // Nothing is read while the head chunk is still loading.
      if (!owner.mediaChunks.isEmpty() && !((HlsMediaChunk) owner.mediaChunks.get(0)).loaded) {
        return -3;
      }
      int readData =
          owner.sampleQueues[sampleIndex].readData(referenceHolder, decoderInputBuffer, readFlags,
              owner.loadingFinished);
      // On -5 the queue has put a format into the holder instead of a sample.
      if (readData == -5) {
        Format format2 = referenceHolder.format;
        Objects.requireNonNull(format2);
        // For the primary queue, that format is merged with manifest info from the first chunk on
        // the queue's track, or from the upstream format when no chunk matches.
        if (sampleIndex == owner.primarySampleQueueIndex) {
          int trackId = owner.sampleQueues[sampleIndex].getTrackId();
          int i2 = 0;
          while (i2 < owner.mediaChunks.size()
              && ((HlsMediaChunk) owner.mediaChunks.get(i2)).trackId != trackId) {
            i2++;
          }
          Format manifestFormat;
          if (i2 < owner.mediaChunks.size()) {
            manifestFormat = ((HlsMediaChunk) owner.mediaChunks.get(i2)).format;
          } else {
            manifestFormat = owner.upstreamFormat;
            Objects.requireNonNull(manifestFormat);
          }
          format2 = format2.withManifestFormatInfo(manifestFormat);
        }
        referenceHolder.format = format2;
      }
      return readData;
    }
  }

  @Override
  public final boolean isReady() {
    if (this.state == -3) {
      return true;
    }
    if (!isPointingAtTrack()) {
      return false;
    }
    SampleStreamOwner owner = this.owner;
    // Ready means no pending reset and a queue that reports ready given whether loading has
    // finished.
    return !owner.isPendingReset() && owner.sampleQueues[this.state].isReady(owner.loadingFinished);
  }

  @Override
  public final int skipData(long positionUs) {
    if (!isPointingAtTrack()) {
      return 0;
    }
    SampleStreamOwner sampleStreamOwner = this.owner;
    int i2 = this.state;
    if (sampleStreamOwner.isPendingReset()) {
      return 0;
    }
    SampleQueue sampleQueue = sampleStreamOwner.sampleQueues[i2];
    int skipCount = sampleQueue.advanceTo(positionUs, sampleStreamOwner.loadingFinished);
    ArrayList mediaChunks = sampleStreamOwner.mediaChunks;
    Object last = null;
    // Takes the last chunk, or null when the list is empty.
    if (mediaChunks instanceof Collection) {
      if (!mediaChunks.isEmpty()) {
        last = mediaChunks.get(mediaChunks.size() - 1);
      }
    } else {
      Iterator iterator = mediaChunks.iterator();
      while (iterator.hasNext()) {
        last = iterator.next();
      }
    }
    HlsMediaChunk lastChunk = (HlsMediaChunk) last;
    if (lastChunk != null && !lastChunk.loaded) {
      // Do not skip past the first sample of a chunk that is still loading.
      int readIndex = sampleQueue.baseIndex + sampleQueue.readPosition;
      // For example, base index 90 plus read position 10 gives 100; if the loading chunk's first
      // sample for this queue is 105, at most 5 samples are skipped even if advanceTo found 8.
      skipCount = Math.min(skipCount, lastChunk.getSampleIndex(i2) - readIndex);
    }
    sampleQueue.advance(skipCount);
    return skipCount;
  }

  /**
   * A new stream starts unbound at -1 until bind claims a queue.
   */
  public TrackSampleStream(SampleStreamOwner sampleStreamOwner, int i) {
    this.owner = sampleStreamOwner;
    this.track = i;
    this.state = -1;
  }

  /**
   * True only for a claimed queue index, that is any state other than -1, -2 or -3.
   */
  public final boolean isPointingAtTrack() {
    int i = this.state;
    return (i == -1 || i == -3 || i == -2) ? false : true;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
