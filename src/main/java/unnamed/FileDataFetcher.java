/*
 * Loads a local resource in one of two modes chosen by variant. Variant 0 has the owner, as a
 * DelayedRunnable, decode the String source. Any other variant opens the File source as a
 * read-only ParcelFileDescriptor when the owner's ThreadPool variant is 6, or as a FileInputStream
 * otherwise. The opened object is kept in resource so cleanup can close it, and getDataClass
 * reports the matching type.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileDataFetcher implements ResourceFetcher {
    public final Object source;
    /**
     * Set by loadData just before the callback and closed by cleanup; it stays null when loading
     * failed.
     */
    public Closeable resource;
    public final Object owner;
    public final int variant;

    public FileDataFetcher(Object source, Object owner, int variant) {
        this.variant = variant;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final void loadData(LoadPriority priority,
                               final DataCallback callback) {
        switch (variant) {
            case 0:
                try {
                    // Only IllegalArgumentException from decode goes to onLoadFailed; the result
                    // is cast to Closeable so cleanup can close it later.
                    Object result = ((DelayedRunnable) owner).decode((String) source);
                    resource = (Closeable) result;
                    callback.onDataReady(result);
                } catch (IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                }
                return;
            default:
                try {
                    FileOpener opener = (FileOpener) owner;
                    File file = (File) source;
                    Closeable closeable;
                    // The owner's variant picks the opened type here; cleanup and getDataClass
                    // test the same value, so the three choices must stay in step.
                    switch (((ThreadPool) opener).variant) {
                        case 6:
                            closeable = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                            break;
                        default:
                            closeable = new FileInputStream(file);
                            break;
                    }
                    resource = closeable;
                    callback.onDataReady(closeable);
                } catch (FileNotFoundException e) {
                    // The log line is written only when the "FileLoader" tag is loggable at DEBUG;
                    // the callback is told of the failure either way.
                    if (Log.isLoggable("FileLoader", Log.DEBUG)) {
                        Log.d("FileLoader", "Failed to open file", e);
                    }
                    callback.onLoadFailed(e);
                }
                return;
        }
    }

    @Override
    public final void cleanup() {
        switch (variant) {
            case 0:
                try {
                    // In this mode the resource is closed as an InputStream; an IOException on
                    // close is dropped so it never leaves cleanup.
                    if (resource != null) { ((InputStream) resource).close(); }
                } catch (IOException e) {
                    // Ignored.
                }
                return;
            default:
                Closeable opened = resource;
                if (opened != null) {
                    try {
                        // Casts the resource back to the type chosen by the same variant test that
                        // loadData used to open it.
                        switch (((ThreadPool) (FileOpener) owner).variant) {
                            case 6:
                                ((ParcelFileDescriptor) opened).close();
                                break;
                            default:
                                ((InputStream) opened).close();
                                break;
                        }
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
                return;
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        switch (variant) {
            case 0:
                return ((DelayedRunnable) owner).getDataClass();
            default:
                Class dataClass;
                switch (((ThreadPool) (FileOpener) owner).variant) {
                    case 6:
                        dataClass = ParcelFileDescriptor.class;
                        break;
                    default:
                        dataClass = InputStream.class;
                        break;
                }
                return dataClass;
        }
    }

    @Override
    public final DataOrigin getDataSource() {
        // Both modes report a local origin.
        return DataOrigin.LOCAL;
    }
}
