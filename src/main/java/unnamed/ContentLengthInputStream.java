/*
 * Counts the bytes that pass through the wrapped stream and checks that count against
 * contentLength. Every read path passes its result to updateCount. When end of stream arrives too
 * early, updateCount throws instead of letting -1 reach the caller.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputSteam が指定したサイズのデータを返却しない場合に例外を返却するためのラッパー。
 *
 */
public final class ContentLengthInputStream extends FilterInputStream {
  public final long contentLength;
  public int readSoFar;

  public ContentLengthInputStream(InputStream in, long contentLength) {
    super(in);
    this.contentLength = contentLength;
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still owed and what the inner stream says is ready. For
    // example, length 100, 40 read and in.available 10 gives 60.
    return (int) Math.max(contentLength - readSoFar, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int read = super.read();
    // A single byte counts as 1, and end of stream is passed on as -1 so that updateCount can
    // check for a short stream.
    updateCount(read >= 0 ? 1 : -1);
    return read;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read = super.read(buffer, byteOffset, byteCount);
    updateCount(read);
    return read;
  }

  public int updateCount(int count) throws IOException {
    if (count >= 0) {
      readSoFar += count;
    } else if (contentLength - readSoFar > 0L) {
      // This is reached only at end of stream while bytes are still owed. For example, expected
      // 100, read 100, then -1 simply returns -1.
      throw new IOException(
          UiMappings.startBuilder("Failed to read all expected data, expected: ").append(contentLength)
              .append(", but read: ").append(readSoFar).toString());
    }
    return count;
  }
}
