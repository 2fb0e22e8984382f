/*
 * Passes writes through to a SplitZipOutput and counts the bytes written. It also reports a
 * position and split index through readLong and readInt. Split mode is on when splitLength is not
 * -1. In that mode checkBufferSizeAndStartNextSplitFile can roll over to a new split file before a
 * block that would not fit in the current one.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class SplitFileOutputStream extends OutputStream implements BinaryReader
{
  public SplitZipOutput splitFile;
  public long bytesWritten;

  
  public SplitFileOutputStream(SplitZipOutput splitFile)
  {
    this.bytesWritten = 0;
    this.splitFile = splitFile;
  }

  @Override
  public void close() throws IOException {
    this.splitFile.close();
  }

  /**
   * While splitFile is non-null the position comes from the file pointer. The byte counter is
   * returned only when splitFile is null.
   */
  @Override
  public long readLong() throws IOException {
    if ((this.splitFile instanceof SplitZipOutput)) {
      return this.splitFile.file.getFilePointer();
    }
    return this.bytesWritten;
  }

  @Override
  public int readInt()
  {
    long l = 0;
    // Outside split mode the index is always 0.
    if (isSplitFileOpen()) {
      return this.splitFile.splitIndex;
    }
    return (int)l;
  }
  
  public boolean isSplitFileOpen() {
    return ((this.splitFile instanceof SplitZipOutput)) && (this.splitFile.splitLength != -1L);
  }
  
  @Override
  public void write(int b) throws IOException {
    // Single bytes go through the array path, so they are counted too.
    byte[] singleByte = new byte[1];
    singleByte[0] = ((byte)b);
    write(singleByte, 0, 1);
  }
  
  @Override
  public void write(byte[] bytes) throws IOException {
    write(bytes, 0, bytes.length);
  }
  
  @Override
  public void write(byte[] bytes, int offset, int length) throws IOException {
    this.splitFile.write(bytes, offset, length);
    // The counter is updated after the write, so a write that throws leaves it unchanged.
    this.bytesWritten += (long) length;
  }
  
  public boolean checkBufferSizeAndStartNextSplitFile(int bufferSize) throws ZipFormatException
  {
    boolean started = false;
    if (!isSplitFileOpen()) {
      return false;
    }
    SplitZipOutput output = this.splitFile;
    if (bufferSize < 0) {
      Objects.requireNonNull(output);
      throw new ZipFormatException("negative buffersize for checkBufferSizeAndStartNextSplitFile");
    }
    // Rollover also needs splitLength of at least 65536. For example, splitLength 65536 with 65000
    // bytes in the split and a 1000-byte buffer gives 66000 > 65536, so a new split starts and its
    // byte count resets to 0.
    long splitLength = output.splitLength;
    // a new split file is only started when the buffer does not fit into the current one
    if (splitLength >= 65536L && output.bytesInCurrentSplit + bufferSize > splitLength) {
      try {
        output.startNextSplitFile();
        output.bytesInCurrentSplit = 0L;
        started = true;
      } catch (IOException e) {
        // An IOException from the rollover is rethrown wrapped in ZipFormatException.
        throw new ZipFormatException((Exception) e);
      }
    }
    return started;
  }
}
