/*
 * Static helper that opens a ParcelFileDescriptor for a content URI in the given mode, passing a
 * CancellationSignal so the open can be cancelled; FileNotFoundException reaches the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public abstract class FileDescriptorCompat {

    public static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver,
                                                          Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
        return contentResolver.openFileDescriptor(uri, mode, cancellationSignal);
    }
}
