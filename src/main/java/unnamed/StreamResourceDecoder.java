/*
 * Chooses a decode path by kind. Kind 0 takes ByteBuffer sources and kind 1 takes
 * ParcelFileDescriptor sources, both decoded through a BitmapDecoder delegate. Any other kind
 * reads a StandardImageSource stream using a ResourcePool delegate. The delegate's type must match
 * the kind or the casts throw ClassCastException. handles accepts every source except for kind 1,
 * which also needs rewinder support and a size check on certain devices.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class StreamResourceDecoder implements SourceDecoder {
  public final int kind;
  public final Object delegate;

  public StreamResourceDecoder(Object delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final boolean handles(Object source, DecodeOptions options) {
    switch (this.kind) {
      default:
        return true;
      case 1: {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
        String manufacturer = Build.MANUFACTURER;
        // On HUAWEI and HONOR devices files larger than 512 MiB are not handled
        if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)
            || descriptor.getStatSize() <= 536870912L) {
          if (ParcelFileDescriptorRewinder.isSupported()) {
            return true;
          }
        }
        return false;
      }
      case 0:
        return true;
    }
  }

  @Override
  public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
    switch (this.kind) {
      default:
        return DecodeUtils.decode(((StandardImageSource) source).getStream(), (ResourcePool) this.delegate);
      case 1:
        ParcelFileDescriptor fd = (ParcelFileDescriptor) source;
        // The descriptor is wrapped in a ByteDecoder together with the delegate's array pool and
        // key, then decoded at the requested width and height with the decoder's default option.
        return ((BitmapDecoder) this.delegate).get(new ByteDecoder(fd, ((BitmapDecoder) this.delegate).arrayPool, ((BitmapDecoder) this.delegate).publicKey), width, height, options, BitmapDecoder.DEFAULT_OPTION);
      case 0:
        ByteBuffer byteBuffer = (ByteBuffer) source;
        // This is the same call as the descriptor path, except that the ByteDecoder is built from
        // the buffer and takes two further arguments.
        return ((BitmapDecoder) this.delegate).get(new ByteDecoder(byteBuffer, ((BitmapDecoder) this.delegate).arrayPool, ((BitmapDecoder) this.delegate).publicKey, 13, null), width, height, options, BitmapDecoder.DEFAULT_OPTION);
    }
  }
}
