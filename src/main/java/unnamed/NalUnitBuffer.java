/*
 * Collects byte ranges into a growable array, but only while writing is set. reset clears that
 * flag and rewinds length and start, and it does not shrink the array.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {

  public static final byte[] START_CODE = new byte[] {0, 0, 1};

  public byte[] buffer;
  public boolean writing;
  public int start;
  public int length;
  public int pendingAppendSize;

  public NalUnitBuffer() {
    buffer = new byte[128];
  }

  public final void append(byte[] array, int offset, int limit) {
    if (!writing) {
      return;
    }
    int readLength = limit - offset;
    if (buffer.length < length + readLength) {
      // Growth doubles the needed size: with length 120 and 20 new bytes the array becomes 280
      // bytes.
      buffer = Arrays.copyOf(buffer, (length + readLength) * 2);
    }
    System.arraycopy(array, offset, buffer, length, readLength);
    length += readLength;
  }

  public final void reset() {
    writing = false;
    length = 0;
    start = 0;
  }

}
