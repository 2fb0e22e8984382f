package unnamed;

public final class StreamState {

    public final StreamOutput output;
    public final TimestampCorrector reader;
    public final BitReader buffer;
    public boolean hasEnded;
    public boolean hasData;
    public boolean isKeyFrame;
    public long position;

    /**
     * The bit reader starts over a 64-byte array. The flags begin false and the position begins at
     * 0.
     */
    public StreamState(StreamOutput output, TimestampCorrector reader) {
        this.output = output;
        this.reader = reader;
        this.buffer = new BitReader(new byte[64], 2, null);
    }

}
