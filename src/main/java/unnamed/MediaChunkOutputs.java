/*
 * Routes each track type to an output slot by position: trackTypes[i] pairs with outputs[i], so
 * both arrays must be equally long and in the same order.
 */
package unnamed;

public final class MediaChunkOutputs implements TrackOutputProvider {
    public final int[] trackTypes;
    public final TrackOutputSlot[] outputs;

    public MediaChunkOutputs(int[] trackTypes, TrackOutputSlot[] outputs) {
        this.trackTypes = trackTypes;
        this.outputs = outputs;
    }

    /**
     * A linear scan returns the first match, so with duplicate types the earlier slot wins. With
     * types {1, 2}, a request for 3 logs a warning and gets a new DummyTrackOutput rather than
     * null.
     */
    public final TrackOutput getOutput(int trackType) {
        int i = 0;
        while (true) {
            int[] types = this.trackTypes;
            if (i >= types.length) {
                MediaLog.w("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
                return new DummyTrackOutput();
            } else if (trackType == types[i]) {
                return this.outputs[i];
            } else {
                i++;
            }
        }
    }
}
