/*
 * A sample queue that rewrites each upstream Format before the base class uses it. It picks the
 * DRM init data, lets drmInitDataOverrides replace it by scheme type, and strips one metadata
 * entry: a PrivFrame whose owner is the transport-stream timestamp string. A new Format is built
 * only when either part changed; otherwise the original passes to SampleQueue as it is.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.upstream.Allocator;

import java.util.Map;

public final class DrmMetadataFormatter
        extends SampleQueue {
    /**
     * Maps a scheme type to the DrmInitData that replaces it; a missing key keeps the original.
     */
    public final Map drmInitDataOverrides;

    /**
     * When non-null, it is used in place of the DRM data of every incoming format.
     */
    public DrmInitData drmInitData;

    public DrmMetadataFormatter(Allocator sampleAllocator, DrmSessionManager sessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, Map drmInitDataOverrides) {
        super(sampleAllocator, sessionManager, eventDispatcher);
        this.drmInitDataOverrides = drmInitDataOverrides;
    }

    @Override
    public final Format getAdjustedUpstreamFormat(Format format) {
        // The drmInitData field, when set, takes precedence over the format's own. The chosen
        // value can still be replaced by the drmInitDataOverrides entry keyed by its scheme type.
        DrmInitData drmInitData = this.drmInitData;
        if (drmInitData == null) {
            drmInitData = format.drmInitData;
        }
        if (drmInitData != null) {
            DrmInitData adjustedDrmInitData = (DrmInitData) this.drmInitDataOverrides.get(drmInitData.schemeType);
            if (adjustedDrmInitData != null) {
                drmInitData = adjustedDrmInitData;
            }
        }
        Metadata sourceMetadata = format.metadata;
        Metadata adjustedMetadata = null;
        if (sourceMetadata != null) {
            int length = sourceMetadata.length();
            int index = -1;
            // Only the first matching PrivFrame is found and removed.
            for (int i = 0; i < length; i++) {
                Metadata.Entry entry = sourceMetadata.get(i);
                if ((entry instanceof PrivFrame) && "com.apple.streaming.transportStreamTimestamp".equals(((PrivFrame) entry).owner)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // Removing the only entry leaves no metadata, so null is used rather than an empty
                // Metadata.
                if (length == 1) {
                    sourceMetadata = null;
                } else {
                    Metadata.Entry[] entries = new Metadata.Entry[length - 1];
                    for (int i = 0; i < length; i++) {
                        if (i != index) {
                            // Entries after the removed one shift down by one. With index 1 of 3,
                            // entries 0 and 2 land at positions 0 and 1.
                            entries[i < index ? i : i - 1] = sourceMetadata.get(i);
                        }
                    }
                    sourceMetadata = new Metadata(entries);
                }
            }
            adjustedMetadata = sourceMetadata;
        }
        // Reference comparison: the Format is rebuilt only when a different DRM object or metadata
        // object was chosen.
        if (drmInitData != format.drmInitData || adjustedMetadata != format.metadata) {
            Format.Builder builder = format.buildUpon();
            builder.setDrmInitData(drmInitData);
            builder.setMetadata(adjustedMetadata);
            format = builder.build();
        }
        return super.getAdjustedUpstreamFormat(format);
    }

    @Override
    public final void sampleMetadata(long time, int flags, int size, int offset, TrackOutput.CryptoData byteArrayKey) {
        // Passes sample metadata through as it is.
        super.sampleMetadata(time, flags, size, offset, byteArrayKey);
    }
}
