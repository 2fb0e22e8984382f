/*
 * Holds per-index renderer configurations and track selections together with track info and an
 * optional tag, and compares two keys one index at a time. The selection array is cloned at
 * construction, so later writes to the caller's array do not change this key, while the
 * configuration array is kept as passed.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.Util;

/** Per-index values and loaders, compared index by index. */
public final class CacheKey {

  public final int size;
  public final RendererConfiguration[] values;
  public final ExoTrackSelection[] loaders;
  public final Tracks options;
  @Nullable public final Object tag;

  public CacheKey(
      RendererConfiguration[] values,
      ExoTrackSelection[] loaders,
      Tracks slots,
      @Nullable Object tag) {
    this.values = values;
    this.loaders = loaders.clone();
    this.options = slots;
    this.tag = tag;
    size = values.length;
  }

  /**
   * A null other gives false; index must be valid in both keys' arrays or an
   * ArrayIndexOutOfBoundsException is thrown, and Util.areEqual counts two nulls as equal.
   */
  public final boolean sameAt(@Nullable CacheKey other, int index) {
    if (other == null) {
      return false;
    }
    return Util.areEqual(values[index], other.values[index])
        && Util.areEqual(loaders[index], other.loaders[index]);
  }

  public final boolean hasValueAt(int index) {
    return values[index] != null;
  }
}
