/*
 * Holds state for a transport stream reader: a buffer size, a timestamp adjuster starting at 0, a
 * packet reader, and the reading times and flags.
 */
package unnamed;

public final class TsReaderState {

    public final int bufferSize;
    public final TimestampAdjuster timestampAdjuster;

    /**
     * All three times start at Long.MIN_VALUE + 1.
     */
    public long lastTimeUs = -9223372036854775807L;
    public long seekTimeUs = -9223372036854775807L;
    public long startTimeUs = -9223372036854775807L;
    public final TsPacketReader payload;
    public boolean sawPayload;
    public boolean released;
    public boolean seeking;

    public TsReaderState() {
        bufferSize = 112800;
        timestampAdjuster = new TimestampAdjuster(0L);
        payload = new TsPacketReader();
    }

    /**
     * Feeds the whole SEEK_PACKET into the packet reader, marks seeking, then resets the input.
     */
    public final void seek(StreamInput rawInput) {
        payload.consume(MediaUtil.SEEK_PACKET, MediaUtil.SEEK_PACKET.length);
        seeking = true;
        rawInput.reset();
    }

}
