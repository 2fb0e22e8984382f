package unnamed;

public final class SubscriberAction implements Consumer {
    public final int type;
    public final PlayerState state;
    public final int reason;

    public SubscriberAction(PlayerState playerState, int reason, int type) {
        this.type = type;
        this.state = playerState;
        this.reason = reason;
    }

    /**
     * Type 0 reports a timeline change and any other type a play-when-ready change. Both pass the
     * same reason.
     */
    @Override
    public final void accept(Object obj) {
        PlayerState playerState = this.state;
        int reason = this.reason;
        switch (this.type) {
            case 0: {
                PlaybackTimeline timeline = playerState.timeline;
                ((PlayerListener) obj).onTimelineChanged(reason);
                return;
            }
            default:
                ((PlayerListener) obj).onPlayWhenReadyChanged(playerState.playWhenReady, reason);
                return;
        }
    }
}
