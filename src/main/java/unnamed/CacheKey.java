package unnamed;

import androidx.annotation.Nullable;

/** Per-index values and loaders, compared index by index. */
public final class CacheKey {

  public final int size;
  public final CacheValue[] values;
  public final ValueLoader[] loaders;
  public final TrackGroupSelection options;
  @Nullable public final Object tag;

  public CacheKey(
      CacheValue[] values,
      ValueLoader[] loaders,
      TrackGroupSelection slots,
      @Nullable Object tag) {
    this.values = values;
    // The loaders array is copied, so later changes to the caller's array do not affect
    // comparisons. The values array is kept by reference.
    this.loaders = loaders.clone();
    this.options = slots;
    this.tag = tag;
    size = values.length;
  }

  /**
   * Returns false for a null other. Index must be valid in both keys' arrays.
   */
  public final boolean sameAt(@Nullable CacheKey other, int index) {
    if (other == null) {
      return false;
    }
    return MediaUtil.areEqual(values[index], other.values[index])
        && MediaUtil.areEqual(loaders[index], other.loaders[index]);
  }

  public final boolean hasValueAt(int index) {
    return values[index] != null;
  }
}
