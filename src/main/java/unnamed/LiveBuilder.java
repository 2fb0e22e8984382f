package unnamed;

/**
 * Builds a LiveConfig; everything starts unset.
 */
public class LiveBuilder {
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
    public float minPlaybackSpeed = -3.4028235E38f;
    public float maxPlaybackSpeed = -3.4028235E38f;

    public LiveBuilder() {
    }

    /**
     * Starts from existing settings, to change and build them again.
     */
    public LiveBuilder(LiveConfig config) {
        this.targetOffsetMs = config.targetOffsetMs;
        this.minOffsetMs = config.minOffsetMs;
        this.maxOffsetMs = config.maxOffsetMs;
        this.minPlaybackSpeed = config.minPlaybackSpeed;
        this.maxPlaybackSpeed = config.maxPlaybackSpeed;
    }
}
