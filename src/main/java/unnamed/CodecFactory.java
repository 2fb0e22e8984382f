/*
 * Bundles many small single-method services into one class: it creates and starts MediaCodec
 * instances, picks subtitle decoders by MIME type, computes and animates tab indicator bounds, and
 * marshals lists to bytes. The kind field, fixed by the constructors, changes only what get() and
 * createBuffer() return. load() sets a shared time offset at most once under two locks. Many
 * interface methods give fixed answers: no-ops, false, the input unchanged, or
 * NoSuchElementException.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Executors;

public class CodecFactory implements LoadTask, StreamParser, InjectProvider, LongConverter, CodecList, AdapterFactory, ChunkIterator, Session, SessionFactory, DecoderFactory, ValueChangeListener, Closeable2, LimitListener, ListSupplier {
    // Selects what get() and createBuffer() return.
    public int kind;

    /**
     * The three convenience constructors ignore their arguments and fix kind at 12, 16 or 24. All
     * three make get() fall to its default branch, which returns createBuffer()'s
     * ComponentImpl(0).
     */
    public CodecFactory() {
        this(12);
    }

    public CodecFactory(ProviderConfig config) {
        this(16);
    }

    public CodecFactory(ExtractorHints hints, ListUtils utils) {
        this(24);
    }

    public CodecFactory(int kind) {
        this.kind = kind;
    }

    /**
     * A null view gives an empty RectF. When layout.P is false and the view is a TabItemView, the
     * bounds are centred on the tab, with the width taken from the content but at least 24 dp. In
     * any other case the view's own frame is used.
     */
    public static RectF getIndicatorBounds(TabLayout layout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!layout.P && view instanceof TabItemView) {
            TabItemView tabView = (TabItemView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // Example: at 3 px per dp the minimum is 72 px, so content 40 px wide on a tab from
            // 100 to 300 gives left 164 and right 236 around centre 200.
            int minWidth = (int) DisplayUtils.dpToPx(tabView.getContext(), 24);
            int width = contentWidth < minWidth ? minWidth : contentWidth;
            int centerX = (tabView.getRight() + tabView.getLeft()) / 2;
            int centerY = (tabView.getBottom() + tabView.getTop()) / 2;
            int halfWidth = width / 2;
            int top = centerY - contentHeight / 2;
            int bottom = centerX / 2 + centerY;
            return new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * The outer lock lets only one caller run the offset query at a time, and others wait. The
     * flag and offset are read and written under valueLock, so readers of those two fields see
     * them change together. If queryOffset throws, initialized stays false and the next call
     * queries again.
     */
    @Override
    public final void load() throws IOException {
        synchronized (TimeSync.lock) {
            synchronized (TimeSync.valueLock) {
                if (TimeSync.initialized) {
                    return;
                }
            }
            long offset = TimeSync.queryOffset();
            synchronized (TimeSync.valueLock) {
                TimeSync.offset = offset;
                TimeSync.initialized = true;
            }
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 5:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor());
            case 6:
                return "com.google.android.datatransport.events";
            case 7:
                return StoreDefaults.INSTANCE;
            case 8:
                StoreConfig config = StoreConfig.DEFAULT;
                Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
                return config;
            case 9:
                return this.createBuffer();
            default:
                return this.createBuffer();
        }
    }

    /**
     * codecInfo must be non-null; the trace section carries the codec's name.
     */
    public final MediaCodec createCodec(CodecConfig config) throws IOException {
        Objects.requireNonNull(config.codecInfo);
        String name = config.codecInfo.name;
        TraceUtil.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        TraceUtil.endSection();
        return codec;
    }

    /**
     * A null or unlisted MIME type throws IllegalArgumentException naming it. Both CEA-608 types
     * share one decoder that receives the type string. isTextSubtitle accepts exactly these twelve
     * types, so a true answer there means this call will not throw.
     */
    public final TextDecoder createDecoder(MediaFormatInfo format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                    return new MergedSubtitleDecoder(format.initData);
                case "application/pgs":
                    return new PgsSubtitleDecoder();
                case "application/x-mp4-vtt":
                    return new MergedSubtitleDecoder();
                case "text/vtt":
                    return new VttSubtitleDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gSubtitleDecoder(format.initData);
                case "text/x-ssa":
                    return new SsaSubtitleDecoder(format.initData);
                case "application/x-mp4-cea-608":
                case "application/cea-608":
                    return new Cea608SubtitleDecoder(mimeType, format.channel);
                case "text/x-exoplayer-cues":
                    return new CueListDecoder();
                case "application/cea-708":
                    return new Cea708SubtitleDecoder(format.channel, format.initData);
                case "application/x-subrip":
                    return new SubripSubtitleDecoder();
                case "application/ttml+xml":
                    return new TtmlSubtitleDecoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(ListUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
    }

    /**
     * Kind 9 gives ComponentImpl(1); every other kind gives ComponentImpl(0).
     */
    public final Component createBuffer() {
        switch (this.kind) {
            case 9:
                return new ComponentImpl(1);
            default:
                return new ComponentImpl(0);
        }
    }

    /**
     * Only the first line of the stream is parsed; an empty stream hands null to parseLine.
     */
    @Override
    public final Object parse(Uri uri, InputStream stream) throws IOException {
        return TextParsers.parseLine(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    /**
     * reset and close do nothing, next returns false, convert returns its input, and both
     * chunk-time getters throw NoSuchElementException.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final long getChunkStartTime() {
        throw new NoSuchElementException();
    }

    /**
     * Index runs from 0 to getCodecCount() - 1 of the platform codec list.
     */
    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    /**
     * The codec is configured with flags 0 and then started, each step traced. If any step after
     * creation fails, the codec is released before rethrowing, and on success the returned adapter
     * holds it.
     */
    @Override
    public final CodecAdapter createAdapter(CodecConfig config) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(config);
            TraceUtil.beginSection("configureCodec");
            codec.configure(config.format, config.surface, config.crypto, 0);
            TraceUtil.endSection();
            TraceUtil.beginSection("startCodec");
            codec.start();
            TraceUtil.endSection();
            return new SynchronousCodecAdapter(codec);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Any type other than MANUAL or INCREMENT is logged as decremented; the tag is this class's
     * simple name.
     */
    @Override
    public final void onValueChange(int value, ChangeType type) {
        String message = String.format("NumberPicker is %s to %d",
                type == ChangeType.MANUAL ? "manually set" : type == ChangeType.INCREMENT ? "incremented" : "decremented", Integer.valueOf(value));
        Log.v(getClass().getSimpleName(), message);
    }

    @Override
    public final void onLimitReached(int limit, int value) {
        String message = String.format("NumberPicker cannot set to %d because the limit is %d.", Integer.valueOf(value),
                Integer.valueOf(limit));
        Log.v(getClass().getSimpleName(), message);
    }

    @Override
    public final long convert(long value) {
        return value;
    }

    @Override
    public final boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final Session create(SessionHost host, SessionOptions options) {
        return new BasicSession(host, options);
    }

    @Override
    public final long getChunkEndTime() {
        throw new NoSuchElementException();
    }

    @Override
    public final Session createDefault() {
        return new BasicSession();
    }

    @Override
    public final void close() {
    }

    @Override
    public final boolean next() {
        return false;
    }

    /**
     * Only "secure-playback" for "video/avc" is reported as supported; isFeatureRequired always
     * answers false.
     */
    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public final Object newList() {
        return new ArrayList<>();
    }

    @Override
    public final boolean isSecureExplicit() {
        return false;
    }

    /**
     * The conditions are wrapped in a CompositeCondition with mode 11.
     */
    public final Condition combine(Condition... conditions) {
        return new CompositeCondition(conditions, 11);
    }

    /**
     * The list becomes Bundles stored under key "c", the Bundle is written into a pooled Parcel,
     * and the Parcel is recycled once its bytes are taken.
     */
    public final byte[] encode(List list) {
        ArrayList bundles = BundleHelper.toBundleList(list);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public final boolean isTextSubtitle(MediaFormatInfo format) {
        String mimeType = format.mimeType;
        return "text/vtt".equals(mimeType) || "text/x-ssa".equals(mimeType) || "application/ttml+xml".equals(mimeType)
                || "application/x-mp4-vtt".equals(mimeType) || "application/x-subrip".equals(mimeType)
                || "application/x-quicktime-tx3g".equals(mimeType) || "application/cea-608".equals(mimeType)
                || "application/x-mp4-cea-608".equals(mimeType) || "application/cea-708".equals(mimeType)
                || "application/dvbsubs".equals(mimeType) || "application/pgs".equals(mimeType) || "text/x-exoplayer-cues".equals(mimeType);
    }

    /**
     * Only left and right are interpolated between the two tabs' bounds by fraction; top and
     * bottom are kept from the drawable's current bounds.
     */
    public void updateIndicator(TabLayout layout, View startView, View endView, float fraction, Drawable indicator) {
        RectF startBounds = getIndicatorBounds(layout, startView);
        RectF endBounds = getIndicatorBounds(layout, endView);
        indicator.setBounds(InterpolationHelper.lerpInt((int) startBounds.left, (int) endBounds.left, fraction), indicator.getBounds().top,
                InterpolationHelper.lerpInt((int) startBounds.right, (int) endBounds.right, fraction), indicator.getBounds().bottom);
    }
}
