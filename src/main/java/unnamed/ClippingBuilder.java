package unnamed;

/**
 * Builds a Clipping; by default the whole source plays.
 */
public class ClippingBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;

    public ClippingBuilder() {
    }

    /**
     * Starts from an existing clipping, to change and build it again.
     */
    public ClippingBuilder(Clipping clipping) {
        this.startPositionMs = clipping.startPositionMs;
        this.endPositionMs = clipping.endPositionMs;
        this.relativeToLiveWindow = clipping.relativeToLiveWindow;
        this.relativeToDefaultPosition = clipping.relativeToDefaultPosition;
        this.startsAtKeyFrame = clipping.startsAtKeyFrame;
    }
}
