package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

/** A seeker that jumps to the points of a {@link SeekPointTable}. */
public final class SeekableTimeIndex implements SeekableExtractor {

  public FlacStreamInfo provider;
  public SeekPointTable index;
  public long currentOffset;
  public long startPosition;

  public SeekableTimeIndex(FlacStreamInfo provider, SeekPointTable index) {
    this.provider = provider;
    this.index = index;
    // -1 means unset for both fields; getSeekMap fails its state check until startPosition is set.
    startPosition = -1;
    currentOffset = -1;
  }

  @Override
  public final SeekMap getSeekMap() {
    Preconditions2.checkState(startPosition != -1);
    return new SeekMapImpl(provider, startPosition, 0);
  }

  @Override
  public final long read(ExtractorInput input) {
    if (currentOffset >= 0) {
      // A seek is pending; report it once as a negative position.
      long position = currentOffset;
      currentOffset = -1;
      // A pending offset p is returned as -(p + 2), so offset 0 gives -2 and stays distinct from
      // -1, which means nothing pending.
      return -(position + 2);
    }
    return -1;
  }

  @Override
  public final void seekTo(long timeUs) {
    long[] timesUs = (long[]) index.points;
    // floorIndex picks the last point at or before timeUs; the offset is then read from the same
    // points array.
    int index = MediaUtil.floorIndex(timesUs, timeUs, true);
    currentOffset = ((long[]) this.index.points)[index];
  }

}
