/*
 * A loop over four states reads an FLV stream one tag per call. The file header decides which of
 * the audio and video readers to create. Each tag's 11-byte header gives its type, size and
 * timestamp, and its data then goes to the matching reader or is skipped, followed by the 4-byte
 * PreviousTagSize field. read returns 0 after each tag handed to a reader, and -1 when end of
 * input cuts a header short. The first script tag with a known duration supplies a keyframe seek
 * map; if audio or video comes first, an unseekable map is sent instead.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts data from the FLV (Flash Video) container.
 */
public final class FlvExtractor implements Extractor {

  /** Extractor states. */
  private static final int STATE_READING_FLV_HEADER = 1;

  private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
  private static final int STATE_READING_TAG_HEADER = 3;
  private static final int STATE_READING_TAG_DATA = 4;

  /** Tag types. */
  private static final int TAG_TYPE_AUDIO = 8;

  private static final int TAG_TYPE_VIDEO = 9;
  private static final int TAG_TYPE_SCRIPT_DATA = 18;

  /** Size values. */
  private static final int FLV_TAG_HEADER_SIZE = 11;

  private static final int FLV_HEADER_SIZE = 9;

  /** Mask of the header flag bits that must be zero. */
  private static final int AUDIO_TAG_INFO_HEADER = 0xFA;

  /** Marks an unknown time or duration. */
  private static final long TIME_UNSET = -9223372036854775807L;

  static {
    // Ensures the factory class is initialized.
    ExtractorFactories factory = ExtractorFactories.FLV;
  }

  public final TsPacketReader flvHeaderBuffer;

  public final ScriptTagReader metadataReader;
  public final TsPacketReader sniffBuffer;

  public final TsPacketReader tagHeaderBuffer;
  public final TsPacketReader tagDataBuffer;

  public TsExtractorOutput output;

  public int state;
  /**
   * Bytes still to skip in STATE_SKIPPING_TO_TAG_HEADER: the rest of the file header, or the 4
   * bytes after a tag.
   */
  public int pendingSkipBytes;

  // Current tag related information.
  public int tagType;
  public int tagDataSize;
  public long tagTimestampUs;

  public AudioTagReader audioReader;
  public VideoTagReader videoReader;
  /**
   * Set when a reader first consumes a tag; from then on timeOffsetUs is added to every tag
   * timestamp.
   */
  public boolean seekStarted;
  public boolean seekMapSent;
  public long timeOffsetUs;

  public FlvExtractor() {
    sniffBuffer = new TsPacketReader(4);
    flvHeaderBuffer = new TsPacketReader(FLV_HEADER_SIZE);
    tagHeaderBuffer = new TsPacketReader(FLV_TAG_HEADER_SIZE);
    tagDataBuffer = new TsPacketReader();
    metadataReader = new ScriptTagReader();
    state = STATE_READING_FLV_HEADER;
  }

  @Override
  public final void init(TsExtractorOutput output) {
    this.output = output;
  }

  @Override
  public final void seek(long position, long timeUs) {
    // Position 0 means the stream start, so the file header is read again and the time offset is
    // recomputed; any other position is taken to be a tag header.
    if (position == 0) {
      state = STATE_READING_FLV_HEADER;
      seekStarted = false;
    } else {
      state = STATE_READING_TAG_HEADER;
    }
    pendingSkipBytes = 0;
  }

  @Override
  public final boolean sniff(MediaInput input) throws IOException {
    byte[] data = sniffBuffer.data;
    BufferedMediaInput peekInput = (BufferedMediaInput) input;
    peekInput.peekFully(data, 0, 3, false);
    sniffBuffer.setPosition(0);
    if (sniffBuffer.readUnsignedInt24() != 0x00464C56) { // FLV
      return false;
    }

    // Check the reserved flag bits.
    peekInput.peekFully(sniffBuffer.data, 0, 2, false);
    sniffBuffer.setPosition(0);
    // The short holds the version and flag bytes; the mask keeps only the flag bits other than
    // audio (0x04) and video (0x01), which must be zero.
    if ((sniffBuffer.readUnsignedShort() & AUDIO_TAG_INFO_HEADER) != 0) {
      return false;
    }

    // Read data offset.
    peekInput.peekFully(sniffBuffer.data, 0, 4, false);
    sniffBuffer.setPosition(0);
    int dataOffset = sniffBuffer.readInt();
    peekInput.peekPosition = 0;
    peekInput.advancePeekPosition(dataOffset, false);

    // Read first PreviousTagSize.
    peekInput.peekFully(sniffBuffer.data, 0, 4, false);
    sniffBuffer.setPosition(0);
    // The stream is accepted only when the PreviousTagSize found at the data offset is zero.
    return sniffBuffer.readInt() == 0;
  }

