/*
 * Content loader whose result type depends on kind: kind 1 loads an InputStream and any other kind
 * a ParcelFileDescriptor.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamOrDescriptorLoader extends TypedContentLoader {
    public StreamOrDescriptorLoader(Context context, int kind) {
        super(context, kind != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
