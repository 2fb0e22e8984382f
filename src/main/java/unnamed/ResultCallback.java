package unnamed;

public interface ResultCallback {
    /**
     * Called with a source and its playback timeline.
     */
    void onResult(MediaSourceHandle source, PlaybackTimeline info);
}
