/*
 * Media chunk that loads its whole resource as one sample of a single track. load resets every
 * output slot's start offset and sets the sample format. It then reads until the input ends and
 * commits all the bytes read as one sample at startTimeUs.
 */
package unnamed;

import java.io.IOException;

public final class SingleSampleChunk extends MediaChunkBase {
    public final int trackType;
    public final Format format;
    public long bytesLoaded;
    public boolean loadCompleted;

    public SingleSampleChunk(DataProvider dataSource, DataSpecification dataSpec, Format trackFormat,
             int trackSelectionReason, Object trackSelectionData, long startTimeUs,
             long endTimeUs, long clippedEndTimeUs, int trackType, Format sampleFormat) {
        // Two timing arguments to the base class are passed as the sentinel -9223372036854775807.
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs,
                endTimeUs, -9223372036854775807L, -9223372036854775807L, clippedEndTimeUs);
        this.trackType = trackType;
        this.format = sampleFormat;
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        MediaChunkOutputs outputs = this.outputs;
        Preconditions2.checkNotNull(outputs);
        TrackOutputSlot[] slots = outputs.trackOutputs;
        int slotCount = slots.length;

        for(int index = 0; index < slotCount; ++index) {
            TrackOutputSlot slot = slots[index];
            slot.setStartOffset(0L);
        }

        TrackOutput output = outputs.getOutput(this.trackType);
        output.setFormat(this.format);

        try {
            // Opening at bytesLoaded resumes after the bytes already read. A reported length other
            // than -1 is turned into an absolute end: 400 bytes already loaded and 600 reported
            // give 1000.
            DataSpecification dataSpec = this.dataSpec.fromPosition(this.bytesLoaded);
            long length = this.dataSource.open(dataSpec);
            if (length != -1L) {
                length += this.bytesLoaded;
            }

            ChunkDataInput input = new ChunkDataInput(this.dataSource, this.bytesLoaded, length);
            int result = 0;

            // Read the whole sample until the end of input
            while(result != -1) {
                result = output.readData(input, Integer.MAX_VALUE, true);
                if (result != -1) {
                    this.bytesLoaded += (long)result;
                }
            }

            // The sample size is the total of all bytes read, narrowed to int.
            int sampleSize = (int)this.bytesLoaded;
            output.commitSample(this.startTimeUs, 1, sampleSize, 0, null);
        } finally {
            ExtractorHints.closeQuietly(this.dataSource);
        }

        // Reached only after the read and commit succeed and the source is closed; an exception
        // leaves this false while bytesLoaded keeps the progress made.
        this.loadCompleted = true;
    }
}
