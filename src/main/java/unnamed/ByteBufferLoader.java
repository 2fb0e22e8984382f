/*
 * A Glide data fetcher with two modes chosen by kind. Kind 0 treats source as a File and reads it
 * into a ByteBuffer; any other kind hands source to the callback unchanged. getDataClass reports
 * the matching type, getDataSource always reports LOCAL, and cancel and cleanup do nothing.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferLoader implements DataFetcher {
    public final int kind;
    public final Object source;

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                return this.source.getClass();
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback dataCallback) {
        switch (this.kind) {
            case 0:
                try {
                    dataCallback.onDataReady(ByteBufferUtil.fromFile((File) this.source));
                    return;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    dataCallback.onLoadFailed(e);
                    return;
                }
            default:
                dataCallback.onDataReady(this.source);
                return;
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * source must be a File when kind is 0, or loadData throws ClassCastException.
     */
    public ByteBufferLoader(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
