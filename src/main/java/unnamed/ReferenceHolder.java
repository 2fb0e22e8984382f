/*
 * Holds a DrmSession reference and a pending Format; clear() nulls both.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class ReferenceHolder {
    public DrmSession reference;
    public Format pending;

    public final void clear() {
        this.pending = null;
        this.reference = null;
    }
}
