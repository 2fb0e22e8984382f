/*
 * Per-track wrapper inside an RTSP media period. It holds the load info, a loader runner named
 * after the track id, and a track output that forwards format changes to the period's listener.
 * Releasing a wrapper cancels its loadable and updates the period's loading-finished flag.
 */
package unnamed;

public final class RtspLoaderWrapper {
    public final LoadInfo client;
    public final LoadRunner loader;
    public final TrackOutputSlot trackOutput;
    public boolean seeking;
    public boolean released;
    public final RtspPeriod owner;

    public RtspLoaderWrapper(RtspPeriod owner, DataChannelFactory rtpDataChannelFactory, int trackId, SourceFactory sourceFactory) {
        this.owner = owner;
        this.client = new LoadInfo(owner, rtpDataChannelFactory, trackId, sourceFactory);
        this.loader = new LoadRunner("ExoPlayer:RtspMediaPeriod:RtspLoaderWrapper " + trackId);
        this.trackOutput = TrackOutputSlot.create(owner.allocator);
        this.trackOutput.formatListener = owner.formatListener;
    }

    public final void release() {
        // The released check makes repeat calls do nothing.
        if (this.released) {
            return;
        }
        this.client.loadable.canceled = true;
        this.released = true;
        RtspPeriod owner = this.owner;
        // loading is finished only once every wrapper of the period has been released
        owner.loadingFinished = true;
        for (int index = 0; index < owner.loaderWrappers.size(); ++index) {
            // AND-ing over all wrappers means that, with three wrappers of which two are released,
            // the flag ends up false.
            owner.loadingFinished = owner.loadingFinished & ((RtspLoaderWrapper)owner.loaderWrappers.get((int)index)).released;
        }
    }
}
