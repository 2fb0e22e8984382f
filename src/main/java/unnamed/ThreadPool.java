/*
 * Implements many unrelated callback and factory interfaces, and most methods switch on the int
 * type to choose their behavior. The no-argument constructor uses type 15, and the LoaderConfig
 * constructor maps type 1 to 1 and every other value to 0. writeToFile treats type 4 as a raw
 * ByteBuffer and any other type as a cached GIF resource. createCollection maps types 0 to 7 to
 * particular maps, sets or a deque, and createRequest maps types to model loaders resolved from
 * the registry. createDecoder, onRecycle and clear throw UnsupportedOperationException unless type
 * is 0.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ThreadPool implements BufferEncoder, TsExtractorOutput, ByteTranscoder,
        RequestFactory, EncodeStrategyProvider, UncaughtErrorHandler, CollectionFactory, BitmapDecodeListener,
        LifecycleHost, ModelLoaderBuilder, EventListener, FileEncoder, ResourceFileEncoder, TeardownHandler {
    /**
     * Not final, so each call reads whatever value the field holds at that moment.
     */
    public int type;

    public ThreadPool() {
        this(15);
    }

    public ThreadPool(int type) {
        this.type = type;
    }

    public ThreadPool(LoaderConfig config, int type) {
        // The config argument is not read; only the type is reduced to 0 or 1.
        this(type != 1 ? 0 : 1);
    }

    @Override
    public boolean writeToFile(Object source, File file, EncodeOptions options) {
        switch (type) {
            case 4: {
                ByteBuffer sourceBuffer = (ByteBuffer) source;
                // An IOException becomes a false return and is logged only when debug logging is
                // enabled for the tag.
                boolean success = false;
                try {
                    ByteBufferIo.toFile(sourceBuffer, file);
                    success = true;
                } catch (IOException exception) {
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", exception);
                    }
                }
                return success;
            }
            default: {
                GifImage drawable = (GifImage) ((CachedResource) source).get();
                boolean result = false;
                try {
                    // The decoder's raw bytes are written through a read-only view, whose position
                    // and limit move independently of the decoder's own buffer.
                    ByteBufferIo.toFile(((GifDataDecoder) drawable.state.frameLoader.decoder).rawData.asReadOnlyBuffer(), file);
                    result = true;
                } catch (IOException exception) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", exception);
                    }
                }
                return result;
            }
        }
    }


    @Override
    public TrackOutput createDecoder(int trackId, int trackType) {
        switch (type) {
            case 0:
                return new DummyTrackOutput();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public CachedResource transformBytes(CachedResource source, EncodeOptions options) {
        ByteBuffer byteBuffer = ((GifDataDecoder) ((GifImage) source.get()).state.frameLoader.decoder).rawData.asReadOnlyBuffer();
        ArraySlice slice;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            slice = new ArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            slice = null;
        }
        byte[] bytes;
        // Reuse the backing array only when it covers the whole buffer
        if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
            bytes = byteBuffer.array();
        } else {
            // Copies everything from position 0 up to the limit into a new array, so the returned
            // resource does not share that memory.
            ByteBuffer readOnly = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public void onUncaughtError(Throwable t) {
        switch (type) {
            case 0: {
                // Type 0 logs the throwable at error level and returns. Any other type rethrows it
                // wrapped in a RuntimeException.
                if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                    Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                }
                return;
            }
            default:
                throw new RuntimeException("Request threw uncaught throwable", t);
        }
    }

    @Override
    public Object createCollection() {
        // Types 8 and above, and negative types, get an ArrayList. For example, the default
        // constructor's type 15 yields an ArrayList.
        switch (type) {
            case 0:
                return new ConcurrentSkipListMap<>();
            case 1:
                return new ConcurrentHashMap<>();
            case 2:
                return new TreeMap<>();
            case 3:
                return new LinkedHashMap<>();
            case 4:
                return new InsertionOrderMap();
            case 5:
                return new TreeSet<>();
            case 6:
                return new LinkedHashSet<>();
            case 7:
                return new ArrayDeque<>();
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public int getVersion(EncodeOptions options) {
        return 1;
    }

    @Override
    public void onItemRemoved(LifecycleObserver observer) {
    }

    @Override
    public void onBitmapReady(BitmapStore pool, Bitmap bitmap) {
    }

    @Override
    public void onItemAdded(LifecycleObserver observer) {
        // Each added observer is started at once; removal, stop and destroy do nothing.
        observer.onStart();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public Service createRequest(ProviderRegistry registry) {
        // Types 2 and 3 differ only in the DelayedRunnable code, 26 or 27. Types 9 to 11 wrap the
        // Uri loader for asset descriptors, file descriptors or streams. Type 12 gives the
        // ImageUrl-to-InputStream loader to HttpUriModelLoader. Every other type, including 15,
        // wraps that same loader in a DelegatingLoader with flag 1.
        switch (type) {
            case 2:
                return new DataModelLoaderFactory(new DelayedRunnable(this, 26), 0);
            case 3:
                return new DataModelLoaderFactory(new DelayedRunnable(this, 27), 0);
            case 5:
                return new FallbackService(0);
            case 9:
                return new DelegatingLoader(registry.resolve(Uri.class, AssetFileDescriptor.class), 0);
            case 10:
                return new DelegatingLoader(registry.resolve(Uri.class, ParcelFileDescriptor.class), 0);
            case 11:
                return new DelegatingLoader(registry.resolve(Uri.class, InputStream.class), 0);
            case 12:
                return new HttpUriModelLoader(registry.resolve(ImageUrl.class, InputStream.class));
            default:
                return new DelegatingLoader(registry.resolve(ImageUrl.class, InputStream.class), 1);
        }
    }

    @Override
    public void onRecycle(SeekInfo seekInfo) {
        // Only type 0 accepts this call, and it does nothing.
        switch (type) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void clear() {
        // As with onRecycle, only type 0 accepts this call, as a no-op.
        switch (type) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