  @Override
  public final int read(MediaInput input, SeekPosition seekPosition) throws IOException {
    Preconditions2.checkStateNotNull(output);

    while (true) {
      switch (state) {
        case STATE_READING_FLV_HEADER: {
          if (!input.tryReadFully(flvHeaderBuffer.data, 0, FLV_HEADER_SIZE, true)) {
            return -1;
          }
          flvHeaderBuffer.setPosition(0);
          flvHeaderBuffer.skipBytes(4);
          int flags = flvHeaderBuffer.readUnsignedByte();
          boolean hasAudio = (flags & 0x04) != 0;
          boolean hasVideo = (flags & 0x01) != 0;
          // The null checks keep the readers made before a seek back to position 0, which reads
          // this header again.
          if (hasAudio && audioReader == null) {
            audioReader = new AudioTagReader(output.track(TAG_TYPE_AUDIO, 1));
          }
          if (hasVideo && videoReader == null) {
            videoReader = new VideoTagReader(output.track(TAG_TYPE_VIDEO, 2));
          }
          output.endTracks();
          // Nine header bytes are already read; the skip reaches the data offset and passes
          // PreviousTagSize0, so a data offset of 9 gives a skip of 4.
          pendingSkipBytes = flvHeaderBuffer.readInt() - FLV_HEADER_SIZE + 4;
          state = STATE_SKIPPING_TO_TAG_HEADER;
          break;
        }
        case STATE_SKIPPING_TO_TAG_HEADER: {
          input.skipFully(pendingSkipBytes);
          pendingSkipBytes = 0;
          state = STATE_READING_TAG_HEADER;
          break;
        }
        case STATE_READING_TAG_HEADER: {
          if (!input.tryReadFully(tagHeaderBuffer.data, 0, FLV_TAG_HEADER_SIZE, true)) {
            return -1;
          }
          tagHeaderBuffer.setPosition(0);
          tagType = tagHeaderBuffer.readUnsignedByte();
          tagDataSize = tagHeaderBuffer.readUnsignedInt24();
          tagTimestampUs = tagHeaderBuffer.readUnsignedInt24();
          // The extended byte supplies bits 24 to 31 of the millisecond timestamp, and the product
          // is in microseconds: 2000 ms becomes 2,000,000.
          tagTimestampUs = (tagHeaderBuffer.readUnsignedByte() << 24 | tagTimestampUs) * 1000L;
          tagHeaderBuffer.skipBytes(3); // Stream ID.
          state = STATE_READING_TAG_DATA;
          break;
        }
        case STATE_READING_TAG_DATA: {
          long timeUs;
          // Before any tag is consumed, a stream without a known duration gets time 0; afterwards
          // each time is the timestamp plus timeOffsetUs.
          if (seekStarted) {
            timeUs = timeOffsetUs + tagTimestampUs;
          } else if (metadataReader.durationUs == TIME_UNSET) {
            timeUs = 0L;
          } else {
            timeUs = tagTimestampUs;
          }
          boolean wasConsumed;
          boolean handled;
          if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
            // Audio and video need a seek map first; if no script tag with a duration came
            // earlier, an unseekable one goes out now.
            sendSeekMapIfNeeded();
            wasConsumed = audioReader.consume(readTagData(input), timeUs);
            handled = true;
          } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
            sendSeekMapIfNeeded();
            wasConsumed = videoReader.consume(readTagData(input), timeUs);
            handled = true;
          } else if (tagType == TAG_TYPE_SCRIPT_DATA && !seekMapSent) {
            wasConsumed = metadataReader.consume(readTagData(input), timeUs);
            long durationUs = metadataReader.durationUs;
            if (durationUs != TIME_UNSET) {
              output.seekMap(new IndexSeekMap(metadataReader.keyFrameTagPositions, metadataReader.keyFrameTimesUs, durationUs));
              seekMapSent = true;
            }
            handled = true;
          } else {
            // Skip the tag data.
            input.skipFully(tagDataSize);
            wasConsumed = false;
            handled = false;
          }
          if (!seekStarted && wasConsumed) {
            seekStarted = true;
            // Without a known duration, times shift so that the first consumed tag sits at 0: a
            // first tag at 5000 ms gives an offset of -5,000,000 µs, and a later tag at 5040 ms
            // maps to 40,000 µs.
            timeOffsetUs = metadataReader.durationUs == TIME_UNSET ? -tagTimestampUs : 0L;
          }
          pendingSkipBytes = 4; // PreviousTagSizeN field.
          state = STATE_SKIPPING_TO_TAG_HEADER;
          // Returning after each handled tag gives control back to the caller; skipped tags keep
          // the loop going.
          if (handled) {
            return 0;
          }
          break;
        }
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public final void release() {
    // Do nothing
  }

  /**
   * Returns {@link #tagDataSize} bytes from the input as a {@link TsPacketReader}.
   *
   * @param input The input stream.
   * @return The read bytes as a {@link TsPacketReader}.
   * @throws IOException If an error occurred reading from the input stream.
   */
  public final TsPacketReader readTagData(MediaInput input) throws IOException {
    // The buffer grows to at least double its length, so a 1000-byte buffer becomes 2000 bytes for
    // a 1500-byte tag; smaller tags reuse it from position 0.
    if (tagDataSize > tagDataBuffer.data.length) {
      // Resize the buffer to load the entire tag data.
      tagDataBuffer.reset(new byte[Math.max(tagDataBuffer.data.length * 2, tagDataSize)], 0);
    } else {
      tagDataBuffer.setPosition(0);
    }
    tagDataBuffer.setLimit(tagDataSize);
    input.readFully(tagDataBuffer.data, 0, tagDataSize);
    return tagDataBuffer;
  }

  public final void sendSeekMapIfNeeded() {
    if (!seekMapSent) {
      output.seekMap(new SeekMapImpl(TIME_UNSET));
      seekMapSent = true;
    }
  }
}
